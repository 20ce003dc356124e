package com.meltarix.portal.mail.maillist.view.ads

import android.content.Context

/**
 * The swipe-to-upsell state of the mail list's current account: the feature flag, the config
 * block and the debug switches.
 */
class Swipe2UpsellHelper(
    private val context: Context,
    private val isFeatureActivated: Boolean,
    private val configBlock: Swipe2UpsellInterface,
    private val debugPreferences: Swipe2UpsellDebugPreferences,
) {

    /** Whether this swipe offers the upsell: with the feature on, or on every swipe with the debug switch. */
    fun shouldShowUpsell(): Boolean = isFeatureActivated || debugPreferences.isForceUpsellEnabled
}
