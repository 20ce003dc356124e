package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosProduct
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail

/**
 * A CoCos product and the store listing that is offered for it.
 */
internal data class ProductUnion(
    val cocosProduct: CocosProduct,
    val playStoreDetail: PlayStoreDetail
)
