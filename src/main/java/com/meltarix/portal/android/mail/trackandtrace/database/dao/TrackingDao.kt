/*
 * DAO that writes tracking steps with replace-on-conflict, keyed by shipment and timestamp; it has
 * no read queries.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity

@Dao
abstract class TrackingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAndReplace(trackingHistory: List<TrackingEntity>)
}
