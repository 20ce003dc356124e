/*
 * Pages through a server-side search for a virtual folder, stores each returned header in its real
 * folder, and reconciles the local virtual list against each page. sync starts from offset zero
 * with the initial page size, and loadMore continues from the running count in
 * numberOfLoadedItems. Each page is fetched and persisted by syncNextPage, then
 * updateLocalMailItems compares local items in the same window with the returned URIs. The two
 * state fields are shared across calls, and reconciliation is skipped whenever the page fetch set
 * lastSearchFailed. Subclasses supply the query through generateJsonBody.
 */
package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.mailsync.sync.FolderSync
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import timber.log.Timber

/**
 * Paging state lives in the instance, so sync and loadMore calls on the same instance share one
 * offset.
 */
abstract class BaseVirtualFolderSync(
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
    private val syncPreferences: SyncPreferences,
    private val textBodyDownloader: TextBodyDownloader,
    private val restMessageHeaderPersister: RestMessageHeaderPersister,
    private val conversionHelper: ConversionHelper = ConversionHelper.getInstance(),
    private val searchRequestExecutor: SearchRequestExecutor
) : FolderSync {

    /**
     * Offset passed to generateJsonBody; syncNextPage grows it by each successful page's result
     * count.
     */
    private var numberOfLoadedItems = 0

    /**
     * Set when the most recent syncNextPage threw; callers then skip reconciliation, because the
     * empty result would otherwise make every local mail look missing.
     */
    private var lastSearchFailed = false

    override fun preSync(account: MailSyncAccount, folderId: Long): Boolean {
        numberOfLoadedItems = 0
        return true
    }

    override fun sync(account: MailSyncAccount, virtualFolderId: Long) {
        // Restarts the search at offset 0 for a fresh sync.
        numberOfLoadedItems = 0
        val newMailsUris = syncNextPage(account, virtualFolderId, initialPageSize)
        if (!lastSearchFailed) {
            updateLocalMailItems(mailRepository.getVirtualMailItems(account.accountId, virtualFolderId, pageSize = initialPageSize), newMailsUris, account)
        }
        // After the reset this equals the first page's size, e.g. 50 returned URIs leave an offset
        // of 50 for the next loadMore.
        numberOfLoadedItems = newMailsUris.size
        folderRepository.updateFolderIsRefreshing(virtualFolderId, false)
    }

    override fun loadMore(account: MailSyncAccount, virtualFolderId: Long) {
        val newMailsUris = syncNextPage(account, virtualFolderId, pageSize)
        // syncNextPage has already added this page's count, so subtracting it gives where this
        // page started, e.g. 50 loaded plus 25 new is 75, and 75 - 25 = 50; local items are then
        // read from that offset with the same page size.
        val localOffset = numberOfLoadedItems - newMailsUris.size
        Timber.d("localNumberOfMails: local offset = $localOffset")
        val numberOfLocalMails = mailRepository.getVirtualMailItems(account.accountId, virtualFolderId, localOffset, pageSize)
        if (!lastSearchFailed) {
            updateLocalMailItems(numberOfLocalMails, newMailsUris, account)
        }
        folderRepository.updateFolderIsRefreshing(virtualFolderId, false)
    }

    /**
     * Local items missing from the remote page are deleted directly when not synced; synced ones are
     * searched for by id first and only deleted if the server no longer returns them.
     */
    @Synchronized
    private fun updateLocalMailItems(localMailItems: List<VirtualMailItem>, remoteMailUris: List<String>, account: MailSyncAccount) {
        // Uids to delete locally, filled directly for unsynced mails and later with synced ones
        // the by-id search does not return.
        val removeRemoteUids = ArrayList<String>()
        val searchForUids = ArrayList<String>()
        for (localMail in localMailItems) {
            if (!remoteMailUris.contains(localMail.uid)) {
                if (!localMail.isSynced) {
                    removeRemoteUids.add(localMail.uid)
                } else {
                    searchForUids.add(localMail.uid)
                }
            }
        }
        // Synced mails missing from the page are looked up by id in a single query capped at
        // SEARCH_LIMIT; any hits are also persisted through processReceivedMessages.
        if (!searchForUids.isEmpty()) {
            Timber.d("localNumberOfMails : mail to search  " + searchForUids.size + " item")
            val query = SearchByMailIdTermBuilder.generateCompositeMailQueryRepresentation(searchForUids, SEARCH_LIMIT)
            val folderMailsMap = searchRequestExecutor.searchForMessages(account.accountUuid, query)
            val messages = ArrayList<RestMessageHeaderResponse>()
            for ((_, value) in folderMailsMap) {
                messages.addAll(value)
            }
            val newUids = ArrayList<String>(messages.size)
            for (message in messages) {
                newUids.add(message.mailURI)
            }
            // Set difference: searching a, b and c when only b comes back deletes a and c.
            val uidsToDelete = searchForUids - newUids
            removeRemoteUids.addAll(uidsToDelete)
            processReceivedMessages(account, folderMailsMap)
        }
        if (!removeRemoteUids.isEmpty()) {
            mailRepository.deleteMailsByRemoteUids(account.accountUuid, removeRemoteUids)
        }
    }

    @Synchronized
    private fun syncNextPage(account: MailSyncAccount, virtualFolderId: Long, pageSize: Int): List<String> {
        Timber.v("syncNextPage(%s, %s, %s)", account, virtualFolderId, pageSize)
        Timber.v("numberOfLoadedItems before next page: %s", numberOfLoadedItems)

        val uids: MutableList<String> = ArrayList()
        // Cleared before each fetch so the flag reflects only this page.
        lastSearchFailed = false
        try {
            val folderMailsMap = searchRequestExecutor.searchForMessages(
                account.accountUuid,
                generateJsonBody(numberOfLoadedItems, pageSize, account.accountId)
            )
            processReceivedMessages(account, folderMailsMap)

            val newMessages = folderMailsMap.values.flatten()
            val newUids = ArrayList<String>(newMessages.size)
            for (message in newMessages) {
                newUids.add(message.mailURI)
            }
            uids.addAll(newUids)
            // Only reached on success; on an exception uids stays empty and the offset is
            // unchanged.
            numberOfLoadedItems += uids.size
            // The last-sync time is only updated when the search succeeded.
            folderRepository.updateFolderLastSync(virtualFolderId, System.currentTimeMillis())
        } catch (e: Exception) {
            lastSearchFailed = true
            Timber.e(e, "Could not search in account: %s", account.accountUuid)
        }
        Timber.v("numberOfLoadedItems after page: %s", numberOfLoadedItems)
        return uids
    }

    // A mail counts as synced when it is not older than the folder's sync point.
    private fun flagExistingMailsAsSynced(folderId: Long, headerList: List<RestMessageHeaderResponse>, syncPointMillis: Long) {
        for (messageHeader in headerList) {
            val mail = mailRepository.getMail(folderId, messageHeader.getMailURI())
            if (mail != null) {
                // When the folder has no sync point, syncPointMillis is Long.MAX_VALUE, so no mail
                // counts as synced.
                val isSynced = mail.getInternalDate() >= syncPointMillis
                val mailId = mail.getId()!!
                // Writes only when the state changes, passing the same value for both flags.
                if (mail.isSynced() != isSynced) {
                    mailRepository.updateMailSyncedState(mailId, isSynced, isSynced)
                }
            }
        }
    }

    private fun processReceivedMessages(account: MailSyncAccount, folderMailsMap: Map<String, List<RestMessageHeaderResponse>>) {
        for ((folderPath, headerList) in folderMailsMap) {
            val folderId = conversionHelper.getFolderId(account.accountUuid, folderPath)
            // A missing sync point falls back to Long.MAX_VALUE, which makes every mail older than
            // it.
            val syncPointMillis = mailRepository.getSyncPointDateMillis(account.accountUuid, folderId) ?: Long.MAX_VALUE
            restMessageHeaderPersister.insertMailsFromSearchIntoFolder(account.accountId, account.accountUuid, folderId, headerList, syncPointMillis)
            flagExistingMailsAsSynced(folderId, headerList, syncPointMillis)
            downloadMessagesTextBody(account.accountUuid, account.accountId, folderId)
        }
        // One notification is sent after all folders in the map have been processed.
        mailRepository.notifyUpdatesExtended()
    }

    private fun downloadMessagesTextBody(accountUuid: String, accountId: Long, folderId: Long) {
        // Download failures are logged and swallowed, so one folder's error does not abort the
        // remaining folders or the page.
        try {
            textBodyDownloader.download(accountUuid, accountId, Folder.withFolderId(folderId, false))
        } catch (e: Exception) {
            Timber.e(e, "Error while downloading body previews")
        }
    }

    /**
     * The debug override replaces both the initial and the later page size with the same value.
     */
    private val initialPageSize: Int
        get() = if (syncPreferences.isDebugOverrideEnabled) syncPreferences.debugPageSize else INITIAL_PAGE_SIZE

    private val pageSize: Int
        get() = if (syncPreferences.isDebugOverrideEnabled) syncPreferences.debugPageSize else PAGE_SIZE

    /**
     * Builds the search for one page; numberOfItemsLoaded is the server-side offset and pageSize
     * is the count requested.
     */
    abstract fun generateJsonBody(numberOfItemsLoaded: Int, pageSize: Int, accountId: Long): CompositeMailQueryRepresentation

    companion object {
        const val INITIAL_PAGE_SIZE = 50
        const val PAGE_SIZE = 25

        /**
         * Maximum results for the by-id recheck query in updateLocalMailItems.
         */
        private const val SEARCH_LIMIT = 100
    }
}
