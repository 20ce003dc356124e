package com.meltarix.portal.manager

import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import javax.inject.Inject

/**
 * Keeps whether the CoCoS config carries the modules block; the block has no values of its own yet.
 */
class ModulesConfigBlock @Inject constructor(
    private val preferences: SharedPreferences
) : ConfigBlock<ConfigDocument> {

    override fun persist(configDocument: ConfigDocument) {
        preferences.edit().putBoolean(KEY_PRESENT, configDocument.modules != null).apply()
    }

    private companion object {
        const val KEY_PRESENT = "modules_config_present"
    }
}
