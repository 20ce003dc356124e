package com.meltarix.portal.mail.maillist.view.ads

import android.content.Context
import javax.inject.Inject

/**
 * The swipe-to-upsell switches of the debug drawer.
 */
class Swipe2UpsellDebugPreferences @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Shows the upsell on every swipe, whatever the config says. */
    var isForceUpsellEnabled: Boolean
        get() = preferences.getBoolean(KEY_FORCE_UPSELL, false)
        set(value) = preferences.edit().putBoolean(KEY_FORCE_UPSELL, value).apply()

    private companion object {
        const val PREFERENCES_NAME = "debug.swipe2upsell"
        const val KEY_FORCE_UPSELL = "swipe2upsell_force"
    }
}
