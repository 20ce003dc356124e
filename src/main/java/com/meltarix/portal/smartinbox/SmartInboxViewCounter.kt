/*
 * Stores one integer per header type in a private SharedPreferences file, keyed by the enum
 * constant's name.
 */
package com.meltarix.portal.smartinbox

import android.content.Context
import javax.inject.Inject

/** Counts how often each smart-inbox header was shown, kept across app starts. */
class SmartInboxViewCounter @Inject constructor(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun increment(type: SmartHeaderType) {
        val key = KEY_PREFIX + type.name
        // A type never shown reads 0, so its first increment stores 1 under a key such as
        // count_NEWSLETTER. Renaming an enum constant starts its count again at 0.
        sharedPreferences.edit().putInt(key, sharedPreferences.getInt(key, 0) + 1).apply()
    }

    private companion object {
        const val PREFS_NAME = "smart_inbox_view_counter"
        const val KEY_PREFIX = "count_"
    }
}
