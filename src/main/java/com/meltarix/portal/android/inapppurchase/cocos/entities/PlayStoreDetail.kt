/*
 * Holds a product's Play Store text and pricing. Only description and title are required, and
 * @JvmOverloads gives Java callers constructors that skip the defaulted fields.
 */
package com.meltarix.portal.android.inapppurchase.cocos.entities

data class PlayStoreDetail @JvmOverloads constructor(
    val description: String,
    val title: String,
    val price: String = "",
    val subscriptionPeriod: String = "",
    val freeTrialPeriod: String = "",
    val originalJson: String = "",
    val priceAmountMicros: Long = 0L
)
