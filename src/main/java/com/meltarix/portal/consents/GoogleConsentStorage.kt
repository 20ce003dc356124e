package com.meltarix.portal.consents

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import javax.inject.Inject

/**
 * The consent string where Google's ad SDK reads it: the IAB TCF key of the app's default
 * preferences. It holds the consent of the account in use.
 */
class GoogleConsentStorage @Inject constructor(context: Context) {

    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Null removes the string, so the SDK treats the user as not asked.
     */
    fun storeTcString(tcString: String?) {
        sharedPreferences.edit().apply {
            if (tcString == null) remove(KEY_TC_STRING) else putString(KEY_TC_STRING, tcString)
        }.apply()
    }

    fun hasTcString(): Boolean = sharedPreferences.contains(KEY_TC_STRING)

    private companion object {
        const val KEY_TC_STRING = "IABTCF_TCString"
    }
}
