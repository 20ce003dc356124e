package com.meltarix.portal.manager

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.queryPurchasesAsync
import com.meltarix.portal.android.inapppurchase.billing.BillingClientProvider
import com.meltarix.portal.android.inapppurchase.billing.connect
import com.meltarix.portal.billing.BillingProduct

/**
 * Asks the app store's billing for the ad-free purchase; without a connection to the store the answer is "not
 * purchased".
 */
class BillingClientHelper {

    suspend fun isAdFreePurchased(context: Context): Boolean {
        val billingClient = BillingClientProvider(context).provideBillingClient()
        if (billingClient.connect().responseCode != BillingClient.BillingResponseCode.OK) {
            return false
        }
        return try {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP).purchasesList
                .any { BillingProduct.ADFREE.identifier in it.skus }
        } finally {
            billingClient.endConnection()
        }
    }
}
