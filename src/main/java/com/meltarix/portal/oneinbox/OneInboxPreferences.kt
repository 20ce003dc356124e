package com.meltarix.portal.oneinbox

import android.content.Context

/**
 * The one inbox switch of the debug drawer: offers one inbox to every account, whatever the
 * config says.
 */
class OneInboxPreferences(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var isOneInboxForced: Boolean
        get() = preferences.getBoolean(KEY_FORCE_ONE_INBOX, false)
        set(value) = preferences.edit().putBoolean(KEY_FORCE_ONE_INBOX, value).apply()

    private companion object {
        const val PREFERENCES_NAME = "debug.oneinbox"
        const val KEY_FORCE_ONE_INBOX = "one_inbox_force"
    }
}
