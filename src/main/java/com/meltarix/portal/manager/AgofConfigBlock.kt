package com.meltarix.portal.manager

import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import javax.inject.Inject

/**
 * Keeps whether the CoCoS config carries the AGOF reach measurement block; the block has no
 * values of its own.
 */
class AgofConfigBlock @Inject constructor(
    private val preferences: SharedPreferences
) : ConfigBlock<ConfigDocument> {

    val isAgofEnabled: Boolean
        get() = preferences.getBoolean(KEY_AGOF_ENABLED, false)

    override fun persist(configDocument: ConfigDocument) {
        preferences.edit().putBoolean(KEY_AGOF_ENABLED, configDocument.agof != null).apply()
    }

    private companion object {
        const val KEY_AGOF_ENABLED = "agof_enabled"
    }
}
