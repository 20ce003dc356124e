/*
 * Copies the four netID login texts from each ConfigDocument into SharedPreferences and reads them
 * back as strings that are never null.
 */
package com.meltarix.portal.manager

import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import javax.inject.Inject

/**
 * The netID login texts of the remote config, stored with each new document; a document without the
 * block clears them.
 */
class NetIdConfigBlock @Inject constructor(
    private val preferences: SharedPreferences
) : ConfigBlock<ConfigDocument> {

    /**
     * An absent key reads as an empty string through orEmpty; the other three texts follow the
     * same rule.
     */
    val softLoginHeadline: String
        get() = preferences.getString(KEY_SOFT_LOGIN_HEADLINE, null).orEmpty()

    val softLoginText: String
        get() = preferences.getString(KEY_SOFT_LOGIN_TEXT, null).orEmpty()

    val hardLoginHeadline: String
        get() = preferences.getString(KEY_HARD_LOGIN_HEADLINE, null).orEmpty()

    val hardLoginText: String
        get() = preferences.getString(KEY_HARD_LOGIN_TEXT, null).orEmpty()

    override fun persist(configDocument: ConfigDocument) {
        // With netId null, every value below is null, and putString with null removes the key, so
        // the getters then return empty strings. A single null field removes only its own key.
        val netId = configDocument.netId
        preferences.edit()
            .putString(KEY_SOFT_LOGIN_HEADLINE, netId?.softLoginHeadline)
            .putString(KEY_SOFT_LOGIN_TEXT, netId?.softLoginText)
            .putString(KEY_HARD_LOGIN_HEADLINE, netId?.hardLoginHeadline)
            .putString(KEY_HARD_LOGIN_TEXT, netId?.hardLoginText)
            .apply()
    }

    private companion object {
        const val KEY_SOFT_LOGIN_HEADLINE = "net_id_soft_login_headline"
        const val KEY_SOFT_LOGIN_TEXT = "net_id_soft_login_text"
        const val KEY_HARD_LOGIN_HEADLINE = "net_id_hard_login_headline"
        const val KEY_HARD_LOGIN_TEXT = "net_id_hard_login_text"
    }
}
