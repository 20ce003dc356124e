package com.meltarix.portal.manager

import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import javax.inject.Inject

/**
 * Keeps whether the CoCoS config carries the CalDAV block; the block has no values of its own yet.
 */
class CalDavConfigBlock @Inject constructor(
    private val preferences: SharedPreferences
) : ConfigBlock<ConfigDocument> {

    val isPresent: Boolean
        get() = preferences.getBoolean(KEY_PRESENT, false)

    override fun persist(configDocument: ConfigDocument) {
        preferences.edit().putBoolean(KEY_PRESENT, configDocument.calDav != null).apply()
    }

    private companion object {
        const val KEY_PRESENT = "cal_dav_config_present"
    }
}
