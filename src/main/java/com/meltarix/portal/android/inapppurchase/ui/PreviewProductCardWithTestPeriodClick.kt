/*
 * Accepts a SkuDetails click and does nothing, for a card parameter needing no action.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.android.billingclient.api.SkuDetails

internal object PreviewProductCardWithTestPeriodClick : (SkuDetails) -> Unit {
    override fun invoke(skuDetails: SkuDetails) {
    }
}
