/*
 * DAO for shipment rows: a per-account delete and an existence check by id, plus BaseDao's insert.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity

@Dao
abstract class ShipmentDao : BaseDao<ShipmentEntity>() {
    @Query("DELETE FROM shipment WHERE account_uid = :accountUid")
    abstract fun deleteAll(accountUid: String)

    /**
     * Matches on shipment_id alone, whichever account owns the row.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM shipment WHERE shipment_id = :shipmentId)")
    abstract fun shipmentExists(shipmentId: String): Boolean
}
