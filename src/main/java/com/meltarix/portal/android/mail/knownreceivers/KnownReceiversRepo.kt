package com.meltarix.portal.android.mail.knownreceivers

import android.content.Context
import java.util.Locale

/**
 * The senders the user trusts: for each address a flag saying whether external content (remote
 * images) of its mails is loaded without asking.
 */
class KnownReceiversRepo(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Stores the flag for the address; the display name is kept next to it. */
    fun addOrSetFlag(name: String?, address: String?, showExternalContent: Boolean) {
        val key = address?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() } ?: return
        sharedPreferences.edit()
            .putBoolean(FLAG_PREFIX + key, showExternalContent)
            .putString(NAME_PREFIX + key, name)
            .apply()
    }

    fun isExternalContentAllowed(address: String?): Boolean {
        val key = address?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() } ?: return false
        return sharedPreferences.getBoolean(FLAG_PREFIX + key, false)
    }

    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    private companion object {
        const val PREFS_NAME = "known_receivers"
        const val FLAG_PREFIX = "flag_"
        const val NAME_PREFIX = "name_"
    }
}
