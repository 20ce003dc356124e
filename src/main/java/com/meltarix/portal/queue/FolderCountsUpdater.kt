package com.meltarix.portal.queue

import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.MailProviderBatchOperation
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder

/**
 * Computes the optimistic count changes of a queued operation and writes them into a batch.
 */
class FolderCountsUpdater(private val folderRepository: FolderRepository) {

    enum class FolderCountType {
        TOTAL,
        UNREAD
    }

    /**
     * Count change per folder when selectedMails go from the source folder to the destination
     * folder (if any): the source folder and the smart folders a mail shows in there lose the
     * mail, the destination folder and its smart folders gain it. With isPreQueueStep false every
     * sign is flipped, which undoes the earlier change.
     */
    fun createFolderCountMap(
        data: MailOperationData,
        accountId: Long,
        selectedMails: List<Mail>,
        virtualFolderCountHelper: VirtualFolderCountHelper,
        isPreQueueStep: Boolean
    ): HashMap<Folder, Int> {
        val sign = if (isPreQueueStep) 1 else -1
        val countDiffs = HashMap<Folder, Int>()
        fun add(folder: Folder, diff: Int) {
            countDiffs[folder] = (countDiffs[folder] ?: 0) + sign * diff
        }

        val sourceFolder = folderRepository.getMailFolder(data.sourceFolderId)
        val destinationFolder =
            if (data.destinationFolderId != -1L) folderRepository.getMailFolder(data.destinationFolderId) else null
        for (mail in selectedMails) {
            sourceFolder?.let { folder ->
                add(Folder.withFolderId(folder.id, false), -1)
                virtualFolderCountHelper.getRelatedVirtualFoldersCombined(accountId, mail, folder.type)
                    .forEach { add(it, -1) }
            }
            destinationFolder?.let { folder ->
                add(Folder.withFolderId(folder.id, false), 1)
                virtualFolderCountHelper.getRelatedVirtualFoldersCombined(accountId, mail, folder.type)
                    .forEach { add(it, 1) }
            }
        }
        return countDiffs
    }

    /**
     * Adds the new count of each real folder to the batch; counts never go below 0. The batch
     * cannot write smart folders: their unread counts are written at once.
     */
    fun addToBatchOperation(
        countDiffs: HashMap<Folder, Int>,
        batchOperation: MailProviderBatchOperation,
        folderCountType: FolderCountType,
        folderRepository: FolderRepository
    ) {
        for ((folder, diff) in countDiffs) {
            if (diff == 0) continue
            if (folder.isVirtual) {
                if (folderCountType == FolderCountType.UNREAD) {
                    val virtualFolderRepository = ComponentProvider.getApplicationComponent().getVirtualFolderRepository()
                    virtualFolderRepository.getVirtualFolder(folder.folderId)?.let {
                        virtualFolderRepository.updateFolderUnreadCount(it.id, maxOf(0, it.unreadCount + diff))
                    }
                }
                continue
            }
            val mailFolder = folderRepository.getMailFolder(folder.folderId) ?: continue
            when (folderCountType) {
                FolderCountType.TOTAL ->
                    batchOperation.updateMessageCount(folder.folderId, maxOf(0L, mailFolder.messageCount + diff).toInt())
                FolderCountType.UNREAD ->
                    batchOperation.updateFolderUnreadCount(folder.folderId, maxOf(0L, mailFolder.unreadCount + diff))
            }
        }
    }
}
