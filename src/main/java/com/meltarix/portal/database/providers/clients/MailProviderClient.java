/*
 * Wraps the content resolver for the mail and folder URIs of the Room provider. Mail reads go
 * through the private query helper, which turns the cursor into Mail objects with MailConverter.
 * Id and uid lists pass through toStrings, chunks, placeholders and withFirst, so each statement
 * gets one IN list plus at most a leading account id. For virtual folder rows, getFolderType reads
 * the row's type and VirtualFolderQueryProvider turns it into a where clause. Without such a
 * clause the plain folder id selection is used. Each chunk of a bulk change is its own update or
 * delete call.
 */
package com.meltarix.portal.database.providers.clients;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.core.restmail.sync.VirtualMailItem;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.orm.MailConverter;
import com.meltarix.portal.model.MessageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reads and changes mails through the {@link RoomMailProvider}, so every change notifies the
 * provider's observers. Selections carry their values as arguments; long id lists are split into
 * chunks below SQLite's argument limit.
 */
public class MailProviderClient {

    /**
     * A chunk plus the leading account id never exceeds 951 arguments; for example, 2000 ids
     * become chunks of 950, 950 and 100.
     */
    private static final int CHUNK_SIZE = 950;

    private final ContentResolver contentResolver;
    private final Uri mailUri;
    private final Uri folderUri;
    /**
     * Consulted only for folders the caller marks as virtual and for virtual mail item pages.
     */
    private final VirtualFolderQueryProvider virtualFolderQueryProvider;

    public MailProviderClient(Context context, VirtualFolderQueryProvider virtualFolderQueryProvider) {
        this.contentResolver = context.getContentResolver();
        String authority = RoomMailProvider.getAuthority(context);
        this.mailUri = RoomMailProvider.getMailUri(authority);
        this.folderUri = RoomMailProvider.getFolderUri(authority);
        this.virtualFolderQueryProvider = virtualFolderQueryProvider;
    }

    @Nullable
    public Mail getMail(long mailId) {
        // No matching row gives null instead of an empty list.
        List<Mail> mails = query(mailUri, null, "_id = ?", new String[]{String.valueOf(mailId)}, null);
        return mails.isEmpty() ? null : mails.get(0);
    }

    public List<Mail> getMails(long[] mailIds) {
        return getMails(mailIds, null);
    }

    public List<Mail> getMails(long[] mailIds, @Nullable String[] projection) {
        List<Mail> mails = new ArrayList<>();
        // Results are appended chunk after chunk with no sort order, so the list is not sorted by
        // date. An empty id array runs no query and returns an empty list.
        for (List<String> chunk : chunks(toStrings(mailIds))) {
            mails.addAll(query(mailUri, projection, "_id IN (" + placeholders(chunk.size()) + ")",
                    chunk.toArray(new String[0]), null));
        }
        return mails;
    }

    public List<Mail> getMails(long accountId, String[] remoteMailUids, @Nullable String[] projection) {
        List<Mail> mails = new ArrayList<>();
        // The account id comes first so that it binds to "account_id = ?", and the uids fill the
        // IN placeholders after it.
        for (List<String> chunk : chunks(Arrays.asList(remoteMailUids))) {
            mails.addAll(query(mailUri, projection,
                    "account_id = ? AND remote_mail_uid IN (" + placeholders(chunk.size()) + ")",
                    withFirst(String.valueOf(accountId), chunk), null));
        }
        return mails;
    }

    /**
     * Mails of a folder, newest first. For a locally computed virtual folder the folder's type
     * selects the mails instead of the folder id.
     *
     * @param isVirtualFolder the folder id belongs to a virtual folder row of the folder table
     * @param includeHidden   also return mails that are hidden, e.g. while an operation is queued
     */
    public List<Mail> getMails(long folderId, long accountId, boolean isVirtualFolder, boolean includeHidden) {
        String selection = null;
        String[] selectionArgs = null;
        if (isVirtualFolder) {
            // A null type means the folder table has no row with this id, and the plain folder
            // selection below is used.
            Integer folderType = getFolderType(folderId);
            if (folderType != null) {
                // selectionArgs stays null here, so the clause must carry its values inline;
                // getSelection returns null for a type that is not computed locally.
                selection = virtualFolderQueryProvider.getSelection(folderType, accountId);
            }
        }
        // Reached for ordinary folders, for virtual ids without a row, and for virtual types
        // without a local clause.
        if (selection == null) {
            selection = "folderId = ? AND account_id = ?";
            selectionArgs = new String[]{String.valueOf(folderId), String.valueOf(accountId)};
        }
        if (!includeHidden) {
            // The parentheses keep an OR in the clause from binding to the hidden check: "a OR b"
            // becomes "(a OR b) AND isHidden = 0".
            selection = "(" + selection + ") AND isHidden = 0";
        }
        return query(mailUri, null, selection, selectionArgs, "internalDate DESC");
    }

    /**
     * Uid and sync state of the mails of a virtual folder row, newest first. A negative offset
     * reads from the first mail.
     */
    public List<VirtualMailItem> getVirtualMailItemsWithOffset(long accountId, long virtualFolderId, int offset, int pageSize) {
        Integer folderType = getFolderType(virtualFolderId);
        // An unknown folder id or a type without a local clause returns an empty list rather than
        // every mail.
        String selection = folderType == null ? null : virtualFolderQueryProvider.getSelection(folderType, accountId);
        if (selection == null) {
            return Collections.emptyList();
        }
        // Only LIMIT and OFFSET are bound, so the virtual clause must not contain a ? of its own,
        // or it would take the page size. An offset of -5 becomes 0, so a page size of 20 reads
        // the 20 newest mails.
        String[] args = new String[]{String.valueOf(pageSize), String.valueOf(Math.max(offset, 0))};
        List<VirtualMailItem> items = new ArrayList<>();
        try (Cursor cursor = contentResolver.query(mailUri, new String[]{"remote_mail_uid", "isSynced"},
                selection, args, "internalDate DESC LIMIT ? OFFSET ?")) {
            // A null cursor ends the loop at once and leaves the list empty.
            while (cursor != null && cursor.moveToNext()) {
                items.add(new VirtualMailItem(cursor.getString(0), cursor.getInt(1) != 0));
            }
        }
        return items;
    }

    /**
     * Mails of the account (or of all accounts for -100) whose subject, sender, recipients (Cc and
     * Bcc too), reply-to or preview contain the query, as the server's search looks, newest first.
     */
    public List<Mail> querySearchForMails(String searchQuery, long accountId) {
        // The query's own % and _ stand for themselves, as in the server's search.
        String pattern = "%" + searchQuery.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
        // Mails only: inbox ads and news are stored among them.
        String selection = ("isHidden = 0 AND (mailType = ? OR mailType IS NULL) AND (subject LIKE ? OR sender LIKE ? "
                + "OR email_from LIKE ? OR email_to LIKE ? OR cc LIKE ? OR bcc LIKE ? OR replyTo LIKE ? OR preview LIKE ?)")
                .replace("LIKE ?", "LIKE ? ESCAPE '\\'");
        // Eight copies of the pattern cover the eight LIKE columns, and the email type text goes
        // in front because its ? comes first. The query 50% becomes %50\%%, which matches only a
        // literal percent sign.
        List<String> args = new ArrayList<>(Collections.nCopies(8, pattern));
        args.add(0, MessageType.EMAIL.getText());
        // -100 selects all accounts. Otherwise the account id is put in front of both the
        // selection and the arguments, keeping positions aligned: account id, email type, then
        // eight patterns.
        if (accountId != -100L) {
            selection = "account_id = ? AND " + selection;
            args.add(0, String.valueOf(accountId));
        }
        return query(mailUri, null, selection, args.toArray(new String[0]), "internalDate DESC");
    }

    @Nullable
    public String getMailTextBody(long mailId) {
        // The mail is addressed by its id as the last path segment of the mail URI. A null cursor,
        // a missing row or a NULL body all give null.
        try (Cursor cursor = contentResolver.query(singleMailUri(mailId), new String[]{"textbody"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    /**
     * @return the newest internal date of the folder's visible mails and inbox ads, or 0
     */
    public long getMostRecentMailTimeStampForFolder(long accountId, long folderId) {
        // The two type values are bound as arguments, so only ads and plain mails count.
        try (Cursor cursor = contentResolver.query(mailUri, new String[]{"MAX(internalDate)"},
                "account_id = ? AND folderId = ? AND isHidden = 0 AND mailType IN (?, ?)",
                new String[]{String.valueOf(accountId), String.valueOf(folderId), "emailAd", "email"}, null)) {
            // MAX over no rows still returns one row holding NULL; isNull catches it, and 0 is
            // returned.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        }
        return 0L;
    }

    public void setMessageHidden(long[] mailIds, int hidden) {
        ContentValues values = new ContentValues();
        // The value is stored as given; getMails and the search treat only 0 as visible.
        values.put("isHidden", hidden);
        updateByIds(toStrings(mailIds), values);
    }

    public void moveMessages(long accountId, String[] remoteMailUids, long folderId) {
        ContentValues values = new ContentValues();
        values.put("folderId", folderId);
        // Each chunk is a separate update, so if a later one throws, the mails of earlier chunks
        // have already moved.
        for (List<String> chunk : chunks(Arrays.asList(remoteMailUids))) {
            contentResolver.update(mailUri, values,
                    "account_id = ? AND remote_mail_uid IN (" + placeholders(chunk.size()) + ")",
                    withFirst(String.valueOf(accountId), chunk));
        }
    }

    public void moveMessagesById(long accountId, String[] mailIds, long folderId) {
        ContentValues values = new ContentValues();
        values.put("folderId", folderId);
        // The ids come as strings and are bound unchanged. The account check keeps mails of other
        // accounts in place even if their ids are listed.
        for (List<String> chunk : chunks(Arrays.asList(mailIds))) {
            contentResolver.update(mailUri, values,
                    "account_id = ? AND _id IN (" + placeholders(chunk.size()) + ")",
                    withFirst(String.valueOf(accountId), chunk));
        }
    }

    public void setShowPicturesForMail(long mailId, boolean showPictures) {
        ContentValues values = new ContentValues();
        values.put("shouldShowPictures", showPictures);
        // Addressed by the id path segment with no selection, like the other single-mail writes.
        contentResolver.update(singleMailUri(mailId), values, null, null);
    }

    public void resetDispositionNotificationStatus(long mailId) {
        ContentValues values = new ContentValues();
        values.put("dispositionNotificationExpected", false);
        contentResolver.update(singleMailUri(mailId), values, null, null);
    }

    /**
     * Inbox ad rows carry the ad's uuid as their remote mail uid.
     */
    public void deleteMailsByUuid(String[] uuids) {
        // The selection has no account filter, so matching uids are deleted in every account.
        for (List<String> chunk : chunks(Arrays.asList(uuids))) {
            contentResolver.delete(mailUri, "remote_mail_uid IN (" + placeholders(chunk.size()) + ")",
                    chunk.toArray(new String[0]));
        }
    }

    public void notifyMailTableChanged() {
        // A null observer means no registered observer is skipped.
        contentResolver.notifyChange(mailUri, null);
    }

    @Nullable
    private Integer getFolderType(long folderId) {
        // Null comes back when there is no row or no cursor; the caller then falls back or returns
        // nothing.
        try (Cursor cursor = contentResolver.query(folderUri, new String[]{"type"}, "_id = ?",
                new String[]{String.valueOf(folderId)}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        }
        return null;
    }

    private void updateByIds(List<String> mailIds, ContentValues values) {
        for (List<String> chunk : chunks(mailIds)) {
            // An empty id list makes no update call.
            contentResolver.update(mailUri, values, "_id IN (" + placeholders(chunk.size()) + ")",
                    chunk.toArray(new String[0]));
        }
    }

    private List<Mail> query(Uri uri, @Nullable String[] projection, @Nullable String selection,
                             @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // try-with-resources closes the cursor as soon as MailConverter has built the list, so the
        // list must be read fully before returning. A null cursor gives an empty, modifiable list.
        try (Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)) {
            if (cursor == null) {
                return new ArrayList<>();
            }
            return MailConverter.parseToList(cursor);
        }
    }

    private Uri singleMailUri(long mailId) {
        return Uri.withAppendedPath(mailUri, String.valueOf(mailId));
    }

    private static List<String> toStrings(long[] values) {
        List<String> strings = new ArrayList<>(values.length);
        for (long value : values) {
            strings.add(String.valueOf(value));
        }
        return strings;
    }

    /**
     * The chunks are subList views over values, not copies; for Arrays.asList input they read
     * through to the caller's array. Empty input gives no chunks, so placeholders never builds an
     * empty IN list.
     */
    private static List<List<String>> chunks(List<String> values) {
        List<List<String>> chunks = new ArrayList<>();
        for (int start = 0; start < values.size(); start += CHUNK_SIZE) {
            chunks.add(values.subList(start, Math.min(values.size(), start + CHUNK_SIZE)));
        }
        return chunks;
    }

    /**
     * A count of 3 gives "?, ?, ?".
     */
    private static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ", ?");
        }
        return builder.toString();
    }

    /**
     * For example, "7" with [a, b] gives [7, a, b], matching a selection that starts with one
     * extra ?.
     */
    private static String[] withFirst(String first, List<String> rest) {
        String[] args = new String[rest.size() + 1];
        args[0] = first;
        for (int i = 0; i < rest.size(); i++) {
            args[i + 1] = rest.get(i);
        }
        return args;
    }
}
