package com.meltarix.portal.manager

import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import javax.inject.Inject

/**
 * Keeps whether the CoCoS config carries the AppMon (app monitoring) block; the block has no values of its own yet.
 */
class AppMonConfigBlock @Inject constructor(
    private val preferences: SharedPreferences
) : ConfigBlock<ConfigDocument> {

    /** Whether the last config document carried the block. */
    val isEnabled: Boolean
        get() = preferences.getBoolean(KEY_PRESENT, false)

    override fun persist(configDocument: ConfigDocument) {
        preferences.edit().putBoolean(KEY_PRESENT, configDocument.appMon != null).apply()
    }

    private companion object {
        const val KEY_PRESENT = "app_mon_config_present"
    }
}
