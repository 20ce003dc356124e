/*
 * Routes each content URI through uriMatcher to a match code. Every read and write method maps
 * that code to the mail table, the folder table or mail_extended_view, adds an _id filter for the
 * single-row paths, and runs writes through write so they happen inside
 * mailDatabase.runInTransaction. After a write that changed rows, notifyChange tells observers of
 * the URI, except on the mail_no_update path. Inside applyBatch those notices are collected per
 * thread and sent only once the whole batch has committed.
 */
package com.meltarix.portal.android.database.room

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQueryBuilder
import com.meltarix.portal.injection.ComponentProvider
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Content provider over the Room mail database. It serves the mail and folder tables for batch
 * operations, cursor loaders and the provider client; ContentValues keys are the table's column
 * names. Writes run in Room transactions, so Room flows see them too.
 */
class RoomMailProvider : ContentProvider() {

    /**
     * Set in onCreate, which Android calls before any other provider method.
     */
    private lateinit var uriMatcher: UriMatcher

    // The database comes from the application component, which exists only after the provider
    // is created.
    private val mailDatabase: MailDatabase by lazy {
        ComponentProvider.getApplicationComponent().getRoomMailDatabase()
    }

    override fun onCreate(): Boolean {
        val authority = getAuthority(context!!)
        uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(authority, PATH_MAIL, MAIL)
            // # matches one numeric segment, so mail/12 maps to MAIL_ID while mail/abc matches
            // nothing.
            addURI(authority, "$PATH_MAIL/#", MAIL_ID)
            // mail_no_update reaches the mail table like mail, but notifyChange skips it, so
            // writes through it wake no observers.
            addURI(authority, PATH_MAIL_NO_UPDATE, MAIL_NO_UPDATE)
            addURI(authority, PATH_FOLDER, FOLDER)
            addURI(authority, "$PATH_FOLDER/#", FOLDER_ID)
            addURI(authority, PATH_MAIL_EXTENDED_VIEW, MAIL_EXTENDED_VIEW)
        }
        return true
    }

    override fun getType(uri: Uri): String? = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        val match = match(uri)
        // A null projection selects every column; the spread copies the array into the
        // Array<String> the builder takes.
        val query = SupportSQLiteQueryBuilder.builder(tableOf(match))
            .columns(projection?.let { arrayOf(*it) })
            .selection(withId(match, uri, selection), withIdArgs(match, uri, selectionArgs))
            .orderBy(sortOrder)
            .create()
        // Reads do not go through write, so they run outside a transaction.
        val cursor = mailDatabase.query(query)
        // Cursor loaders reload when a change is notified on this URI, and a change on mail/12
        // also reaches a cursor registered on mail.
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val match = match(uri)
        // CONFLICT_IGNORE makes a row that clashes with a unique key return -1 instead of
        // throwing, which leads to null and no notification.
        val id = write { db -> db.insert(tableOf(match), SQLiteDatabase.CONFLICT_IGNORE, values ?: ContentValues()) }
        if (id < 0) {
            return null
        }
        // Observers are told about the URI given, not the one returned.
        notifyChange(match, uri)
        // The row id is appended to the table's base URI on the same authority, so id 57 inserted
        // through folder gives the folder URI plus /57; view and mail_no_update inserts get a mail
        // URI.
        return Uri.withAppendedPath(baseUriOf(match, uri), id.toString())
    }

    /**
     * Rows that clash with an existing unique key are skipped, so the count can be lower than the
     * number of values given.
     */
    override fun bulkInsert(uri: Uri, values: Array<out ContentValues>): Int {
        val match = match(uri)
        // All rows go in one transaction with one notification, so three values of which one
        // clashes return 2.
        val inserted = write { db ->
            values.count { db.insert(tableOf(match), SQLiteDatabase.CONFLICT_IGNORE, it) >= 0 }
        }
        if (inserted > 0) {
            notifyChange(match, uri)
        }
        return inserted
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        val match = match(uri)
        // CONFLICT_NONE lets a constraint violation throw, which rolls the update back inside
        // write.
        val updated = write { db ->
            db.update(
                tableOf(match),
                SQLiteDatabase.CONFLICT_NONE,
                values ?: ContentValues(),
                withId(match, uri, selection),
                withIdArgs(match, uri, selectionArgs)
            )
        }
        if (updated > 0) {
            notifyChange(match, uri)
        }
        return updated
    }

    /**
     * A null selection on mail or folder deletes every row in that table.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val match = match(uri)
        val deleted = write { db ->
            db.delete(tableOf(match), withId(match, uri, selection), withIdArgs(match, uri, selectionArgs))
        }
        if (deleted > 0) {
            notifyChange(match, uri)
        }
        return deleted
    }

    /**
     * All operations run in one transaction: either all of them are applied or none.
     */
    override fun applyBatch(operations: ArrayList<ContentProviderOperation>): Array<ContentProviderResult> {
        // While the set is installed, notifyChange collects URIs instead of sending them; the set
        // drops duplicates, so each URI is notified once, after the transaction has committed.
        val pending = mutableSetOf<Uri>()
        pendingNotifications.set(pending)
        val results = try {
            // super.applyBatch calls insert, update and delete on this provider, and their own
            // write transactions nest inside this one.
            mailDatabase.runInTransaction(Callable { super.applyBatch(operations) })
        } finally {
            // Removed in finally so a later write on this thread notifies directly; if the batch
            // throws, the collected URIs are never notified.
            pendingNotifications.remove()
        }
        pending.forEach { context!!.contentResolver.notifyChange(it, null) }
        return results
    }

    /**
     * The set is per thread, so a batch on one thread does not hold back notifications from writes
     * on other threads.
     */
    private val pendingNotifications = ThreadLocal<MutableSet<Uri>?>()

    /**
     * runInTransaction commits when block returns and rolls back when it throws.
     */
    private fun <T> write(block: (SupportSQLiteDatabase) -> T): T {
        return mailDatabase.runInTransaction(Callable { block(mailDatabase.openHelper.writableDatabase) })
    }

    private fun match(uri: Uri): Int {
        val match = uriMatcher.match(uri)
        // Unknown URIs fail here, before the database is touched.
        if (match == UriMatcher.NO_MATCH) {
            throw IllegalArgumentException("Unknown uri $uri")
        }
        return match
    }

    /**
     * The else branch only sees MAIL_EXTENDED_VIEW, since match has already rejected unknown URIs.
     */
    private fun tableOf(match: Int): String = when (match) {
        MAIL, MAIL_ID, MAIL_NO_UPDATE -> TABLE_MAIL
        FOLDER, FOLDER_ID -> TABLE_FOLDER
        else -> VIEW_MAIL_EXTENDED
    }

    private fun baseUriOf(match: Int, uri: Uri): Uri = when (match) {
        FOLDER, FOLDER_ID -> getFolderUri(uri.authority!!)
        else -> getMailUri(uri.authority!!)
    }

    private fun withId(match: Int, uri: Uri, selection: String?): String? {
        if (match != MAIL_ID && match != FOLDER_ID) {
            return selection
        }
        // For folder/7 with selection name = ?, this gives _id = ? AND (name = ?); the parentheses
        // keep an OR in the caller's selection inside the id filter.
        return if (selection.isNullOrEmpty()) "_id = ?" else "_id = ? AND ($selection)"
    }

    private fun withIdArgs(match: Int, uri: Uri, selectionArgs: Array<out String>?): Array<Any>? {
        if (match != MAIL_ID && match != FOLDER_ID) {
            // Other paths pass the caller's args unchanged, only retyped as Array<Any>.
            return selectionArgs?.map { it as Any }?.toTypedArray()
        }
        // The id comes first to fill the leading placeholder, so folder/7 with args [Inbox]
        // becomes [7, Inbox]; the # pattern ensures the last segment is numeric.
        return (listOf<Any>(uri.lastPathSegment!!) + (selectionArgs?.toList() ?: emptyList())).toTypedArray()
    }

    private fun notifyChange(match: Int, uri: Uri) {
        if (match != MAIL_NO_UPDATE) {
            val pending = pendingNotifications.get()
            if (pending != null) {
                pending.add(uri)
            } else {
                context!!.contentResolver.notifyChange(uri, null)
            }
        }
    }

    companion object {
        private const val MAIL = 1
        private const val MAIL_ID = 2
        private const val MAIL_NO_UPDATE = 3
        private const val FOLDER = 4
        private const val FOLDER_ID = 5
        private const val MAIL_EXTENDED_VIEW = 6

        private const val TABLE_MAIL = "mail"
        private const val TABLE_FOLDER = "folder"
        private const val VIEW_MAIL_EXTENDED = "mail_extended_view"

        private const val PATH_MAIL = "mail"
        private const val PATH_MAIL_NO_UPDATE = "mail_no_update"
        private const val PATH_FOLDER = "folder"
        private const val PATH_MAIL_EXTENDED_VIEW = "mail_extended_view"
        /**
         * These three paths have no uriMatcher entry, so this provider's own query and write
         * methods reject their URIs.
         */
        private const val PATH_MAIL_MOVED = "mail_moved"
        private const val PATH_MAIL_STARRED = "mail_starred"
        private const val PATH_MAIL_STARRED_EXTENDED_VIEW = "mail_starred_extended_view"

        /**
         * Starts at 1000, so the first getUniqueLoaderId call returns 1001.
         */
        private val loaderIds = AtomicInteger(1000)

        /**
         * The columns a Mail needs to decide its folder and virtual folder counts.
         */
        @JvmField
        val MAIL_VIRTUAL_FOLDER_PROJECTION = arrayOf(
            "_id",
            "remote_mail_uid",
            "folderId",
            "account_id",
            "internalDate",
            "isUnread",
            "isStarred",
            "isHidden",
            "mailType",
            "folderType"
        )

        /**
         * This differs from MailProvider's .mailprovider suffix, so the two providers' URIs never
         * overlap.
         */
        @JvmStatic
        fun getAuthority(context: Context): String = context.packageName + ".roommailprovider"

        @JvmStatic
        fun getMailUri(context: Context): Uri = getMailUri(getAuthority(context))

        @JvmStatic
        fun getMailUri(authority: String): Uri = contentUri(authority, PATH_MAIL)

        @JvmStatic
        fun getMailUriWithNoUpdate(authority: String): Uri = contentUri(authority, PATH_MAIL_NO_UPDATE)

        @JvmStatic
        fun getSingleMailUri(context: Context, mailId: Long): Uri = getSingleMailUri(getAuthority(context), mailId)

        /**
         * getSingleMailUri(authority, 42) gives the mail URI plus /42, which the matcher maps to
         * MAIL_ID.
         */
        @JvmStatic
        fun getSingleMailUri(authority: String, mailId: Long): Uri =
            Uri.withAppendedPath(getMailUri(authority), mailId.toString())

        @JvmStatic
        fun getFolderUri(authority: String): Uri = contentUri(authority, PATH_FOLDER)

        @JvmStatic
        fun getSingleFolderUri(context: Context, folderId: Long): Uri =
            Uri.withAppendedPath(getFolderUri(getAuthority(context)), folderId.toString())

        @JvmStatic
        fun getMailExtendedViewUri(authority: String): Uri = contentUri(authority, PATH_MAIL_EXTENDED_VIEW)

        @JvmStatic
        fun getMailMovedUri(authority: String): Uri = contentUri(authority, PATH_MAIL_MOVED)

        @JvmStatic
        fun getMailStarredUri(authority: String): Uri = contentUri(authority, PATH_MAIL_STARRED)

        @JvmStatic
        fun getMailStarredExtendedViewUri(authority: String): Uri =
            contentUri(authority, PATH_MAIL_STARRED_EXTENDED_VIEW)

        // Each caller gets its own id, so loaders of different screens never collide.
        @JvmStatic
        fun getUniqueLoaderId(): Int = loaderIds.incrementAndGet()

        /**
         * The authority and path are joined into the string as they are, without encoding.
         */
        private fun contentUri(authority: String, path: String): Uri = Uri.parse("content://$authority/$path")
    }
}
