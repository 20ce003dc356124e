package com.meltarix.portal.manager

/**
 * Which permission play-out layers may be shown: only campaign layers, or all of them.
 */
enum class PermissionPlayOutMode {
    CAMPAIGN,
    ALL;

    companion object {
        /** Never null: an unknown or empty value is CAMPAIGN. */
        @JvmStatic
        fun parseValue(value: String?): PermissionPlayOutMode =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: CAMPAIGN
    }
}
