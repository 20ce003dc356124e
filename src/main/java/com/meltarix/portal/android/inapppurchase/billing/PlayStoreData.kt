package com.meltarix.portal.android.inapppurchase.billing

import com.android.billingclient.api.SkuDetails

/**
 * Store listings for the requested SKUs and the SKUs the user already owns.
 */
internal data class PlayStoreData(
    val skuDetails: List<SkuDetails>,
    val purchasedSKUs: List<String>
)
