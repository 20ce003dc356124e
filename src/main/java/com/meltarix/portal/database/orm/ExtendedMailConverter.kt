/*
 * Turns rows of a mail query cursor into ExtendedMail objects, including folder fields and the
 * text body alongside the mail columns. parseToList walks the cursor from its current position to
 * the end and hands each row to parseToSingleRoomRow, which reads every value by column name
 * through EntityConverterHelper. Crash-report breadcrumbs bracket the loop so a crash inside it
 * can be placed. The cursor is neither reset nor closed here, so the caller owns it and its
 * position.
 */
package com.meltarix.portal.database.orm

import android.database.Cursor

import com.meltarix.portal.entity.EntityConverterHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb

object ExtendedMailConverter {

    /**
     * Static for Java callers. Because it only calls moveToNext, a fresh cursor (position -1)
     * yields all rows, while one already advanced yields only the rows after it. An empty cursor
     * gives an empty list.
     */
    @JvmStatic
    fun parseToList(cursor: Cursor): List<ExtendedMail> {
        // Looked up on each call, so the application component must be available before this runs.
        val crashManager = ComponentProvider.getApplicationComponent().getCrashManager()
        val extendedMails: MutableList<ExtendedMail> = ArrayList()

        crashManager.addBreadcrumb(GenericBreadcrumb(message = "ExtendedMailConverter - Loop start", category = "dbCursorWhileLoop"))
        while (cursor.moveToNext()) {
            extendedMails.add(parseToSingleRoomRow(cursor))
        }
        crashManager.addBreadcrumb(GenericBreadcrumb(message = "ExtendedMailConverter - Loop end", category = "dbCursorWhileLoop"))

        return extendedMails
    }

    /**
     * Builds one object from the cursor's current row without moving the cursor, and the cursor
     * must supply every column named below.
     */
    private fun parseToSingleRoomRow(cursor: Cursor): ExtendedMail {
        val extendedMail = ExtendedMail()
        extendedMail.id = EntityConverterHelper.readBoxedLong(cursor, "_id")
        // The remote_mail_uid column maps to uid, and email_from and email_to map to from and to.
        extendedMail.uid = EntityConverterHelper.readString(cursor, "remote_mail_uid")
        extendedMail.folderId = EntityConverterHelper.readBoxedLong(cursor, "folderId")
        extendedMail.subject = EntityConverterHelper.readString(cursor, "subject")
        extendedMail.sender = EntityConverterHelper.readString(cursor, "sender")
        extendedMail.from = EntityConverterHelper.readString(cursor, "email_from")
        extendedMail.replyTo = EntityConverterHelper.readString(cursor, "replyTo")
        extendedMail.to = EntityConverterHelper.readString(cursor, "email_to")
        extendedMail.cc = EntityConverterHelper.readString(cursor, "cc")
        extendedMail.bcc = EntityConverterHelper.readString(cursor, "bcc")
        extendedMail.date = EntityConverterHelper.readBoxedLong(cursor, "date")
        extendedMail.internalDate = EntityConverterHelper.readLong(cursor, "internalDate")
        extendedMail.priority = EntityConverterHelper.readBoxedInt(cursor, "priority")
        extendedMail.dispositionNotificationExpected = EntityConverterHelper.readBoolean(cursor, "dispositionNotificationExpected")
        extendedMail.bodyUri = EntityConverterHelper.readString(cursor, "body")
        extendedMail.preview = EntityConverterHelper.readString(cursor, "preview")
        extendedMail.hasAttachments = EntityConverterHelper.readBoolean(cursor, "hasAttachments")
        extendedMail.hasNonInlineAttachments = EntityConverterHelper.readBoolean(cursor, "hasNonInlineAttachments")
        extendedMail.isUnread = EntityConverterHelper.readBoolean(cursor, "isUnread")
        extendedMail.isForwarded = EntityConverterHelper.readBoolean(cursor, "isForwarded")
        extendedMail.isAnswered = EntityConverterHelper.readBoolean(cursor, "isAnswered")
        extendedMail.isStarred = EntityConverterHelper.readBoolean(cursor, "isStarred")
        extendedMail.syncStatus = EntityConverterHelper.readBoxedInt(cursor, "syncStatus")
        extendedMail.isSynced = EntityConverterHelper.readBoolean(cursor, "isSynced")
        extendedMail.isVisible = EntityConverterHelper.readBoolean(cursor, "isVisible")
        // Only a stored 1 counts as hidden, and 0 or any other value, such as 2, becomes false.
        extendedMail.isHidden = EntityConverterHelper.readInt(cursor, "isHidden") == 1
        extendedMail.sealUri = EntityConverterHelper.readString(cursor, "sealUri")
        extendedMail.trustedLogo = EntityConverterHelper.readString(cursor, "trustedLogo")
        extendedMail.isTrusted = EntityConverterHelper.readBoolean(cursor, "trusted")
        extendedMail.trustedLogoId = EntityConverterHelper.readString(cursor, "trustedLogoId")
        extendedMail.trustedCheckId = EntityConverterHelper.readString(cursor, "trustedCheckId")
        extendedMail.shouldShowPictures = EntityConverterHelper.readBoolean(cursor, "shouldShowPictures")
        extendedMail.bodyDownloaded = EntityConverterHelper.readBoxedInt(cursor, "bodyDownloaded")
        extendedMail.mailBodyUri = EntityConverterHelper.readString(cursor, "mailBodyURI")
        extendedMail.pgpType = EntityConverterHelper.readString(cursor, "pgpType")
        extendedMail.hasImages = EntityConverterHelper.readBoolean(cursor, "hasImages")
        extendedMail.hasHtmlDisplayPart = EntityConverterHelper.readBoolean(cursor, "hasHtmlDisplayPart")
        extendedMail.hasDisplayParts = EntityConverterHelper.readBoolean(cursor, "hasDisplayParts")
        extendedMail.mailType = EntityConverterHelper.readString(cursor, "mailType")
        extendedMail.newsletterUnsubscribeUri = EntityConverterHelper.readString(cursor, "newsletterUnsubscribeUri")
        extendedMail.isOneClickNewsletterUnsubscription = EntityConverterHelper.readBoolean(cursor, "isOneClickNewsletterUnsubscription")

        // Folder path, type and sync flag come in the same row, so the query must provide these
        // folder columns next to the mail ones.
        extendedMail.folderPath = EntityConverterHelper.readString(cursor, "folderPath")
        extendedMail.folderType = EntityConverterHelper.readInt(cursor, "folderType")
        extendedMail.isSyncEnabled = EntityConverterHelper.readBoolean(cursor, "isSyncEnabled")

        // The lowercase textbody column fills textBody, which is separate from bodyUri read from
        // body.
        extendedMail.textBody = EntityConverterHelper.readString(cursor, "textbody")

        return extendedMail
    }
}
