/*
 * Wraps the Room mail DAO to read, write, delete, move and flag stored mails and inbox ads, and
 * tells content observers about changes. Most list-taking methods split their input into batches
 * of at most 950 before each DAO call and join the results. Some writers then notify a content URI
 * built from the provider authority, which is read once at construction. Other writers leave
 * notifying to the caller. The DAO is fetched from the lazily supplied database on first use, and
 * reactive reads are exposed as RxJava Flowables and coroutine Flows with repeated equal emissions
 * dropped.
 */
package com.meltarix.portal.database.repositories

import android.content.Context
import android.net.Uri

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.RoomMailProvider.Companion.getAuthority
import com.meltarix.portal.android.database.room.RoomMailProvider.Companion.getMailExtendedViewUri
import com.meltarix.portal.android.database.room.RoomMailProvider.Companion.getMailMovedUri
import com.meltarix.portal.android.database.room.RoomMailProvider.Companion.getMailStarredExtendedViewUri
import com.meltarix.portal.android.database.room.RoomMailProvider.Companion.getMailStarredUri
import com.meltarix.portal.android.database.room.RoomMailProvider.Companion.getMailUri
import com.meltarix.portal.android.database.room.RoomMailProvider.Companion.getSingleMailUri
import com.meltarix.portal.android.database.room.dao.MailDao
import com.meltarix.portal.android.database.room.dao.handleUnknownFolder
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailIdEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.core.restmail.sync.VirtualMailItem
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.orm.MailIdStarred
import com.meltarix.portal.database.orm.NotificationMail
import com.meltarix.portal.database.orm.toMail
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.repository.BaseRepository
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

import dagger.Lazy

import io.reactivex.Flowable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

import timber.log.Timber

/**
 * Also acts as a CoroutineScope on the IO dispatcher, with its own Job, so coroutines started in
 * this scope run off the main thread and end if that Job is cancelled.
 */
class MailRepository(
    private val context: Context,
    private val mailDatabase: Lazy<MailDatabase>,
    private val mailProviderClient: MailProviderClient,
) : BaseRepository(mailDatabase), CoroutineScope {

    override val coroutineContext = Dispatchers.IO + Job()

    /**
     * Every notify URI in this class is built from this authority, so all of them target the same
     * provider.
     */
    private val authority: String = getAuthority(context)
    /**
     * Resolved on first access, so building the repository does not call get() on the Lazy
     * database.
     */
    private val mailDao: MailDao by lazy { mailDatabase.get().mailDao() }

    fun deleteAllMailsInFolder(folderId: Long) {
        mailDao.deleteAllMailsInFolder(folderId)
    }

    @JvmName("deleteMailsByIds")
    fun deleteMailsByIds(mailIds: Collection<Long>) {
        // For example, 2000 ids become three DAO calls with 950, 950 and 100 ids. An empty
        // collection makes no call, and no observers are notified.
        mailIds.chunked(950) { items ->
            mailDao.deleteByIds(items)
        }
    }

    @JvmName("deleteMailsByRemoteUids")
    fun deleteMailsByRemoteUids(accountUuid: String, remoteMailUids: List<String>) {
        // Only this account's mails: another account may hold a mail of the same uid.
        remoteMailUids.chunked(950) { items ->
            mailDao.deleteByUids(accountUuid, items)
        }
    }

    /**
     * Suspends while the DAO deletes every mail of the account and returns the ids it removed.
     */
    suspend fun deleteMailsForAccountAndGetDeletedIds(accountUuid: String) =
        mailDao.deleteMailsForAccountAndGetDeletedIds(accountUuid)

    /**
     * Returns null when no row matches; otherwise the entity is converted with toMail.
     */
    fun getMail(folderId: Long, remoteMailUid: String): Mail? {
        val mailEntity = mailDao.getMail(folderId, remoteMailUid)

        if (mailEntity != null) {
            return mailEntity.toMail()
        }
        return null
    }

    fun getMail(mailId: Long): Mail? {
        val mailEntity = mailDao.getMail(mailId)

        if (mailEntity != null) {
            return mailEntity.toMail()
        }
        return null
    }

    /**
     * Only changes the row; callers that need observers updated must notify on their own, as
     * removeRemovableMessagesOutsideOfSyncInterval does.
     */
    fun updateMailSyncedState(mailId: Long, isSynced: Boolean, isVisible: Boolean) =
        mailDao.updateMailSyncedState(mailId, isSynced, isVisible)

    fun notifyUpdatesExtended() {
        context.contentResolver.notifyChange(getMailExtendedViewUri(authority), null)
    }

    /**
     * The offset default of -1 and the page size of 50 are passed through unchanged to the
     * provider client.
     */
    fun getVirtualMailItems(accountId: Long, virtualFolderId: Long, offset:Int = -1, pageSize:Int = 50): List<VirtualMailItem> {
        return mailProviderClient.getVirtualMailItemsWithOffset(accountId, virtualFolderId, offset, pageSize) as List<VirtualMailItem>
    }

    fun getRemoteMailUids(folderId: Long, accountId: Long): List<String> {
        return mailDao.getMailUids(folderId, accountId);
    }

    fun getRemoteMailUidsByIds(mailIds: List<Long>): List<String> {
        return mailDao.getMailUidsByIds(mailIds);
    }
    fun getUnreadCount(remoteMailUids: List<String>): Int {
        return mailDao.getUnreadCount(remoteMailUids);
    }

    /**
     * The offset is passed straight to the DAO; removeRemovableMessagesOutsideOfSyncInterval
     * passes the number of mails to keep. Only the id and starred flag of each row are kept.
     */
    private fun getRedundantMails(
        accountUuid: String,
        folderId: Long,
        offset: Int = 0,
    ): List<MailIdStarred> {
        return mailDao.getRedundantMailIdsAndStarred(accountUuid, folderId, offset)
            .map { MailIdStarred(it.id, it.isStarred) }
    }

    fun updateMailStarredState(
        accountUuid: String,
        remoteMailUids: Array<String>,
        isStarred: Boolean,
    ) {
        // An Array has no chunked, so it is viewed as an Iterable first. One notification follows
        // after all batches, not one per batch.
        remoteMailUids.asIterable().chunked(950) {
        mailDao.updateMailStarredState(accountUuid, it, isStarred)
        }
        context.contentResolver.notifyChange(getMailStarredUri(authority), null)
    }

    /**
     * Unlike the uid overload above, this one sends no change notification.
     */
    fun updateMailStarredState(mailIds: List<Long>, isStarred: Boolean) {
        mailIds.chunked(950) { items ->
            mailDao.updateMailStarredState(items, isStarred)
        }
    }

    fun moveMessages(accountUuid: String, remoteMailUids: Array<String>, folderId: Long) {
        // toSet drops repeated uids before batching, so a uid never appears twice in one DAO call.
        remoteMailUids.toSet().chunked(950) { chunk ->
            mailDao.moveMails(accountUuid, chunk, folderId)
        }

        // Observers of moved mails and of the extended view are both told, in that order, after
        // every batch has been written.
        context.contentResolver.notifyChange(getMailMovedUri(authority), null)
        notifyUpdatesExtended()
    }

    suspend fun getMailsByRemoteUuids(accountId: Long, databaseMailUuids: List<String>): List<MailListEntity> {
        val mailList: MutableList<MailListEntity> = ArrayList()
        // Results are appended in batch order, so rows from earlier uids in the input come first.
        for (chunk in databaseMailUuids.chunked(950)) {
            mailList.addAll(mailDao.getMailsByRemoteUids(accountId, chunk))
        }
        return mailList
    }

    fun getMailsForFolder(
        accountId: Long,
        folderId: Long,
        mailFilters: Set<MailFilter> = emptySet(),
    ): List<MailListEntity> {
        // fixed pseudo ids of the unified inbox
        return if (accountId == -100L && folderId == -200L) {
            // The unified inbox query takes no account or folder id, only the three filter flag
            // sets.
            mailDao.getMailsForUnifiedInbox(
                MailListRepository.getIsUnreadFlags(mailFilters),
                MailListRepository.getHasAttachmentsFlags(mailFilters),
                MailListRepository.getIsFavoriteFlags(mailFilters)
            )
        } else {
            mailDao.getMailsForFolder(
                accountId,
                folderId,
                MailListRepository.getIsUnreadFlags(mailFilters),
                MailListRepository.getHasAttachmentsFlags(mailFilters),
                MailListRepository.getIsFavoriteFlags(mailFilters)
            )
        }
    }

    /**
     * With an id only observers of that single mail are notified; with null the URI for all mails
     * is used.
     */
    private fun notifyUpdates(mailId: Long? = null) {

        val mailsUri = mailId?.let {
            getSingleMailUri(authority, it)
        } ?: getMailUri(authority)

        context.contentResolver.notifyChange(mailsUri, null)
    }

    /**
     * Returns the URI it notified so the caller can reuse it, for example to register an observer.
     */
    fun notifyMailStarredState(): Uri {
        val mailStarredUri = getMailStarredUri(authority)
        context.contentResolver.notifyChange(
            mailStarredUri,
            null
        )
        return mailStarredUri
    }

    fun notifyMailStarredStateExtended() {
        context.contentResolver.notifyChange(getMailStarredExtendedViewUri(authority), null)
    }

    fun getNumberOfSyncedMails(accountUuid: String, folderId: Long): Int =
        mailDao.getNumberOfSyncedMails(accountUuid, folderId)

    /**
     * Nullable; the DAO's result is returned as it is, so callers must handle the case with no
     * value.
     */
    fun getSyncPointDateMillis(accountUuid: String, folderId: Long): Long? {
        return mailDao.getSyncPointDateMillis(accountUuid, folderId)
    }

    fun getSyncPointDateMillisIncludingHiddenMails(accountUuid: String, folderId: Long): Long? {
        return mailDao.getSyncPointDateMillisIncludingHiddenMails(accountUuid, folderId)
    }

    /**
     * Trims a folder down to the mails it should keep. For example, if three mails are past the
     * limit and one is starred, the starred one is hidden and the other two are deleted.
     */
    fun removeRemovableMessagesOutsideOfSyncInterval(
        accountUuid: String,
        folderId: Long,
        maxMailsToKeepInSync: Int,
    ) {
        val mailsIdsAndStarred = getRedundantMails(accountUuid, folderId, maxMailsToKeepInSync)

        // Returns early, so no transaction is opened when nothing exceeds the limit.
        if (mailsIdsAndStarred.isEmpty()) return

        // Hiding the starred mails and deleting the rest run in one transaction, so readers see
        // either the state before or the state after, never a half-trimmed folder.
        runInTransaction {
            val mailsIdsToBeDeleted = mutableListOf<Long>()
            mailsIdsAndStarred.forEach {
                // Starred mails are kept in the database but marked unsynced and invisible, and
                // observers of each one are notified.
                if (it.isStarred) {
                    Timber.d("While calculating redundant emails we hide mail: %s", it.id)
                    updateMailSyncedState(it.id, false, false)
                    notifyUpdates(it.id)
                } else {
                    mailsIdsToBeDeleted.add(it.id)
                }
            }
            Timber.d("Sync wants to remove redundant emails: %s", mailsIdsToBeDeleted.size)
            // Deleted in batches of 950; an empty list makes no DAO call.
            deleteMailsByIds(mailsIdsToBeDeleted)
        }
    }

    fun getSyncedMailIds(uuid: String, id: Long): List<MailIdEntity> {
        return mailDao.getSyncedMailIds(uuid, id)
    }

    fun getExistingRemoteMailUids(folderId: Long, messageUids: List<String>): List<String> {
        val results = mutableListOf<String>()

        // Uids are distinct only within each batch. If the same uid appears in two batches of the
        // input, it can come back twice.
        messageUids.chunked(950) { chunk ->
            results.addAll(mailDao.getSpecificDistinctRemoteMailUids(folderId, chunk))
        }

        return results
    }

    /**
     * Maps each emitted entity to a Mail and drops an emission equal to the one before it.
     */
    fun getMailUpdatesFlowable(id: Long): Flowable<Mail> {
        return mailDao.getByIdFlowable(id)
            .map {
                it.toMail()
            }
            .distinctUntilChanged()
    }

    fun getFolderMailUpdatesFlowByFolder(folderId: Long): Flow<List<MailListEntity>> {
        return mailDao.getMailsByFolderIdFlow(folderId).distinctUntilChanged()
    }

    fun getFolderMailUpdatesFlowByAccount(accountId: Long): Flow<List<MailListEntity>> {
        // Repeated equal lists are dropped first, and only then is handleUnknownFolder applied.
        return mailDao.getMailsByAccountIdFlow(accountId).distinctUntilChanged().handleUnknownFolder()
    }

    fun getFolderMailUpdatesFlow(): Flow<List<MailListEntity>> {
        return mailDao.getMailsFlow().distinctUntilChanged()
    }

    fun setMessagesHidden(mailIds: Set<Long>, hiddenSwipeDeleted: Int) {
        // Each batch from the Set is turned into an array because the DAO takes an array of ids.
        mailIds.chunked(950) { items ->
            mailDao.updateMailsHiddenState(
                items.toTypedArray(),
                hiddenSwipeDeleted
            )
        }
    }

    fun getInboxAdsByFolder(accountId: Long, folderId: Long): List<MailEntity> {
        return mailDao.getInboxAdsByFolderId(accountId, folderId)
    }

    fun deleteAllInboxAds() = mailDao.deleteAllInboxAds()

    fun getNewMailsInSyncedFolder(accountId: Long, lastChecked: Long): List<NotificationMail> =
        mailDao.getNewMailsInSyncedFolder(accountId, lastChecked)
            .map(NotificationMail::fromNotificationMail)

    /**
     * Returns the row ids that insert-or-replace produced for the entities.
     */
    fun insertList(entities: List<MailEntity>): List<Long> = mailDao.insertOrReplaceList(entities)

    fun updateMailAnsweredState(mailId: Long, state: Boolean) =
        mailDao.updateMailAnsweredState(mailId, state)

    fun updateMailForwardedState(mailId: Long, state: Boolean) =
        mailDao.updateMailForwardedState(mailId, state)

    fun updateInboxAdAsRead(inboxAdUid: String) = mailDao.updateInboxAdReadState(inboxAdUid, false)

    fun updateMailUnread(mailIds: List<Long>, isUnread: Boolean) =
        mailDao.updateMailUnreadState(mailIds, isUnread)

    /**
     * Virtual folders use a separate DAO query; both queries get the account and the folder's id.
     */
    fun getAllMessagesWithPreviewToDownload(accountId: Long, folder: Folder): List<MailEntity> {
        return if (!folder.isVirtual) {
            mailDao.getAllMessagesWithPreviewToDownload(accountId, folder.folderId)
        } else {
            mailDao.getAllMessagesWithPreviewToDownloadForVirtualFolder(
                accountId,
                folder.folderId
            )
        }
    }

    /**
     * Uid overload: the uid list is queried in batches of 950 and the results are joined in order.
     */
    fun getAllMessagesWithPreviewToDownload(
        accountId: Long,
        mailUids: List<String>
    ): List<MailEntity> {
        val mailList: MutableList<MailEntity> = ArrayList()

        mailUids.chunked(950) { chunk ->
            mailList.addAll(mailDao.getAllMessagesWithPreviewToDownload(accountId, chunk))
        }

        return mailList
    }

    fun updatePreviewText(
        mailId: Long,
        textBody: String,
        preview: String,
        previewStatus: Int
    ) {
        mailDao.updateMailPreview(mailId, textBody, preview, previewStatus)
    }

    fun updateMailHTMLBody(
        mailId: Long,
        localBodyUri: String,
        mailBodyState: Int,
        hasImages: Boolean
    ) {
        // After the body fields are stored, observers of that single mail are notified so open
        // views can reload.
        mailDao.updateMailHTMLBodyState(
            mailId,
            localBodyUri,
            mailBodyState,
            hasImages,
        )

        context.contentResolver.notifyChange(
            getSingleMailUri(authority, mailId),
            null
        )
    }

    fun updateMailBodyState(mailId: Long, mailBodyState: Int) {
        mailDao.updateMailBodyState(mailId, mailBodyState)

        context.contentResolver.notifyChange(
            getSingleMailUri(authority, mailId),
            null
        )
    }

    /**
     * The default set holds both true and false, so every favourite is counted whether read or
     * unread; pass setOf(true) to count only unread ones.
     */
    fun getFavouriteMailsCount(
        accountUid: String,
        isUnread: Set<Boolean> = setOf(true, false),
    ): Int {
        return mailDao.getFavouriteMailsCount(accountUid, isUnread)
    }

    fun updateAttachmentFlag(mailId: Long, hasAttachments: Boolean) =
        mailDao.updateMailAttachmentFlag(mailId, hasAttachments)

    fun deleteAllSwipedInboxAdsForAccount(accountId: Long): Boolean {
        // True when the DAO reports at least one deleted row.
        return mailDao.deleteAllSwipedInboxAdsForAccount(accountId, "1", MessageType.EMAIL.text) > 0
    }

    fun areInboxAdsHidden(accountUuid: String): Boolean {
        return mailDao.areInboxAdsHidden(accountUuid) > 0
    }

    /**
     * Deletes stored ads in this folder that the current list no longer contains, and removes from
     * existingInboxAds, which the caller owns and this method changes, each entry that is already
     * stored. For example, with existing {A, B} and stored ads A and C in the folder, C is deleted
     * and A is removed from the list, leaving B. A stored ad from another folder takes the else
     * branch; if no entry matches its uid, nothing happens.
     */
    fun removeOldInboxAdsForFolder(
        existingInboxAds: MutableList<InboxAdData>,
        folderId: Long,
        inboxAdsByFolder: List<MailEntity>
    ) {
        val inboxAdsIdsToBedeleted: MutableList<Long> = mutableListOf()
        val inboxAdsUuids = existingInboxAds.map { it.uuid }.toSet()

        for (inboxAd in inboxAdsByFolder) {
            if (!inboxAdsUuids.contains(inboxAd.remoteMailUid) && inboxAd.folderId == folderId) {
                inboxAdsIdsToBedeleted.add(inboxAd.id)
            } else {
                val existingInboxAd = existingInboxAds.firstOrNull {
                    it.uuid == inboxAd.remoteMailUid
                }

                if (existingInboxAd != null) {
                    existingInboxAds.remove(existingInboxAd)
                }
            }
        }
        deleteMailsByIds(inboxAdsIdsToBedeleted)
    }

    fun getMailsByFolderIdAndAccountUid(folderId: Long, accountUid: String): List<MailEntity> {
        return mailDao.getMails(folderId, accountUid)
    }

    /**
     * The uuid may be null and is passed to the DAO as it is; ids are queried in batches of 950.
     */
    fun getMailsByIds(uuid: String?, mailsForVirtualFolder: List<Long>): List<MailEntity> {
        val mailList: MutableList<MailEntity> = ArrayList()
        mailsForVirtualFolder.chunked(950) { chunk ->
            mailList.addAll(mailDao.getMailsByIds(uuid, chunk))
        }
        return mailList
    }

    fun getFolderTypesForMailIds(mailIds: Set<Long>): List<Int> {
        return mailDao.getFolderTypesForMailIds(mailIds.toList())
    }

    /**
     * Expects the mail to exist. An empty DAO result makes the index 0 read throw
     * IndexOutOfBoundsException.
     */
    fun getFolderTypeForMailId(mailId: Long): Int {
        return getFolderTypesForMailIds(setOf(mailId))[0]
    }
}
