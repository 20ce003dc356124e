package com.meltarix.portal.manager

import android.content.Context

/**
 * Asks the app store's billing for the ad-free purchase. Billing is not part of this build, so
 * the answer is always "not purchased".
 */
class BillingClientHelper {

    @Suppress("UNUSED_PARAMETER")
    fun isAdFreePurchased(context: Context): Boolean = false
}
