package com.meltarix.portal.chimera.model

/**
 * Kind of a message exchanged with the web app, sent as its name.
 */
enum class Type {
    REQUEST,
    RESPONSE,
    EXCEPTION;

    companion object {
        /** @return the type with this name, or null for an unknown one */
        @JvmStatic
        fun parseType(type: String?): Type? = entries.firstOrNull { it.name == type }
    }
}
