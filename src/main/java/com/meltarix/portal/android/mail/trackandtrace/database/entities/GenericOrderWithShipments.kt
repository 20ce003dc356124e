/*
 * Read-side shapes that nest an order's shipments and, under each shipment, its tracking steps.
 * None of them carry Room relation annotations, so code fills them in.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity

/**
 * An order with its shipments, each with its tracking history.
 */
data class GenericOrderWithShipments(
    val genericOrder: GenericOrderEntity,
    val shipments: List<ShipmentWithTracking>
)

/**
 * One shipment paired with its stored tracking steps.
 */
data class ShipmentWithTracking(
    val shipment: ShipmentEntity,
    val trackingHistory: List<TrackingEntity>
)
