package com.meltarix.portal.ui.permissionPlayOut

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Reads the properties the layer page reports as changed: a JSON list of {type, details: {name}}.
 */
class OnDataChangedParser @Inject constructor() {

    private val objectMapper = jacksonObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * Null when the data is no such list.
     */
    suspend fun parse(data: String): List<UPPProperty>? = withContext(Dispatchers.Default) {
        try {
            objectMapper.readValue<List<UPPProperty>>(data)
        } catch (exception: Exception) {
            Timber.w(exception, "Could not parse PPP data change")
            null
        }
    }
}
