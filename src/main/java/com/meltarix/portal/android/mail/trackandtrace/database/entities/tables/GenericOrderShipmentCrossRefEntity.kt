/*
 * Links generic orders to shipments many-to-many, one row per pair.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key stores each pair only once.
 */
@Entity(tableName = "generic_order_shipment_cross_ref", primaryKeys = ["generic_order_id", "shipment_id"])
data class GenericOrderShipmentCrossRefEntity(
    @ColumnInfo(name = "generic_order_id") val genericOrderId: String,
    @ColumnInfo(name = "shipment_id") val shipmentId: String
)
