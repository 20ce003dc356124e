package com.meltarix.portal.ui.appwidget.config.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.meltarix.portal.android.database.room.RoomMailProvider

/**
 * Which account and folder each home screen widget shows. The folder is also kept by its server
 * uid, so the widget finds it again after the mail database was rebuilt.
 */
class AppWidgetDatabase(private val context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE ($COLUMN_APP_WIDGET_ID INTEGER PRIMARY KEY, $COLUMN_ACCOUNT_ID INTEGER NOT NULL, " +
                "$COLUMN_FOLDER_ID INTEGER NOT NULL, $COLUMN_FOLDER_UID TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** Null when the widget was never configured. */
    fun getConfiguration(appWidgetId: Int): AppWidgetConfiguration? =
        readableDatabase.query(
            TABLE,
            arrayOf(COLUMN_ACCOUNT_ID, COLUMN_FOLDER_ID),
            "$COLUMN_APP_WIDGET_ID = ?",
            arrayOf(appWidgetId.toString()),
            null,
            null,
            null
        ).use { cursor ->
            if (cursor.moveToFirst()) AppWidgetConfiguration(appWidgetId, cursor.getLong(0), cursor.getLong(1)) else null
        }

    fun saveConfiguration(appWidgetId: Int, accountId: Long, folderId: Long, folderUid: String?) {
        writableDatabase.insertWithOnConflict(
            TABLE,
            null,
            ContentValues().apply {
                put(COLUMN_APP_WIDGET_ID, appWidgetId)
                put(COLUMN_ACCOUNT_ID, accountId)
                put(COLUMN_FOLDER_ID, folderId)
                put(COLUMN_FOLDER_UID, folderUid)
            },
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    fun deleteConfiguration(appWidgetId: Int) {
        writableDatabase.delete(TABLE, "$COLUMN_APP_WIDGET_ID = ?", arrayOf(appWidgetId.toString()))
    }

    /**
     * The rebuilt mail database gave the folders new ids: each widget's folder id is looked up
     * again by account and folder uid. Widgets whose folder is gone keep their old id.
     */
    fun migrateAfterMaiDbMigration() {
        val database = writableDatabase
        database.query(TABLE, arrayOf(COLUMN_APP_WIDGET_ID, COLUMN_ACCOUNT_ID, COLUMN_FOLDER_UID), "$COLUMN_FOLDER_UID IS NOT NULL", null, null, null, null)
            .use { widgets ->
                while (widgets.moveToNext()) {
                    val newFolderId = findFolderId(widgets.getLong(1), widgets.getString(2)) ?: continue
                    database.update(
                        TABLE,
                        ContentValues().apply { put(COLUMN_FOLDER_ID, newFolderId) },
                        "$COLUMN_APP_WIDGET_ID = ?",
                        arrayOf(widgets.getInt(0).toString())
                    )
                }
            }
    }

    private fun findFolderId(accountId: Long, folderUid: String): Long? =
        context.contentResolver.query(
            RoomMailProvider.getFolderUri(RoomMailProvider.getAuthority(context)),
            arrayOf("_id"),
            "account_id = ? AND remote_folder_uid = ?",
            arrayOf(accountId.toString(), folderUid),
            null
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null }

    private companion object {
        const val DATABASE_NAME = "app_widget.db"
        const val DATABASE_VERSION = 1
        const val TABLE = "app_widget"
        const val COLUMN_APP_WIDGET_ID = "app_widget_id"
        const val COLUMN_ACCOUNT_ID = "account_id"
        const val COLUMN_FOLDER_ID = "folder_id"
        const val COLUMN_FOLDER_UID = "folder_uid"
    }
}

/**
 * The account and folder a widget shows.
 */
data class AppWidgetConfiguration(val appWidgetId: Int, val accountId: Long, val folderId: Long)
