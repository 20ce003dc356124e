package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail

/**
 * Gives the details of products that are not sold in the Play Store (CoCos products without SKUs).
 */
interface FreeProductsProvider {

    /**
     * Null when no free product exists for the id.
     */
    fun getFreeProductForId(id: String): PlayStoreDetail?
}
