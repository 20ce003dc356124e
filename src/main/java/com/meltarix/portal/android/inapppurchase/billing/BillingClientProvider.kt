package com.meltarix.portal.android.inapppurchase.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.vending.billing.PlayStoreBillingClient

/**
 * Builds a new client for each store query; the caller connects and ends it. The store queries go
 * to the Play Store stand-in (no Play Store on this machine).
 */
internal class BillingClientProvider(private val context: Context) {

    fun provideBillingClient(): BillingClient = PlayStoreBillingClient { _, _ -> }
}
