/*
 * Reads mail lists, folder state, attachments and trusted image URLs from the Room database,
 * mostly as Flows that emit only when the result changes. The companion helpers turn the UI's
 * filter set into lists of allowed Boolean values, and each mail query receives one list each for
 * the unread, attachment and favorite columns. Folder calls branch on Folder.isVirtual to pick the
 * virtual or the regular folder DAO. Batch lookups split id lists into chunks of 950, query each
 * chunk and merge the per-mail groups into one map.
 */
package com.meltarix.portal.repository

import android.content.Context
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.dao.handleUnknownFolder
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.flow.filterIterable
import com.meltarix.portal.flow.mapIterable
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.toFolderRepresentation
import com.meltarix.portal.mail.maillist.helper.convertToMailListAttachmentViewDataItem
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView.DataItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class MailListRepository(
    private val mailDatabase: Lazy<MailDatabase>,
    private val context: Context
) : BaseRepository(mailDatabase) {

    /**
     * Each DAO getter calls get() on the dagger Lazy at every access, so the database is resolved
     * only on first use and the same instance is reused afterwards.
     */
    private val mailDao
        get() = mailDatabase.get().mailDao()

    private val folderDao
        get() = mailDatabase.get().folderDao()

    private val virtualFolderDao
        get() = mailDatabase.get().virtualFolderDao()

    private val virtualFolderXRefDao
        get() = mailDatabase.get().mailVirtualFolderXRefDao()

    private val attachmentDao
        get() = mailDatabase.get().attachmentDao()

    private val trustedDialogImageDao
        get() = mailDatabase.get().trustedDialogImageDao()

    /**
     * distinctUntilChanged drops emissions equal to the previous list, so a table write that
     * leaves this folder's result unchanged reaches no collector.
     */
    fun getVisibleMailsFlowByFolder(folderId: Long, filterFlags: Set<MailFilter>): Flow<List<MailListEntity>> {
        return mailDao.getVisibleMailsByFolderIdFlow(
            folderId,
            getIsUnreadFlags(filterFlags),
            getHasAttachmentsFlags(filterFlags),
            getIsFavoriteFlags(filterFlags)
        ).distinctUntilChanged().handleUnknownFolder()
    }

    fun getVisibleUnifiedInboxMailsFlow(filterFlags: Set<MailFilter>): Flow<List<MailListEntity>> {
        return mailDao.getUnifiedInboxMailFlow(
            getIsUnreadFlags(filterFlags),
            getHasAttachmentsFlags(filterFlags),
            getIsFavoriteFlags(filterFlags)
        ).distinctUntilChanged()
    }

    fun getVisibleMailsFlowForFavoritesFolder(accountId: Long, filterFlags: Set<MailFilter>): Flow<List<MailListEntity>> {
        return mailDao.getFavoritesFolderMailFlow(
            accountId,
            getIsUnreadFlags(filterFlags),
            getHasAttachmentsFlags(filterFlags),
            getIsFavoriteFlags(filterFlags)
        ).distinctUntilChanged()
    }

    companion object {
        /**
         * Builds the set of accepted unread values: {READ} gives [false], {UNREAD} gives [true],
         * and both or neither give [false, true], which admits every mail.
         */
        fun getIsUnreadFlags(filters: Set<MailFilter>): List<Boolean> {
            val isUnreadFlags = mutableListOf<Boolean>()
            if (filters.contains(MailFilter.READ)) isUnreadFlags.add(false)
            if (filters.contains(MailFilter.UNREAD)) isUnreadFlags.add(true)
            if (isUnreadFlags.isEmpty()) isUnreadFlags.addAll(listOf(false, true))
            return isUnreadFlags
        }

        /**
         * Only ATTACHMENTS narrows the result, to [true]; any other set gives [true, false], so no
         * filter selects mails without attachments.
         */
        fun getHasAttachmentsFlags(filters: Set<MailFilter>): List<Boolean> {
            val hasAttachmentFlags = mutableListOf<Boolean>()
            if (filters.contains(MailFilter.ATTACHMENTS)) hasAttachmentFlags.add(true)
            if (hasAttachmentFlags.isEmpty()) hasAttachmentFlags.addAll(listOf(true, false))
            return hasAttachmentFlags
        }

        /**
         * Works like the attachment helper: FAVORITE gives [true], anything else gives [true,
         * false].
         */
        fun getIsFavoriteFlags(filters: Set<MailFilter>): List<Boolean> {
            val isFavoriteFlags = mutableListOf<Boolean>()
            if (filters.contains(MailFilter.FAVORITE)) isFavoriteFlags.add(true)
            if (isFavoriteFlags.isEmpty()) isFavoriteFlags.addAll(listOf(true, false))
            return isFavoriteFlags
        }
    }

    /**
     * A null row from either DAO stays null after the map, so collectors learn when the folder is
     * missing.
     */
    fun getFolderFlow(folder: Folder): Flow<FolderRepresentation?> {
        val folderFlow = if (folder.isVirtual)
            virtualFolderDao.getVirtualFolderFlow(folder.folderId).map { it?.toFolderRepresentation() }
        else
            folderDao.getFolderFlow(folder.folderId).map { it?.toFolderRepresentation() }

        return folderFlow.distinctUntilChanged()
    }

    /**
     * filterNotNull skips null emissions, and each remaining folder entity is converted one by one
     * before duplicates are suppressed.
     */
    fun getUnifiedFolderFlow(): Flow<List<FolderRepresentation>> {
        return folderDao.getByTypesFlow(FolderTypes.UNIFIED_INBOX_FOLDERS)
            .filterNotNull()
            .mapIterable { it.toFolderRepresentation() }
            .distinctUntilChanged()
    }

    fun updateUnifiedInboxRefreshing(isRefreshing: Boolean) {
        folderDao.updateUnifiedInboxRefreshing(isRefreshing)
    }

    /**
     * The same folderId is looked up in the virtual or the regular folder table, depending on
     * isVirtual.
     */
    fun updateFolderIsRefreshing(folder: Folder, isRefreshing: Boolean) {
        if (folder.isVirtual) {
            virtualFolderDao.updateFolderIsRefreshing(folder.folderId, isRefreshing)
        } else {
            folderDao.updateFolderIsRefreshing(folder.folderId, isRefreshing)
        }
    }

    suspend fun getNonInlineAttachmentsForMail(mailId: Long): List<DataItem> {
        // A mail with no matching rows has no key in the map, so orEmpty returns an empty list.
        return getNonInlineAttachmentsForMails(listOf(mailId))[mailId].orEmpty()
    }

    /**
     * Chunk maps are merged with +, where a later map replaces an earlier entry with the same key.
     * For 2000 ids this runs three queries (950, 950 and 100 ids) and merges three maps.
     */
    suspend fun getNonInlineAttachmentsForMails(mailIds: List<Long>): Map<Long, List<DataItem>> {
        // the ids are queried in chunks of 950, each chunk grouped by mail id
        return mailIds.chunked(950)
            .map { ids ->
                attachmentDao.getAttachments(ids, setOf(0))
                    .map { convertToMailListAttachmentViewDataItem(it, context) }
                    .groupBy { it.mailId }
            }
            .fold(emptyMap<Long, List<DataItem>>()) { acc, item ->
                acc + item
            }
    }

    fun getFolder(accountId: Long, folderType: Int): FolderEntity? {
        return folderDao.getFolder(accountId, folderType)
    }

    /**
     * Returns true as soon as the query yields at least one row; the nullable folderId is passed
     * to the DAO unchanged.
     */
    suspend fun hasInboxAdsInFolder(folderId: Long?): Boolean {
        return mailDao.hasInboxAdsInFolder(folderId).isNotEmpty()
    }

    fun getVisibleMailsFlowForSmartFolder(
        accountId: Long,
        virtualFolderId: Long,
        filterFlags: Set<MailFilter>
    ): Flow<List<MailListEntity>> {
        // Both folder ids are looked up once, when the flow is built, and are not looked up again
        // for later emissions.
        val trashFolderId = getFolder(accountId, 3)?.id

        val spamFolderId = getFolder(accountId, 5)?.id

        // The virtual folder query applies the three flag lists; filterIterable then drops mails
        // whose folderId matches either looked-up id from every emitted list.
        return virtualFolderXRefDao.getVisibleMailsForVirtualFolder(
            virtualFolderId,
            getIsUnreadFlags(filterFlags),
            getHasAttachmentsFlags(filterFlags),
            getIsFavoriteFlags(filterFlags)
        )
            .filterIterable { mail ->
                mail.folderId != trashFolderId && mail.folderId != spamFolderId
            }
            .distinctUntilChanged()
    }

    fun getVisibleMailsFlowForGeneral(
        accountId: Long,
        virtualFolderId: Long,
        filterFlags: Set<MailFilter>
    ): Flow<List<MailListEntity>> {
        // Starts from the smart folder result and keeps only mails whose folderId equals this id,
        // which is also resolved once at build time.
        val inboxFolderId = getFolder(accountId, 0)?.id

        return getVisibleMailsFlowForSmartFolder(accountId, virtualFolderId, filterFlags)
            .filterIterable { mail ->
                mail.folderId == inboxFolderId
            }
    }

    suspend fun getVirtualFolder(accountId: Long, folderType: Int): VirtualFolderEntity? {
        // A folder type missing from FOLDER_TYPE_TO_NAME gives null, so no query runs and null is
        // returned.
        val folderDisplayName = FolderTypes.FOLDER_TYPE_TO_NAME[folderType]

        return folderDisplayName
            ?.let { virtualFolderDao.getVirtualFolderFor(accountId, it) }
    }

    fun getVirtualFolder(folderId: Long): VirtualFolderEntity? {
        return virtualFolderDao.getVirtualFolder(folderId)
    }

    suspend fun getTrustedDialogImageUrls(mailId: Long): List<String> {
        // Delegates to the batch version; a mail with no stored URLs yields an empty list.
        return getTrustedDialogImageUrls(listOf(mailId))[mailId].orEmpty()
    }

    /**
     * The two-argument groupBy keeps only the URL of each row, in the order the DAO returned them,
     * under its mail id.
     */
    suspend fun getTrustedDialogImageUrls(mailIds: List<Long>): Map<Long, List<String>> {
        // the ids are queried in chunks of 950, each chunk grouped by mail id
        return mailIds.chunked(950)
            .map { ids ->
                trustedDialogImageDao.getTrustedDialogImages(ids)
                    .groupBy(
                        { it.mailId },
                        { it.trustedDialogImageUrl }
                    )
            }
            .fold(emptyMap<Long, List<String>>()) { acc, item ->
                acc + item
            }
    }

    suspend fun getAllMailIdsWithTrustedImages(): List<Long> {
        return trustedDialogImageDao.getMailIdsWithTrustedImages()
    }
}
