package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One step of a shipment's tracking history.
 */
@Entity(tableName = "tracking", primaryKeys = ["shipment_id", "timestamp"])
data class TrackingEntity(
    @ColumnInfo(name = "shipment_id") val shipmentId: String,
    @ColumnInfo(name = "timestamp") val timestamp: String,
    @ColumnInfo(name = "status") val status: String?,
    @ColumnInfo(name = "location") val location: String?
)
