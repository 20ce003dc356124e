/*
 * Wraps the Room mail database's virtual-folder, folder, mail and mail-to-virtual-folder
 * cross-reference DAOs in one repository for the mail sync code. Sync code merges server folder
 * lists into stored rows, records refresh, etag, count and sync state per folder id, and reads
 * mail lists filtered by date and by unread, attachment and starred flags. Methods that take a
 * Folder require it to be virtual and use its folderId as the virtual folder id. Both
 * getVirtualFolderIdBlocking overloads wrap their DAO call in runBlocking, so they block the
 * calling thread until it returns.
 */
package com.meltarix.portal.android.mail.mailsync.repo

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

import dagger.Lazy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class VirtualFolderRepository (private val mailDatabase: Lazy<MailDatabase>) {
    companion object {
        // Falls back to type 6 for names that are not in FOLDER_TYPE_TO_NAME
        fun folderTypeOf(name: String): Int {
            // Reverse lookup by linear scan of the map entries; if two types share a name, the
            // first entry in iteration order wins.
            return FolderTypes.FOLDER_TYPE_TO_NAME.entries.firstOrNull { it.value == name }?.key
                ?: 6
        }
    }


    /**
     * These are getters, not stored fields, so the database is resolved through Lazy.get() only
     * when a method first needs a DAO.
     */
    private val dao get() = mailDatabase.get().virtualFolderDao()
    private val folderDao get() = mailDatabase.get().folderDao()
    private val mailVirtualFolderXRefDao get() = mailDatabase.get().mailVirtualFolderXRefDao()
    private fun runInTransaction(body: Runnable) = mailDatabase.get().runInTransaction(body)

    fun insertOrUpdateFolders(list: List<VirtualFolderEntity>) = dao.insertOrUpdateList(list)

    /**
     * Update the provided virtual folders in the repository.
     */
    fun updateFolders(accountUUid: String, list: List<VirtualFolderEntity>) {
        // Stored rows are keyed by remoteUid; if two stored rows share one, associateBy keeps the
        // last.
        val existingFolders = dao.getVirtualFolders(accountUUid).associateBy { it.remoteUid }

        // Only incoming folders that already exist are updated, and unmatched ones are dropped
        // rather than inserted. The stored id, lastVisit and lastSynced are carried over so server
        // data does not reset local state.
        val updated = list.mapNotNull {
            existingFolders[it.remoteUid]
                ?.let { existing ->
                    it.copyWith(
                        id = existing.id,
                        lastVisit = existing.lastVisit,
                        lastSynced = existing.lastSynced,
                    )
                }
        }
        dao.updateList(updated)
    }

    suspend fun deleteAllFoldersForAccount(uuid: String) = dao.deleteByAccountUuid(uuid)

    fun getVirtualFolderIdBlocking(accountId: Long, folderType: Int): Long? = runBlocking {
        // The numeric type is mapped to its name first; an unknown type returns null without a
        // query.
        FolderTypes.FOLDER_TYPE_TO_NAME[folderType]?.let { type ->
            dao.getVirtualFolderFor(accountId, type)?.id
        }
    }

    fun getVirtualFolderIdBlocking(accountId: Long, folderType: String): Long? = runBlocking {
        dao.getVirtualFolderFor(accountId, folderType)?.id
    }

    /**
     * More than one row can match, and only the first is returned. An unknown type gives null.
     */
    suspend fun getVirtualFolder(accountUuid: String, folderType: Int): VirtualFolderEntity? =
        FolderTypes.FOLDER_TYPE_TO_NAME[folderType]
            ?.let { dao.getVirtualFolderFor(accountUuid, it).getOrNull(0) }

    fun getVirtualFolder(folder: Folder): VirtualFolderEntity? {
        require(folder.isVirtual)
        return getVirtualFolder(folder.folderId)
    }

    fun getVirtualFolder(folderId: Long): VirtualFolderEntity? = dao.getVirtualFolder(folderId)

    fun updateFolderData(
        folderId: Long,
        totalCount: Int,
        eTag: String?,
        lastSynced: Long = System.currentTimeMillis(),
    ) = dao.updateFolderData(folderId, totalCount, lastSynced, eTag)

    fun updateFolderEtag(folderId: Long, eTag: String?) = dao.updateFolderEtag(folderId, eTag)

    fun updateBaseFolderSyncState(
        folderId: Long,
        updateFolderLastSync: Boolean,
        lastSynced: Long = System.currentTimeMillis(),
    ) = runInTransaction {
        // Clearing the refreshing flag and stamping the last-sync time run in one transaction, so
        // both changes land together. The default lastSynced is taken when the call is made.
        dao.updateFolderIsRefreshing(folderId, false)

        if (updateFolderLastSync) {
            dao.updateFolderLastSync(folderId, lastSynced)
        }
    }

    fun getVirtualFolders(accountUUid: String): List<VirtualFolderEntity> =
        dao.getVirtualFolders(accountUUid)

    fun getMailFolder(accountUuid: String, remoteFolderId: String): FolderEntity? {
        return folderDao.getByAccountAndRemoteUid(accountUuid, remoteFolderId)
    }

    fun getRemoteMailUuids(accountUuid: String) =
        mailDatabase.get().mailDao().getAllRemoteMailUuids(accountUuid)

    fun getNumberOfSyncedMails(virtualFolderId: Long): Int =
        mailVirtualFolderXRefDao.getNumberOfSyncedMails(virtualFolderId) ?: 0

    fun updateFolderIsRefreshing(folderId: Long, isRefreshing: Boolean) {
        dao.updateFolderIsRefreshing(folderId, isRefreshing)
    }

    fun getMails(
        virtualFolder: VirtualFolderEntity,
        internalDateAfter: Long,
        unreadOnly: Boolean = false,
    ): Flow<List<MailListEntity>> {
        return dao.getMailsFlow(
            virtualFolder.id,
            internalDateAfter,
            when(unreadOnly) {
                true -> listOf(true)
                else -> listOf(true, false)
            }
        )
    }

    suspend fun getMails(
        virtualFolder: Folder,
        mailFilters: Set<MailFilter>,
    ): List<MailListEntity> {
        require(virtualFolder.isVirtual)

        // The filter set is turned into allowed-value lists for each flag. Only the first emission
        // of the flow is collected, giving a one-shot snapshot rather than live updates.
        return dao.getMailsFlow(
            virtualFolderId = virtualFolder.folderId,
            unreadStates = MailListRepository.getIsUnreadFlags(mailFilters),
            attachmentStates = MailListRepository.getHasAttachmentsFlags(mailFilters),
            starredStates = MailListRepository.getIsFavoriteFlags(mailFilters),
        ).first()
    }

    fun getMostRecentMailTimeStampForFolder(accountId: Long, folder: Folder): Long {
        require(folder.isVirtual)
        return dao.getMostRecentMailTimeStampForFolder(accountId, folder.folderId)
    }

    fun updateFolderLastVisitDate(folder: Folder, lastVisit: Long): Int {
        require(folder.isVirtual)
        return dao.updateFolderLastVisitDate(folder.folderId, lastVisit)
    }

    fun getXrefsForMail(mailId: Long) = mailVirtualFolderXRefDao.getXrefsForMail(mailId)

    fun updateFolderUnreadCount(folderId: Long, unreadCount: Int) {
        dao.updateFolderUnreadCount(folderId, unreadCount)
    }

    /**
     * Takes remote uids, which are passed straight to deleteByVirtualFolderId.
     */
    fun deleteFolders(folderRemoteUids: List<String>) {
        dao.deleteByVirtualFolderId(folderRemoteUids)
    }

    fun getVirtualFoldersForMail(mailId: Long) = mailVirtualFolderXRefDao.getVirtualFolderForMail(mailId)

    fun getFirstVirtualFolderForMail(
        mailId: Long,
    ): VirtualFolderEntity? = mailVirtualFolderXRefDao.getVirtualFolderForMail(mailId).firstOrNull()

}
