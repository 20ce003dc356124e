/*
 * Copies per-folder local state (sync flag, sorting path, last visit date) for one account from
 * the old provider folder table into the folder repository, then tears the old storage down.
 * migrate reads the old rows through a cursor and stores virtual folder types by type and other
 * folders by uid. After the loop it migrates the widget database and broadcasts a full refresh to
 * both widget providers. It then sets and saves the account's migrated flag, and deletes old body
 * files, the old database file and the account's old mail and folder rows. The saved flag makes
 * later calls return at once.
 */
package com.meltarix.portal.database.migration

import android.app.Application
import android.database.Cursor
import android.database.SQLException

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.MailProvider
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.core.BodyFileHelper
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.entity.EntityConverterHelper
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.ui.appwidget.AppWidgetProvider
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase

import org.apache.commons.io.FileUtils

import timber.log.Timber

class LocalStateFolderMigrator(
        private val appContext: Application,
        private val preferences: Preferences,
        private val folderRepository: FolderRepository,
        private val appWidgetDatabase: AppWidgetDatabase,
        private val crashManager: CrashManager
) {

    fun migrate(account: Account) {
        // This guard makes the migration run once per account, because the flag is only set near
        // the end of this method.
        if (account.isDbMigratedToRoom) {
            return
        }

        Timber.d("Migration is started")

        // The cursor is null when the old table is missing (the query throws SQLException) or the
        // provider returns null. Then no state is copied, but the steps after the block still run
        // and the account is still marked migrated.
        val dbCursor: Cursor? = getOldDBFolderCursor(appContext, account.id)
        dbCursor?.use {
            val cursor: Cursor = it
            Timber.d("Cursor size is ${cursor.count}")
            crashManager.addBreadcrumb(GenericBreadcrumb(message = "LocalStateFolderMigrator - Loop start", category = "dbCursorWhileLoop"))
            while (cursor.moveToNext()) {
                // The non-null assertion throws if a row has a NULL type.
                val folderType = EntityConverterHelper.readBoxedInt(cursor, "type")!!

                // Virtual folders are matched by account uuid and folder type instead of by the
                // uid column.
                if (FolderTypes.isVirtualFolderType(folderType)) {
                    folderRepository.updateLocalState(
                            account.uuid,
                            folderType,
                            EntityConverterHelper.readBoolean(cursor, "is_sync_enabled"),
                            EntityConverterHelper.readStringNonNull(cursor, "sorting_path"),
                            EntityConverterHelper.readLong(cursor, "last_visit_date")
                    )
                    Timber.d("UpdateLocalState is called for VirtualFolder, type: $folderType")
                } else {
                    folderRepository.updateLocalState(
                        account.uuid,
                        EntityConverterHelper.readStringNonNull(cursor, "uid"),
                        EntityConverterHelper.readBoolean(cursor, "is_sync_enabled"),
                        EntityConverterHelper.readStringNonNull(cursor, "sorting_path"),
                        EntityConverterHelper.readLong(cursor, "last_visit_date")
                    )
                    Timber.d("UpdateLocalState is called for Folder: ${EntityConverterHelper.readStringNonNull(cursor, "uid")}")

                }
            }
            crashManager.addBreadcrumb(GenericBreadcrumb(message = "LocalStateFolderMigrator - Loop end", category = "dbCursorWhileLoop"))
        }

        appWidgetDatabase.migrateAfterMaiDbMigration()
        appContext.sendBroadcast(AppWidgetProvider.getCompleteRefreshBroadcastIntent(appContext))
        appContext.sendBroadcast(CompactAppWidgetProvider.getCompleteRefreshBroadcastIntent(appContext))
        // The flag is saved before the cleanup steps, so if a cleanup step throws, the next call
        // still skips the whole migration.
        account.isDbMigratedToRoom = true
        account.save(preferences, false)
        deleteOldMailBodyFiles()
        deleteOldUnusedMailDb()
        clearRowsFromOldMailDbTables(account.id)
    }

    private fun clearRowsFromOldMailDbTables(accountId: Long) {
        appContext.contentResolver.delete(
                MailProvider.getMailUri(appContext),
                "account_id = ?",
                arrayOf(accountId.toString()))

        appContext.contentResolver.delete(
                MailProvider.getFolderUri(appContext),
                "account_id = ?",
                arrayOf(accountId.toString()))
    }

    /**
     * Selects only the five state columns for the given account.
     */
    private fun getOldDBFolderCursor(appContext: Application, accountId: Long): Cursor? {
        val projection = arrayOf("uid", "is_sync_enabled", "sorting_path", "last_visit_date", "type")
        val arg = arrayOf(accountId.toString())
        return try {
            appContext.contentResolver.query(MailProvider.getFolderUri(appContext), projection, "account_id = ?", arg, null)
        } catch (e: SQLException) {
            Timber.d("Old database table doesn't exist, migration is skipped")
            null
        }
    }

    private fun deleteOldMailBodyFiles() {
        FileUtils.deleteQuietly(BodyFileHelper.getOldMailBodyDirectory(appContext))
    }

    private fun deleteOldUnusedMailDb() {
        if (appContext.getDatabasePath("mail_room").exists()) {
            appContext.deleteDatabase("mail_room")
        }
    }

}
