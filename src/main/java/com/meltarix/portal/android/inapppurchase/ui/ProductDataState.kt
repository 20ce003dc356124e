package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.data.ProductData

/**
 * The products of the purchase screen; loading is true while a fresh catalogue is being fetched.
 */
data class ProductDataState(
    val loading: Boolean = true,
    val productDataList: List<ProductData> = emptyList()
)
