/*
 * Room DAO for orders. It finds orders by id or by a mail uid inside their mail_uids text, and
 * joins each order with its shipments and their tracking history. withShipments loads the
 * shipments through the cross-reference table and then one tracking history per shipment.
 * getGenericOrdersByMailId applies this to each emission of an observed query on generic_order.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.mail.trackandtrace.database.entities.GenericOrderWithShipments
import com.meltarix.portal.android.mail.trackandtrace.database.entities.ShipmentWithTracking
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Dao
abstract class GenericOrderDao : BaseDao<GenericOrderEntity>() {

    /**
     * mail_uids is a comma-separated list, so a uid matches only as a whole element.
     */
    @Query("SELECT * FROM generic_order WHERE account_uid = :accountUid AND (',' || mail_uids || ',') LIKE ('%,' || :mailUid || ',%')")
    abstract fun getGenericOrderEntitiesByMailId(accountUid: String, mailUid: String): Flow<List<GenericOrderEntity>>

    /**
     * This query uses the same whole-element match but across all accounts. For mail_uids
     * "m1,m12", uid "m1" matches through ",m1,", while "m2" finds no ",m2," and does not match.
     */
    @Query("SELECT * FROM generic_order WHERE (',' || mail_uids || ',') LIKE ('%,' || :mailUid || ',%')")
    abstract fun getGenericOrdersByMailUid(mailUid: String): List<GenericOrderEntity>

    /**
     * An unknown id changes no row and raises no error.
     */
    @Query("UPDATE generic_order SET unread_mail_counts = :unreadCount WHERE generic_order_id = :genericOrderId")
    abstract fun updateUnreadCount(genericOrderId: String, unreadCount: Int)

    @Query("SELECT * FROM generic_order WHERE generic_order_id = :genericOrderId")
    abstract fun getGenericOrderById(genericOrderId: String): GenericOrderEntity?

    @Query("DELETE FROM generic_order WHERE account_uid = :accountUid")
    abstract fun deleteAll(accountUid: String)

    /**
     * Shipments are found through the cross-reference table, not through the shipment_ids column.
     */
    @Query(
        "SELECT shipment.* FROM shipment INNER JOIN generic_order_shipment_cross_ref " +
            "ON shipment.shipment_id = generic_order_shipment_cross_ref.shipment_id " +
            "WHERE generic_order_shipment_cross_ref.generic_order_id = :genericOrderId"
    )
    abstract fun getShipmentsOfGenericOrder(genericOrderId: String): List<ShipmentEntity>

    /**
     * Sorted descending by the timestamp text.
     */
    @Query("SELECT * FROM tracking WHERE shipment_id = :shipmentId ORDER BY timestamp DESC")
    abstract fun getTrackingHistory(shipmentId: String): List<TrackingEntity>

    /**
     * Room re-runs the observed query only when generic_order changes. The shipment and tracking
     * reads inside map are plain calls, so a change to those tables alone does not cause a new
     * emission.
     */
    fun getGenericOrdersByMailId(accountUid: String, mailUid: String): Flow<List<GenericOrderWithShipments>> =
        getGenericOrderEntitiesByMailId(accountUid, mailUid).map { orders ->
            orders.map { withShipments(it) }
        }

    /**
     * Throws IllegalStateException when no order with this id is stored.
     */
    @Transaction
    open fun getGenericOrderWithShipments(genericOrderId: String): GenericOrderWithShipments {
        val genericOrder = getGenericOrderById(genericOrderId)
            ?: throw IllegalStateException("No generic order $genericOrderId")
        return withShipments(genericOrder)
    }

    /**
     * Costs one shipment query plus one tracking query for each shipment.
     */
    private fun withShipments(genericOrder: GenericOrderEntity) = GenericOrderWithShipments(
        genericOrder,
        getShipmentsOfGenericOrder(genericOrder.genericOrderId).map {
            ShipmentWithTracking(it, getTrackingHistory(it.shipmentId))
        }
    )
}
