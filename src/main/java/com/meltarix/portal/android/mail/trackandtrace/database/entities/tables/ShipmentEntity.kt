/*
 * A shipment row as written by ShipmentDao, filled from ShipmentResponse plus the owning account.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * All descriptive columns are nullable. account_uid lets ShipmentDao.deleteAll drop an account's
 * shipments in one statement.
 */
@Entity(tableName = "shipment")
data class ShipmentEntity(
    @PrimaryKey @ColumnInfo(name = "shipment_id") val shipmentId: String,
    @ColumnInfo(name = "account_uid") val accountUid: String,
    @ColumnInfo(name = "carrier") val carrier: String?,
    @ColumnInfo(name = "tracking_number") val trackingNumber: String?,
    @ColumnInfo(name = "tracking_url") val trackingUrl: String?,
    @ColumnInfo(name = "status") val status: String?,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "estimated_delivery") val estimatedDelivery: String?
)
