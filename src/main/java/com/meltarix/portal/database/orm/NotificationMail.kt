/*
 * Holds what a new-mail notification needs, copied field by field from the Room notification view;
 * the view's remote mail uid becomes uid.
 */
package com.meltarix.portal.database.orm

import com.meltarix.portal.android.database.room.entities.NotificationMailView

/**
 * A new mail as a new-mail notification shows it.
 */
data class NotificationMail(
    val id: Long,
    val uid: String,
    val folderId: Long,
    val accountId: Long,
    val subject: String?,
    val sender: String,
    val preview: String?,
    val date: Long?
) {
    companion object {
        /**
         * JvmStatic lets Java callers write NotificationMail.fromNotificationMail(view) without
         * going through Companion.
         */
        @JvmStatic
        fun fromNotificationMail(view: NotificationMailView) = NotificationMail(
            id = view.id,
            uid = view.remoteMailUid,
            folderId = view.folderId,
            accountId = view.accountId,
            subject = view.subject,
            sender = view.sender,
            preview = view.preview,
            date = view.date
        )
    }
}
