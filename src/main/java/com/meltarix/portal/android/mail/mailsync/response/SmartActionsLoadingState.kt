/*
 * Models the smart actions state and converts it to and from JSON with one shared Jackson mapper.
 * serialize() writes any state as JSON, and deserialize() turns that text back into a state.
 */
package com.meltarix.portal.android.mail.mailsync.response

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

sealed interface SmartActionsLoadingState {

    companion object {
        /**
         * The Kotlin module lets Jackson build data classes through their constructors.
         */
        val mapper = ObjectMapper().registerKotlinModule()

        fun deserialize(jsonString: String): SmartActionsLoadingState {
            return when (jsonString) {
                // Compares exact strings with each singleton's serialized form, so any other text,
                // including differently spaced JSON, falls through to parsing as a
                // SmartActionsResponse.
                Loading.serialize() -> Loading
                NotLoaded.serialize() -> NotLoaded
                else -> mapper.readValue(jsonString, SmartActionsResponse::class.java)
            }
        }
    }

    fun serialize(): String = mapper.writeValueAsString(this)
}
