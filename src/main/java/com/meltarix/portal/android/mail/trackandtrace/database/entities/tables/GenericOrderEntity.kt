package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One order of an account; mailUids and shipmentIds hold the linked mail and shipment ids.
 */
@Entity(tableName = "generic_order")
data class GenericOrderEntity(

    @PrimaryKey @ColumnInfo(name = "generic_order_id") val genericOrderId: String,
    @ColumnInfo(name = "account_uid") val accountUid: String,
    @ColumnInfo(name = "source") val source: String,
    @ColumnInfo(name = "creation_time") val creationTime: Date,
    @ColumnInfo(name = "modification_time") val modificationTime: Date,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "unread_mail_counts") val unreadMailCounts: Int,
    @ColumnInfo(name = "mail_uids") val mailUids: List<String>,
    @ColumnInfo(name = "shipment_ids") val shipmentIds: List<String>
)
