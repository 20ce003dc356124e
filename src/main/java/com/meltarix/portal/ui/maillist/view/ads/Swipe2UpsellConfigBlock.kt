package com.meltarix.portal.ui.maillist.view.ads

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellInterface
import javax.inject.Inject

/**
 * Keeps whether the CoCoS config carries the swipe-to-upsell block, which switches the feature on; the block has no
 * values of its own yet.
 */
class Swipe2UpsellConfigBlock @Inject constructor(
    private val preferences: SharedPreferences
) : ConfigBlock<ConfigDocument>, Swipe2UpsellInterface {

    /** Whether the last config document carried the block. */
    val isEnabled: Boolean
        get() = preferences.getBoolean(KEY_PRESENT, false)

    override fun persist(configDocument: ConfigDocument) {
        preferences.edit().putBoolean(KEY_PRESENT, configDocument.swipe2Upsell != null).apply()
    }

    private companion object {
        const val KEY_PRESENT = "swipe2upsell_config_present"
    }
}
