package com.meltarix.portal.manager

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import javax.inject.Inject

/**
 * Keeps whether the CoCoS config names a registration page; the page's url itself is kept by
 * CocosConfigHandler and read through ConfigHandler.getRegistrationUrl(Context).
 */
class RegistrationConfigBlock @Inject constructor(
    private val preferences: SharedPreferences,
    @Suppress("unused") private val context: Context
) : ConfigBlock<ConfigDocument> {

    override fun persist(configDocument: ConfigDocument) {
        preferences.edit()
            .putBoolean(KEY_PRESENT, !configDocument.registration?.url.isNullOrEmpty())
            .apply()
    }

    private companion object {
        const val KEY_PRESENT = "registration_config_present"
    }
}
