/*
 * Receives a purchase click with its SkuDetails and a contract-link click with its URL.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.android.billingclient.api.SkuDetails

interface ProductCallback {

    fun onPurchaseClick(skuDetails: SkuDetails)

    fun onOpenContractClick(url: String)
}
