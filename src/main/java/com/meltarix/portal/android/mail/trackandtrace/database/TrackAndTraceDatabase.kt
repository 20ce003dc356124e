/*
 * Room database declaration for track and trace, naming the six entity tables at schema version 1
 * and one abstract accessor per DAO. TrackAndTraceDatabase_Impl implements it: it creates the
 * tables, checks their shape on open and builds each DAO on first request. Callers reach every
 * table only through these accessors.
 */
package com.meltarix.portal.android.mail.trackandtrace.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity

/**
 * Orders, shipments and their tracking history per account, plus the orders list rows.
 */
@Database(
    entities = [
        GenericOrderEntity::class,
        GenericOrderMetaEntity::class,
        ShipmentEntity::class,
        TrackingEntity::class,
        GenericOrderShipmentCrossRefEntity::class,
        FolderMetaEntity::class
    ],
    version = 1
)
/**
 * The converters are registered on the whole database, so any entity or DAO here can use the Date
 * and List<String> conversions without its own annotation.
 */
@TypeConverters(TrackAndTraceConverters::class)
abstract class TrackAndTraceDatabase : RoomDatabase() {
    /**
     * Each accessor returns one shared instance per database object, built lazily under a lock in
     * TrackAndTraceDatabase_Impl.
     */
    abstract fun genericOrderDao(): GenericOrderDao

    abstract fun genericOrderMetaDao(): GenericOrderMetaDao

    abstract fun shipmentDao(): ShipmentDao

    abstract fun trackingDao(): TrackingDao

    abstract fun genericOrderShipmentCrossRefDao(): GenericOrderShipmentCrossRefDao

    abstract fun folderMetaDao(): FolderMetaDao
}
