/*
 * Immutable row models built by OrderConverter; as data classes, two rows compare equal when every
 * field does.
 */
package com.meltarix.portal.trackandtrace

import android.net.Uri
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView

/**
 * An order as the list row shows it.
 */
data class OrderRepresentation(
    val orderId: String,
    val orderDescription: String,
    val shopName: String,
    val unreadMailCount: Int,
    val orderDate: String,
    val mailUidsForRelatedSearch: List<String>,
    val shipments: List<ShipmentRepresentation>
)

/**
 * One shipment row. Carrier and status may be empty strings, which TnTSmartViewFragment leaves out
 * of the line, and a null trackingGenericUrl leaves the row without a click listener.
 */
data class ShipmentRepresentation(
    val shipmentId: String,
    val carrier: String,
    val shipmentDescription: String,
    val status: String,
    val trackingGenericUrl: String?
)

/**
 * A single shopping mail as the list row shows it.
 */
data class MailRepresentation(
    val mailId: Long,
    val folderId: Long,
    val senderName: String,
    val subject: String,
    val preview: String,
    val internalDate: Long,
    val isUnread: Boolean,
    val isStarred: Boolean,
    val isAnswered: Boolean,
    val isForwarded: Boolean,
    val hasAttachments: Boolean,
    val contactColor: Int,
    val contactPicture: Uri?,
    val attachments: List<MailListAttachmentView.DataItem>
)
