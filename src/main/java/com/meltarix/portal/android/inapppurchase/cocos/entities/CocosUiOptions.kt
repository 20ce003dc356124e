package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * How a product card is drawn; crownType names a CrownType constant.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CocosUiOptions(
    val hidePurchaseButton: Boolean? = null,
    val crownType: String? = null
)
