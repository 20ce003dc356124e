package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity
import java.util.Date

fun mapToDatabaseEntity(response: GenericOrderResponse, accountUid: String): GenericOrderEntity =
    GenericOrderEntity(
        genericOrderId = response.genericOrderId,
        accountUid = accountUid,
        source = response.source.orEmpty(),
        creationTime = Date(response.creationTime),
        modificationTime = Date(response.modificationTime),
        description = response.description.orEmpty(),
        unreadMailCounts = response.unreadMailCount,
        mailUids = response.mailUids,
        shipmentIds = response.shipments.map { it.shipmentId }
    )

fun mapToDatabaseEntity(response: ShipmentResponse, accountUid: String): ShipmentEntity =
    ShipmentEntity(
        shipmentId = response.shipmentId,
        accountUid = accountUid,
        carrier = response.carrier,
        trackingNumber = response.trackingNumber,
        trackingUrl = response.trackingUrl,
        status = response.status,
        description = response.description,
        estimatedDelivery = response.estimatedDelivery
    )

/**
 * A step without a timestamp is stored under an empty one, so it keeps one row per shipment.
 */
fun mapToDatabaseEntity(response: TrackingResponse, shipmentId: String): TrackingEntity =
    TrackingEntity(
        shipmentId = shipmentId,
        timestamp = response.timestamp.orEmpty(),
        status = response.status,
        location = response.location
    )

/**
 * A "mail" row points at its mail; order and shipment rows point at the order itself, which the
 * list loads with its shipments. Without a sort key the latest change sorts first.
 */
fun mapToGenericOrderMetaEntity(
    response: GenericOrderResponse,
    accountUid: String,
    markToDelete: Boolean
): GenericOrderMetaEntity =
    GenericOrderMetaEntity(
        genericOrderId = response.genericOrderId,
        accountUid = accountUid,
        type = response.type,
        referenceId = if (response.type == "mail") {
            response.referenceId ?: response.mailUids.firstOrNull().orEmpty()
        } else {
            response.genericOrderId
        },
        sortKey = response.sortKey ?: maxOf(response.creationTime, response.modificationTime),
        markToDelete = markToDelete
    )
