package com.meltarix.portal.android.database

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.CursorWrapper
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/**
 * The provider of the mail database used before the Room one. It is only read once per account,
 * when the folders' local state is migrated, and cleared afterwards; nothing is written to it.
 */
class MailProvider : ContentProvider() {

    private lateinit var uriMatcher: UriMatcher

    override fun onCreate(): Boolean {
        uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(getAuthority(context!!), PATH_FOLDER, FOLDER)
            addURI(getAuthority(context!!), PATH_MAIL, MAIL)
        }
        return true
    }

    override fun getType(uri: Uri): String? = null

    /**
     * Throws SQLException when the old database or its folder table does not exist.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        val database = openOldDatabase() ?: throw SQLException("The old mail database does not exist")
        val cursor = try {
            database.query(tableOf(uri), projection, selection, selectionArgs, null, null, sortOrder)
        } catch (e: RuntimeException) {
            database.close()
            throw e
        }
        // The database stays open while the cursor is read and is closed with it.
        return object : CursorWrapper(cursor) {
            override fun close() {
                super.close()
                database.close()
            }
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    /** Returns 0 when the old database or table is gone. */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val database = openOldDatabase() ?: return 0
        return try {
            database.delete(tableOf(uri), selection, selectionArgs)
        } catch (e: SQLException) {
            0
        } finally {
            database.close()
        }
    }

    private fun tableOf(uri: Uri): String = when (uriMatcher.match(uri)) {
        FOLDER -> TABLE_FOLDER
        MAIL -> TABLE_MAIL
        else -> throw IllegalArgumentException("Unknown uri $uri")
    }

    private fun openOldDatabase(): SQLiteDatabase? {
        val file = context!!.getDatabasePath(DATABASE_NAME)
        return if (file.exists()) {
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE)
        } else {
            null
        }
    }

    companion object {
        private const val DATABASE_NAME = "mail.db"
        private const val TABLE_FOLDER = "folder"
        private const val PATH_FOLDER = "folder"
        private const val FOLDER = 1
        private const val TABLE_MAIL = "mail"
        private const val PATH_MAIL = "mail"
        private const val MAIL = 2

        @JvmStatic
        fun getAuthority(context: Context): String = context.packageName + ".mailprovider"

        @JvmStatic
        fun getFolderUri(context: Context): Uri =
            Uri.Builder().scheme("content").authority(getAuthority(context)).appendPath(PATH_FOLDER).build()

        @JvmStatic
        fun getMailUri(context: Context): Uri =
            Uri.Builder().scheme("content").authority(getAuthority(context)).appendPath(PATH_MAIL).build()
    }
}
