package com.meltarix.portal.manager

import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import javax.inject.Inject

/**
 * The netID login texts of the remote config. The config's netID block carries no texts yet, so
 * the stored ones stay until a config without the block clears them.
 */
class NetIdConfigBlock @Inject constructor(
    private val preferences: SharedPreferences
) : ConfigBlock<ConfigDocument> {

    val softLoginHeadline: String
        get() = preferences.getString(KEY_SOFT_LOGIN_HEADLINE, null).orEmpty()

    val softLoginText: String
        get() = preferences.getString(KEY_SOFT_LOGIN_TEXT, null).orEmpty()

    val hardLoginHeadline: String
        get() = preferences.getString(KEY_HARD_LOGIN_HEADLINE, null).orEmpty()

    val hardLoginText: String
        get() = preferences.getString(KEY_HARD_LOGIN_TEXT, null).orEmpty()

    override fun persist(configDocument: ConfigDocument) {
        if (configDocument.netId == null) {
            preferences.edit()
                .remove(KEY_SOFT_LOGIN_HEADLINE)
                .remove(KEY_SOFT_LOGIN_TEXT)
                .remove(KEY_HARD_LOGIN_HEADLINE)
                .remove(KEY_HARD_LOGIN_TEXT)
                .apply()
        }
    }

    private companion object {
        const val KEY_SOFT_LOGIN_HEADLINE = "net_id_soft_login_headline"
        const val KEY_SOFT_LOGIN_TEXT = "net_id_soft_login_text"
        const val KEY_HARD_LOGIN_HEADLINE = "net_id_hard_login_headline"
        const val KEY_HARD_LOGIN_TEXT = "net_id_hard_login_text"
    }
}
