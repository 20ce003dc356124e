/*
 * Turns database cursor rows into Mail objects, one row at a time or a whole cursor into a list.
 * parseRoomToSingleRow reads the row the cursor currently points at, column by column and by
 * column name, through EntityConverterHelper, and fills a fresh Mail through its setters or
 * package-private fields. parseToList walks the cursor forward, calls parseRoomToSingleRow for
 * each row, and records crash-report breadcrumbs before and after the loop.
 */
package com.meltarix.portal.database.orm;

import static com.meltarix.portal.entity.EntityConverterHelper.readBoolean;
import static com.meltarix.portal.entity.EntityConverterHelper.readBoxedInt;
import static com.meltarix.portal.entity.EntityConverterHelper.readBoxedLong;
import static com.meltarix.portal.entity.EntityConverterHelper.readInt;
import static com.meltarix.portal.entity.EntityConverterHelper.readLong;
import static com.meltarix.portal.entity.EntityConverterHelper.readString;

import android.database.Cursor;

import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb;

import java.util.ArrayList;
import java.util.List;

public class MailConverter {

    private MailConverter() {
        // Empty private constructor so this class can only be used with its static methods.
    }

    /**
     * Read a single database Mail row and parse it to a real orm object.
     * @param row database Mail row. Attention: cursor must be in right position!
     * @return a Mail
     */
    public static Mail parseRoomToSingleRow(Cursor row) {
        // Starts from an empty Mail and never moves the cursor, so the caller must position it on
        // a row first. Every column listed below must exist in the query's projection for the
        // lookup by name to work.
        Mail mail = new Mail();
        // Column names do not always match field names. For example, "_id" fills id and
        // "remote_mail_uid" fills uid.
        mail.setId(readBoxedLong(row, "_id"));
        mail.setUid(readString(row, "remote_mail_uid"));
        mail.setFolderId(readBoxedLong(row, "folderId"));
        mail.setAccountId(readBoxedLong(row, "account_id"));
        mail.setSubject(readString(row, "subject"));
        mail.setSender(readString(row, "sender"));
        mail.setFrom(readString(row, "email_from"));
        mail.setReplyTo(readString(row, "replyTo"));
        mail.setTo(readString(row, "email_to"));
        mail.setCc(readString(row, "cc"));
        mail.setBcc(readString(row, "bcc"));
        mail.setDate(readBoxedLong(row, "date"));
        // readLong yields a primitive, which autoboxes into setInternalDate(Long) and is unboxed
        // again into the primitive field.
        mail.setInternalDate(readLong(row, "internalDate"));
        mail.setPriority(readBoxedInt(row, "priority"));
        mail.setDispositionNotificationExpected(readBoolean(row,
                "dispositionNotificationExpected"));
        // The "body" column fills localBodyUri. mailBodyUri is a separate field read from
        // "mailBodyURI" further down.
        mail.setLocalBodyUri(readString(row, "body"));
        mail.setPreview(readString(row, "preview"));
        mail.setHasAttachments(readBoolean(row, "hasAttachments"));
        // No setter exists for this field, so it is assigned directly, which the shared package
        // allows.
        mail.hasNonInlineAttachments = readBoolean(row, "hasNonInlineAttachments");
        mail.setUnread(readBoolean(row, "isUnread"));
        mail.setForwarded(readBoolean(row, "isForwarded"));
        mail.setAnswered(readBoolean(row, "isAnswered"));
        mail.setStarred(readBoolean(row, "isStarred"));
        mail.setSyncStatus(readBoxedInt(row, "syncStatus"));
        mail.setSynced(readBoolean(row, "isSynced"));
        mail.isVisible = readBoolean(row, "isVisible");
        mail.setHidden(readBoxedInt(row, "isHidden"));
        mail.setSealUri(readString(row, "sealUri"));
        mail.setTrustedLogo(readString(row, "trustedLogo"));
        // The column is named "trusted", not "isTrusted".
        mail.setTrusted(readBoolean(row, "trusted"));
        mail.setTrustedLogoId(readString(row, "trustedLogoId"));
        mail.setTrustedCheckId(readString(row, "trustedCheckId"));
        mail.setShouldShowPictures(readBoolean(row, "shouldShowPictures"));
        mail.setBodyDownloaded(readBoxedInt(row, "bodyDownloaded"));
        mail.setMailBodyUri(readString(row, "mailBodyURI"));
        mail.setPgpType(readString(row, "pgpType"));
        mail.setHasImages(readBoolean(row, "hasImages"));
        mail.setHasHtmlDisplayPart(readBoolean(row, "hasHtmlDisplayPart"));
        mail.setHasDisplayParts(readBoolean(row, "hasDisplayParts"));
        mail.setMailType(readString(row, "mailType"));
        mail.newsletterUnsubscribeUri =
                readString(row, "newsletterUnsubscribeUri");
        mail.isOneClickNewsletterUnsubscription =
                readBoolean(row, "isOneClickNewsletterUnsubscription");
        // textBodyDownloaded comes from the column named "preview_downloaded".
        mail.setTextBodyDownloaded(readInt(row, "preview_downloaded"));
        return mail;
    }

    /**
     * Read the database LIST of Mail and parse it to a list of real orm objects.
     * @param cursor database Mail list
     * @return the parsed mails
     */
    public static List<Mail> parseToList(Cursor cursor) {
        List<Mail> mailList = new ArrayList<>();
        // The crash manager is fetched from the application component on every call, so that
        // component must already be available.
        CrashManager crashManager = ComponentProvider.getApplicationComponent().getCrashManager();
        crashManager.addBreadcrumb(new GenericBreadcrumb("MailConverter - Loop start", "dbCursorWhileLoop"));
        // moveToNext advances from wherever the cursor currently sits. A fresh cursor, positioned
        // before the first row, yields every row. A cursor that has already been advanced yields
        // only the remaining rows. An empty cursor yields an empty list. The cursor is left open
        // for the caller.
        while (cursor.moveToNext()) {
            final Mail mail = MailConverter.parseRoomToSingleRow(cursor);
            mailList.add(mail);
        }
        // Reached only if no row throws while parsing, so a crash report showing the start
        // breadcrumb without this one points to a failure inside the loop.
        crashManager.addBreadcrumb(new GenericBreadcrumb("MailConverter - Loop end", "dbCursorWhileLoop"));
        return mailList;
    }
}
