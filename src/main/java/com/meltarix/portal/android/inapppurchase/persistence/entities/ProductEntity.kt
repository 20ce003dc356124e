package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Entity
import com.meltarix.portal.android.inapppurchase.data.CrownType

/**
 * A CoCos product joined with the listing the Play Store offers for it.
 */
@Entity(tableName = "Product", primaryKeys = ["id", "moduleType"])
data class ProductEntity(
    val id: String,
    val productImage: String,
    val skus: List<String>,
    val price: String,
    val title: String,
    val description: String,
    val subscriptionPeriod: String,
    val freeTrialPeriod: String,
    val moduleType: String,
    val hidePurchaseButton: Boolean,
    val crownType: CrownType,
    val originalJson: String,
    val contractUrl: String,
    val priceAmountMicros: Long
)
