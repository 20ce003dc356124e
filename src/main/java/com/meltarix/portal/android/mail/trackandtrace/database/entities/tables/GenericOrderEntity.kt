package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import java.util.Date

/**
 * No Room table annotation here; mailUids and shipmentIds hold the linked mail and shipment ids.
 */
data class GenericOrderEntity(

    val genericOrderId: String,
    val accountUid: String,
    val source: String,
    val creationTime: Date,
    val modificationTime: Date,
    val description: String,
    val unreadMailCounts: Int,
    val mailUids: List<String>,
    val shipmentIds: List<String>
)
