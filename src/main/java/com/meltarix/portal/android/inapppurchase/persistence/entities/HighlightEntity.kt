package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One highlight line of a product, in the language it was stored for.
 */
@Entity(tableName = "Highlight")
data class HighlightEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val productId: String,
    val text: String,
    val moduleType: String
)
