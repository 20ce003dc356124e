/*
 * Fetches subscription data from the Play Store through a billing client from the provider: SKU
 * details for requested SKUs, and the SKUs the user has already bought. Each call gets its own
 * client and connects before querying. Once connected, the client's connection is ended in a
 * finally block. A non-OK connection result or any query error becomes a PlayStoreDataException.
 */
package com.meltarix.portal.android.inapppurchase.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails

internal class PlayStoreDataFetcher(
    private val billingClientProvider: BillingClientProvider
) {

    /**
     * Returns the details for the requested subscription SKUs together with the SKUs of all
     * current subscription purchases, so callers can pair offers with ownership.
     */
    suspend fun fetchPlayStoreData(skus: List<String>): PlayStoreData {
        val billingClient = billingClientProvider.provideBillingClient()
        val responseCode = billingClient.connect().responseCode

        // Any response code other than OK fails at once, and no query is sent.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            return try {
                val params = SkuDetailsParams.newBuilder().setSkusList(skus)
                    .setType(BillingClient.SkuType.SUBS).build()

                // A null details list becomes an empty list, so unknown SKUs give an empty result
                // rather than an error.
                val skuDetailsList = billingClient.querySkuDetails(params).skuDetailsList.orEmpty()
                // A purchase can hold several SKUs, so each one is added to the flat list;
                // duplicates across purchases are kept.
                val purchasedSkus = billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
                    .purchasesList.fold(mutableListOf<String>()) { acc, purchase ->
                        acc.addAll(purchase.skus)
                        acc
                    }

                PlayStoreData(skuDetailsList, purchasedSkus)
            } catch (e: Exception) {
                // The original exception is kept as the cause.
                throw PlayStoreDataException("An exception occurred while fetching the play store data", e)
            } finally {
                // Ends the connection whether the queries succeed or throw.
                billingClient.endConnection()
            }
        } else {
            throw PlayStoreDataException("Unable to connect to the play store to fetch the data")
        }
    }

    /**
     * Runs the same purchase query as fetchPlayStoreData but skips the SKU details query.
     */
    suspend fun fetchPurchasedSkus(): List<String> {
        val billingClient = billingClientProvider.provideBillingClient()
        val responseCode = billingClient.connect().responseCode

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            return try {
                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
                    .purchasesList.fold(mutableListOf()) { acc, purchase ->
                        acc.addAll(purchase.skus)
                        acc
                    }
            } catch (e: Exception) {
                throw PlayStoreDataException("Cant IAP: An exception occurred while fetching the play store data", e)
            } finally {
                billingClient.endConnection()
            }
        } else {
            throw PlayStoreDataException("Cant IAP: Unable to connect to the play store to fetch the data")
        }
    }
}
