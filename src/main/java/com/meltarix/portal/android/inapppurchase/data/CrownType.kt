package com.meltarix.portal.android.inapppurchase.data

/**
 * Crown badge shown on a product card; CoCos names it by the constant's name.
 */
enum class CrownType {
    NONE;

    companion object {
        // Unknown or differently cased names fall back to NONE
        fun fromString(value: String): CrownType =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NONE
    }
}
