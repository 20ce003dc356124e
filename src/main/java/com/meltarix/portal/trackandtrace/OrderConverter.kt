/*
 * Maps track-and-trace Order and Mail models to the flat OrderRepresentation and
 * MailRepresentation rows, replacing missing texts with fallbacks or empty strings. Dates are
 * formatted through ConversionHelper's dateFormat, and contact colour and picture come from the
 * ContactBadgeHelper passed with each call.
 */
package com.meltarix.portal.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import java.util.Date

/**
 * Turns orders and shopping mails into what their list rows show. The last tracking step gives a
 * shipment's status when the shipment itself has none.
 */
class OrderConverter(private val conversionHelper: ConversionHelper) {

    /**
     * A creationTime of 0 or below gives an empty orderDate rather than a formatted epoch date.
     * The tracking number replaces the description only when the description is null, so an empty
     * description stays empty. The status falls back to the status of the first trackingHistory
     * entry, then to an empty string.
     */
    fun convertOrderToRepresentation(order: Order): OrderRepresentation =
        OrderRepresentation(
            orderId = order.orderId,
            orderDescription = order.orderDescription,
            shopName = order.shopName,
            unreadMailCount = order.unreadMailCount,
            orderDate = if (order.creationTime > 0) formatDate(order.creationTime) else "",
            mailUidsForRelatedSearch = order.mailUids,
            shipments = order.shipments.map { shipment ->
                ShipmentRepresentation(
                    shipmentId = shipment.shipmentId,
                    carrier = shipment.carrier.orEmpty(),
                    shipmentDescription = shipment.description ?: shipment.trackingNumber.orEmpty(),
                    status = shipment.status ?: shipment.trackingHistory.firstOrNull()?.status.orEmpty(),
                    trackingGenericUrl = shipment.trackingUrl
                )
            }
        )

    /**
     * senderName takes from only when sender is empty. The cached contact picture is looked up
     * whenever the let expression yields null, which includes a null trustedConfiguration.
     */
    fun convertMailToRepresentation(mail: Mail, contactBadgeHelper: ContactBadgeHelper): MailRepresentation =
        MailRepresentation(
            mailId = mail.id,
            folderId = mail.folderId,
            senderName = mail.sender.ifEmpty { mail.from.orEmpty() },
            subject = mail.subject.orEmpty(),
            preview = mail.preview.orEmpty(),
            internalDate = mail.internalDate,
            isUnread = mail.isUnread,
            isStarred = mail.isStarred,
            isAnswered = mail.isAnswered,
            isForwarded = mail.isForwarded,
            hasAttachments = mail.hasAttachments,
            contactColor = contactBadgeHelper.generateContactColor(mail.from),
            contactPicture = mail.trustedConfiguration?.let { contactBadgeHelper.createContactPicture(mail.from, it) }
                ?: contactBadgeHelper.findCachedContactPictureUri(mail.from),
            attachments = mail.attachments.map {
                // Each attachment keeps its reference id, mail id and name; the fourth argument is
                // always null here.
                MailListAttachmentView.DataItem(it.referenceId, it.mailId, it.name, null)
            }
        )

    private fun formatDate(millis: Long): String = conversionHelper.dateFormat.format(Date(millis))
}
