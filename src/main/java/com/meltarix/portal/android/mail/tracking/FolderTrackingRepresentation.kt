package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.database.orm.MailFolder

/**
 * The counts of a real or virtual folder as the mail-list pixel reports them; null when unknown.
 */
class FolderTrackingRepresentation(
    val messageCount: Long?,
    val unreadCount: Long?
)

fun VirtualFolderEntity?.toFolderTrackingRepresentation(): FolderTrackingRepresentation? =
    this?.let { FolderTrackingRepresentation(it.totalMailCount.toLong(), it.unreadCount.toLong()) }

fun MailFolder?.toFolderTrackingRepresentation(): FolderTrackingRepresentation? =
    this?.let { FolderTrackingRepresentation(it.messageCount, it.unreadCount) }
