package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

/**
 * Keeps the one-inbox spotlight switch and the texts of the one-inbox on/off switch from the
 * CoCoS config.
 */
class OneInboxTextConfigBlock @Inject constructor(
    private val dataStoreManager: OneInboxTextDataStoreManager
) : ConfigBlock<ConfigDocument> {

    override fun persist(configDocument: ConfigDocument) {
        // Config documents are persisted on a background thread.
        runBlocking { dataStoreManager.save(configDocument.oneInboxText) }
    }

    fun isSpotLightEnabled(): Flow<Boolean> = dataStoreManager.isSpotLightEnabled()

    fun getOneInboxSpotLightText(): Flow<String> = dataStoreManager.getSpotLightText()

    fun getOneInboxOnText(): Flow<String> = dataStoreManager.getOneInboxOnText()

    fun getOneInboxOffText(): Flow<String> = dataStoreManager.getOneInboxOffText()
}
