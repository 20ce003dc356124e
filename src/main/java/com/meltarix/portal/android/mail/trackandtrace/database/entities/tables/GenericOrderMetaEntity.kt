package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One row of the orders list: an order, a shipment or a single shopping mail (type "order",
 * "shipment" or "mail"), pointing at it by referenceId and sorted by sortKey.
 */
@Entity(tableName = "generic_order_meta")
data class GenericOrderMetaEntity(
    @PrimaryKey @ColumnInfo(name = "generic_order_id") val genericOrderId: String,
    @ColumnInfo(name = "account_uid") val accountUid: String,
    @ColumnInfo(name = "generic_type") val type: String,
    @ColumnInfo(name = "reference_id") val referenceId: String,
    @ColumnInfo(name = "sort_key") val sortKey: Long,
    @ColumnInfo(name = "mark_to_delete") val markToDelete: Boolean = false,
    @ColumnInfo(name = "last_mail_state_change_time") val lastMailStateChangeTime: Date = Date()
)
