/*
 * Ignores every SkuDetails click. It fills a card-click parameter when no action is wanted.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.android.billingclient.api.SkuDetails

internal object PreviewProductCardClick : (SkuDetails) -> Unit {
    override fun invoke(skuDetails: SkuDetails) {
    }
}
