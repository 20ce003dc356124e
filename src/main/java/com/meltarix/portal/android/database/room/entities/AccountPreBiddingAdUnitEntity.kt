package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity

/**
 * The pre-bidding ad unit last handed out for an account and ad category.
 */
@Entity(tableName = "accountprebiddingadunit", primaryKeys = ["accountUuid", "category"])
data class AccountPreBiddingAdUnitEntity(
    val accountUuid: String,
    val category: String,
    val adUnit: String
)
