package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * An entry point of the CoCos IAP config and the ids of the products it offers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CocosEntryPoints(
    val id: String = "",
    val products: List<String> = emptyList()
)
