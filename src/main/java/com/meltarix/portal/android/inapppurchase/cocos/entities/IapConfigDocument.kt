package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The CoCos IAP config: the products and the entry points that offer them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class IapConfigDocument(
    val products: List<CocosProduct> = emptyList(),
    val entryPoints: List<CocosEntryPoints> = emptyList()
)
