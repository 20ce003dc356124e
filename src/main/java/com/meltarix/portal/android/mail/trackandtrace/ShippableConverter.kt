/*
 * Maps the stored order aggregate to the list's model in one pass. The order fields are copied
 * onto Order, each shipment with its tracking list becomes a Shipment, and each tracking entry
 * becomes a Tracking. List order is kept throughout.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.database.entities.GenericOrderWithShipments

/**
 * Turns a stored order with its shipments and tracking history into the list's Order.
 */
class ShippableConverter {
    /**
     * The result is always an Order, even though the declared return type is Shippable.
     * order.creationTime is converted through its time property to the Long that Order holds.
     */
    fun convertEntityToOrderWithTracking(genericOrderWithShipments: GenericOrderWithShipments): Shippable {
        val order = genericOrderWithShipments.genericOrder
        return Order(
            orderId = order.genericOrderId,
            orderDescription = order.description,
            shopName = order.source,
            unreadMailCount = order.unreadMailCounts,
            creationTime = order.creationTime.time,
            mailUids = order.mailUids,
            shipments = genericOrderWithShipments.shipments.map { shipmentWithTracking ->
                val shipment = shipmentWithTracking.shipment
                Shipment(
                    shipmentId = shipment.shipmentId,
                    carrier = shipment.carrier,
                    trackingNumber = shipment.trackingNumber,
                    trackingUrl = shipment.trackingUrl,
                    status = shipment.status,
                    description = shipment.description,
                    estimatedDelivery = shipment.estimatedDelivery,
                    trackingHistory = shipmentWithTracking.trackingHistory.map {
                        // The arguments are positional: status, timestamp, location, in Tracking's
                        // declared order.
                        Tracking(it.status, it.timestamp, it.location)
                    }
                )
            }
        )
    }
}
