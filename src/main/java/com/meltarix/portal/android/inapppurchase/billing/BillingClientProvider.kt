package com.meltarix.portal.android.inapppurchase.billing

import android.content.Context
import com.android.billingclient.api.BillingClient

/**
 * Builds a new client for each store query; the caller connects and ends it.
 */
internal class BillingClientProvider(private val context: Context) {

    fun provideBillingClient(): BillingClient =
        BillingClient.newBuilder(context.applicationContext)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
}
