package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A place in the app that opens the purchase screen, with the products it offers in display order.
 */
@Entity(tableName = "EntryPoint")
data class EntryPointEntity(
    @PrimaryKey
    val entryPointId: String,
    val preSelectedProductId: String?,
    val bestSellerProductId: String?,
    val specialProductId: String?,
    val productIdsSorted: List<String>,
    val campaign: String?,
    val variant: String?,
    val moduleType: String
)
