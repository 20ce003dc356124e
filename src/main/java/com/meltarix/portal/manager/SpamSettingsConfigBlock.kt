package com.meltarix.portal.manager

import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import javax.inject.Inject

/**
 * Keeps whether the CoCoS config turns the server spam setting on; the block has no values of its
 * own. Before any config is stored the setting counts as on.
 */
class SpamSettingsConfigBlock @Inject constructor(
    private val preferences: SharedPreferences
) : ConfigBlock<ConfigDocument> {

    val isSpamSettingEnabled: Boolean
        get() = preferences.getBoolean(KEY_SPAM_SETTINGS_ENABLED, true)

    override fun persist(configDocument: ConfigDocument) {
        preferences.edit().putBoolean(KEY_SPAM_SETTINGS_ENABLED, configDocument.spamSettings != null).apply()
    }

    private companion object {
        const val KEY_SPAM_SETTINGS_ENABLED = "spam_settings_enabled"
    }
}
