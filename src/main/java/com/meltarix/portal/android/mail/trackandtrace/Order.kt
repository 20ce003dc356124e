package com.meltarix.portal.android.mail.trackandtrace

/**
 * An order with its shipments; mailUids are the ids of its mails without the path prefix.
 */
data class Order(
    val orderId: String,
    val orderDescription: String,
    val shopName: String,
    val unreadMailCount: Int,
    val creationTime: Long,
    val mailUids: List<String>,
    val shipments: List<Shipment>
) : Shippable()

data class Shipment(
    val shipmentId: String,
    val carrier: String?,
    val trackingNumber: String?,
    val trackingUrl: String?,
    val status: String?,
    val description: String?,
    val estimatedDelivery: String?,
    val trackingHistory: List<Tracking>
)

data class Tracking(
    val status: String?,
    val timestamp: String,
    val location: String?
)
