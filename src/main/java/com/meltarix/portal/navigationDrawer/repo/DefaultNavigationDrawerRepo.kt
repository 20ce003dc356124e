package com.meltarix.portal.navigationDrawer.repo

import android.content.Context
import androidx.room.InvalidationTracker
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class DefaultNavigationDrawerRepo(
    private val mailDatabase: MailDatabase,
    val context: Context,
) : NavigationDrawerRepo {

    override fun observeNonSmartInboxFoldersFlow(accountUuid: String): Flow<List<DrawerFolder>> =
        folderEntitiesFlow(accountUuid).map { folders -> folders.map { it.toDrawerFolder() } }

    override fun observeSmartInboxFoldersFlow(accountUuid: String): Flow<List<DrawerFolder>> =
        mailDatabase.virtualFolderDao().getAllVirtualFoldersFlow(accountUuid)
            .map { folders -> folders.map { it.toDrawerFolder() } }
            .flowOn(Dispatchers.IO)

    override fun observeOneInboxFoldersFlow(accountUuid: String): Flow<List<DrawerFolder>> =
        combine(
            observeSmartInboxFoldersFlow(accountUuid),
            observeNonSmartInboxFoldersFlow(accountUuid),
        ) { categories, folders ->
            categories.sortedBy { if (it.type == GENERAL_FOLDER_TYPE) 0 else 1 } +
                folders.filter { it.type != INBOX_FOLDER_TYPE }
        }

    override fun observeUnifiedInboxFoldersFlow(): Flow<List<DrawerFolder>> {
        val newMessagesCount = mailDatabase.folderDao().getByTypesFlow(FolderTypes.UNIFIED_INBOX_FOLDERS)
            .map { folders -> folders.sumOf { it.unreadCount } }
        return flow<List<DrawerFolder>> {
            newMessagesCount.collect(UnifiedInboxFoldersCollector(this, this@DefaultNavigationDrawerRepo))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Reads the account's folders again each time the folder table changes.
     */
    private fun folderEntitiesFlow(accountUuid: String): Flow<List<FolderEntity>> =
        callbackFlow {
            val observer = object : InvalidationTracker.Observer(arrayOf(FOLDER_TABLE)) {
                override fun onInvalidated(tables: Set<String>) {
                    trySend(Unit)
                }
            }
            // Observed before the first read, so a change made meanwhile is not missed.
            mailDatabase.invalidationTracker.addObserver(observer)
            trySend(Unit)
            awaitClose { mailDatabase.invalidationTracker.removeObserver(observer) }
        }
            .conflate()
            .map { mailDatabase.folderDao().getAllByAccountSorted(accountUuid) }
            .flowOn(Dispatchers.IO)

    private fun FolderEntity.toDrawerFolder() =
        DrawerFolder(Folder.withFolderId(id, false), name, type, depth, unreadCount)

    private fun VirtualFolderEntity.toDrawerFolder() =
        DrawerFolder(
            Folder.withFolderId(id, true),
            name,
            FolderTypes.convertSmartFolderTypeToFolderType(type),
            0,
            unreadCount,
        )

    private companion object {
        const val FOLDER_TABLE = "folder"
        const val INBOX_FOLDER_TYPE = 0
        const val GENERAL_FOLDER_TYPE = 12
    }
}
