/*
 * Each property reads the preferences file anew, so a changed value shows on the next read without
 * rebuilding this object.
 */
package com.meltarix.portal.android.mail.mailsync.datasource

import android.content.Context
import android.content.SharedPreferences

/**
 * Debug overrides of the sync page size and sync point, kept in their own preferences file.
 */
class SyncPreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * False until the flag is stored; the page size and sync point getters do not check it, so
     * callers decide whether to use them.
     */
    val isDebugOverrideEnabled: Boolean
        get() = preferences.getBoolean(KEY_DEBUG_OVERRIDE, false)

    val debugPageSize: Int
        get() = preferences.getInt(KEY_DEBUG_PAGE_SIZE, DEFAULT_DEBUG_PAGE_SIZE)

    val debugSyncPoint: Int
        get() = preferences.getInt(KEY_DEBUG_SYNC_POINT, DEFAULT_DEBUG_SYNC_POINT)

    companion object {
        private const val PREFERENCES_NAME = "mail_sync_debug"
        private const val KEY_DEBUG_OVERRIDE = "debug_override"
        private const val KEY_DEBUG_PAGE_SIZE = "debug_page_size"
        private const val KEY_DEBUG_SYNC_POINT = "debug_sync_point"
        // Fallbacks when nothing is stored: a page size of 10 and a sync point of 100.
        private const val DEFAULT_DEBUG_PAGE_SIZE = 10
        private const val DEFAULT_DEBUG_SYNC_POINT = 100
    }
}
