/*
 * Keeps smart (virtual) folders in step with the server by downloading message headers and writing
 * them into the real mail folders those headers belong to. Sync requests go into a shared flow,
 * and one collector started in init handles them one after another on the background dispatcher;
 * loadMore runs on the caller's thread instead. A folder whose lastSynced is 0 gets a bulk insert
 * of up to 25 headers. Later syncs use the stored etag and a sync point to build a change set per
 * real folder, apply it, and then fetch mails missing locally. Failures update the folder's sync
 * state and are tracked by exception class name unless they come from IO.
 */
package com.meltarix.portal.android.mail.mailsync.sync

import android.annotation.SuppressLint
import android.content.Context
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences
import com.meltarix.portal.android.mail.mailsync.exception.ResponseCodeException
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.android.mail.mailsync.tracking.MAILSYNC_DOWNLOAD_MISSING_MAILS_FAILURE
import com.meltarix.portal.android.mail.mailsync.tracking.MAILSYNC_FAILURE
import com.meltarix.portal.android.mail.mailsync.tracking.MAILSYNC_INTERNAL_FAILURE
import com.meltarix.portal.android.mail.mailsync.tracking.MAILSYNC_LOAD_MORE_FAILURE
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator
import com.meltarix.portal.model.Folder
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * FolderSync implementation with an internal constructor; the companion's create supplies
 * SyncPreferences built from a Context and the IO dispatcher.
 */
@Suppress("LongParameterList")
class SmartFolderSync internal constructor(
    private val mailSyncRepository: MailSyncRepository,
    private val syncPreferences: SyncPreferences,
    private val syncChangeSetCalculator: SyncChangeSetCalculator,
    private val tracker: Tracker,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val restMessageHeaderPersister: RestMessageHeaderPersister,
    private val mailSyncModuleAdapter: MailSyncModuleAdapter,
    private val downloadSmartFolderMessagesHeadersCommand: DownloadSmartFolderMessagesHeadersCommand,
    private val getSmartFolderMessageIdsCommand: GetSmartFolderMessageIdsCommand,
    backgroundDispatcher: CoroutineDispatcher
) : FolderSync {

    /**
     * One flag shared by all folders: preSync sets it to true and updateMails sets it to false
     * before its nested re-sync, so there is at most one restart per preSync call, whichever
     * folder uses it.
     */
    private var retrySync = true

    /**
     * Keyed by virtual folder id; subsequentSync and loadMore write the repository's synced-mail
     * count here after each successful page.
     */
    private val currentNumberOfMailsMap: MutableMap<Long, Int> = mutableMapOf()

    // Smart inbox folder types, not counting type 16; sizes the sync request buffer
    private val numberOfSmartFolders: Int =
        FolderTypes.smartInboxFolderTypes
        .filterNot { it == 16 }.size

    /**
     * tryEmit never suspends here: if the collector is busy and the buffer of numberOfSmartFolders
     * pending runs is full, the oldest queued request is dropped to make room for the newest.
     */
    private val _syncFlow = MutableSharedFlow<SyncRun>(
        extraBufferCapacity = numberOfSmartFolders,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val syncFlow = _syncFlow.asSharedFlow()

    init {
        // The collector catches every Exception per run so that one failed folder does not end
        // collection for later requests.
        syncFlow
            .onEach { syncRun ->
                try {
                    Timber.d("Start sync for folder %s", syncRun)
                    syncFolderInternal(syncRun.account, syncRun.folderId)
                    Timber.d("Finished sync for folder %s", syncRun)
                } catch (e: Exception) {
                    Timber.e(e, "Error while Syncing:")

                    // IO failures, including those wrapped in a RequestException, are not tracked.
                    // A RequestException without a cause is tracked by its own name.
                    val exception = if (e is RequestException) e.cause ?: e else e
                    if (exception !is IOException) {
                        // Failures that escape syncFolderInternal's own handling are reported
                        // under MAILSYNC_FAILURE with the plain simple class name, with no
                        // response-code suffix.
                        trackMailSyncError(
                            MAILSYNC_FAILURE,
                            exception::class.java.simpleName,
                            syncRun.account.accountId
                        )
                    }
                }
            }
            .launchIn(CoroutineScope(backgroundDispatcher))
    }

    /**
     * Resets the retry allowance for every folder; folderId is not used, and the result is always
     * true.
     */
    override fun preSync(account: MailSyncAccount, folderId: Long): Boolean {
        retrySync = true
        return true
    }

    @SuppressLint("CheckResult")
    override fun sync(account: MailSyncAccount, virtualFolderId: Long) {
        Timber.d("Sync is triggered for folder: %s", virtualFolderId)
        // The result of tryEmit is ignored; with DROP_OLDEST the request is always accepted,
        // though it may push out an older pending one.
        _syncFlow.tryEmit(SyncRun(account, virtualFolderId, false))
    }

    @Suppress("TooGenericExceptionCaught")
    private fun syncFolderInternal(account: MailSyncAccount, virtualFolderId: Long) {
        // A null result means no local virtual folder exists for this id.
        val virtualFolder = virtualFolderRepository.getVirtualFolder(virtualFolderId)

        if (virtualFolder == null) {
            virtualFolderRepository.updateBaseFolderSyncState(virtualFolderId, true)
            // With a null exception unwrapAndTrackSyncException records nothing, so a missing
            // folder only has its base sync state set to true.
            return unwrapAndTrackSyncException(
                MAILSYNC_INTERNAL_FAILURE,
                exception = null,
                accountId = account.accountId
            )
        }
        // Both values are carried into finally so the sync state and tracking are written
        // whichever path the try takes.
        var syncSucceeded = true
        var throwable: Throwable? = null
        try {
            Timber.d(
                "Sync found the sync point: %s for folderId %s name %s",
                virtualFolder.lastSynced,
                virtualFolderId.toString(),
                virtualFolder.name
            )
            // The repository path is chosen by lastSynced alone: 0 means the initial bulk
            // download, any other value means a delta sync.
            if (isInitialSync(virtualFolder)) {
                initialSync(account, virtualFolder)
            } else {
                subsequentSync(account, virtualFolderId, virtualFolder)
            }
        } catch (e: CommandException) {
            // For a CommandException the cause is what gets tracked, with the wrapper used only
            // when there is no cause.
            syncSucceeded = false
            throwable = e.cause ?: e
            Timber.e(e, "Folder sync failed")
        } catch (e: Exception) {
            syncSucceeded = false
            throwable = e
            // Any other failure, including a null sync point hitting a !! in subsequentSync, is
            // also passed to the adapter's device-full handling together with the folder's remote
            // query.
            mailSyncModuleAdapter.handleDeviceFullException(
                account.accountUuid,
                e,
                virtualFolder.remoteQuery
            )
        } finally {
            // Runs after any nested retry inside updateMails has already written its own state, so
            // the outer result is the last one stored.
            virtualFolderRepository.updateBaseFolderSyncState(virtualFolderId, syncSucceeded)
            unwrapAndTrackSyncException(
                MAILSYNC_INTERNAL_FAILURE,
                throwable,
                account.accountId
            )
        }
    }

    /**
     * The first download uses no etag and no sync point, and only the first PAGE_SIZE_INITIAL
     * headers are requested.
     */
    private fun initialSync(
        account: MailSyncAccount,
        virtualFolder: VirtualFolderEntity
    ) {
        val response =
            downloadSmartFolderMessagesHeadersCommand.execute(
                account.accountUuid,
                virtualFolder,
                PAGE_SIZE_INITIAL
            )
        handleInitialSyncResponse(account, virtualFolder, response)
    }

    /**
     * Delta sync: with fewer than 25 synced mails it asks again for the first 25 using the etag,
     * otherwise up to 100 since the sync point. For example, 12 synced mails means a request for
     * 25, and 40 synced mails means a request for 100 starting at the sync point.
     */
    private fun subsequentSync(
        account: MailSyncAccount,
        virtualFolderId: Long,
        virtualFolder: VirtualFolderEntity
    ) {
        val numberOfSyncedMails = virtualFolderRepository.getNumberOfSyncedMails(virtualFolderId)
        val syncPoint = findSyncPoint(virtualFolder)
        // The second branch requires a sync point; if neither repository query finds one, the !!
        // throws.
        val response = if (numberOfSyncedMails < PAGE_SIZE_INITIAL)
            downloadSmartFolderMessagesHeadersCommand.execute(
                account.accountUuid,
                virtualFolder,
                PAGE_SIZE_INITIAL,
                mutableListOf(),
                etag = virtualFolder.etag,
            )
        else downloadSmartFolderMessagesHeadersCommand.execute(
            account.accountUuid,
            virtualFolder,
            MAX_AMOUNT_OF_MAILS,
            mutableListOf(),
            etag = virtualFolder.etag,
            syncPoint!!
        )
        // storeEtag is true here, so a modified response advances the folder's stored etag.
        handleSyncResponse(account, virtualFolder, response, syncPoint, true)

        val newNumber = virtualFolderRepository.getNumberOfSyncedMails(virtualFolderId)
        currentNumberOfMailsMap[virtualFolderId] = newNumber
    }

    /**
     * Prefers the sync point from visible mails and falls back to one that counts hidden mails;
     * the result is null when neither exists.
     */
    private fun findSyncPoint(virtualFolder: VirtualFolderEntity): Long? {
        var syncPoint = mailSyncRepository.getSyncPointDateMillis(virtualFolder.id)
        if (syncPoint == null) {
            syncPoint = mailSyncRepository.getSyncPointDateMillisIncludingHiddenMails(
                virtualFolder.id
            )
        }
        return syncPoint
    }

    @Suppress("TooGenericExceptionCaught")
    override fun loadMore(account: MailSyncAccount, virtualFolderId: Long) {
        // The folder must exist: this !! and the one on syncPoint throw before the try, so the
        // exception reaches the caller without being tracked.
        val virtualFolder = virtualFolderRepository.getVirtualFolder(virtualFolderId)!!
        val syncPoint = findSyncPoint(virtualFolder)
        var throwable: Throwable? = null
        try {
            // Fetches one page of pageSize headers older than the sync point, sending no etag.
            val response = downloadSmartFolderMessagesHeadersCommand.execute(
                account.accountUuid,
                virtualFolder,
                pageSize,
                syncPoint = syncPoint!!
            )
            // storeEtag is false, so a page loaded here never replaces the etag kept for delta
            // syncs.
            handleSyncResponse(account, virtualFolder, response, syncPoint, false)
            val newNumber =
                virtualFolderRepository.getNumberOfSyncedMails(virtualFolderId)
            currentNumberOfMailsMap[virtualFolderId] = newNumber
        } catch (e: CommandException) {
            Timber.e(e, "Load more mails failed")

            throwable = e.cause ?: e
        } catch (e: Exception) {
            mailSyncModuleAdapter.handleDeviceFullException(
                account.accountUuid,
                e,
                virtualFolder.remoteQuery
            )
            throwable = e
        } finally {
            virtualFolderRepository.updateBaseFolderSyncState(virtualFolder.id, false)

            unwrapAndTrackSyncException(
                MAILSYNC_LOAD_MORE_FAILURE,
                throwable,
                account.accountId
            )
        }
    }

    /**
     * A null response returns at once, even before the text-body download. An unmodified response
     * skips the mail update but still downloads text bodies for the virtual folder.
     */
    private fun handleSyncResponse(
        account: MailSyncAccount,
        virtualFolder: VirtualFolderEntity,
        response: RestMessagesHeadersListResponse?,
        syncPoint: Long?,
        storeEtag: Boolean
    ) {
        response ?: return

        if (response.isModified) {
            try {
                val accountUuid = account.accountUuid
                // Ad loading is best effort; its failures are only logged and do not stop the mail
                // update.
                mailSyncModuleAdapter.retrieveInboxAdsForSmartFolderType(accountUuid)
            } catch (e: Exception) {
                Timber.w(e, "exception in loading ads")
            }

            updateMails(response, account, virtualFolder, syncPoint)
            if (storeEtag) {
                virtualFolderRepository.updateFolderEtag(virtualFolder.id, response.etag)
            }
        }
        downloadMessagesTextBody(account.accountUuid, account.accountId, virtualFolder.id)
    }

    /**
     * Builds a change set keyed by folder remote uid from the response and the server's ids since
     * syncPoint, then applies each entry.
     */
    private fun updateMails(
        response: RestMessagesHeadersListResponse,
        account: MailSyncAccount,
        virtualFolder: VirtualFolderEntity,
        syncPoint: Long?
    ) {
        val existingIds: List<String> = getSmartFolderMessageIdsCommand.execute(
            account.accountUuid,
            virtualFolder,
            syncPoint, null
        )
        val changeSet =
            syncChangeSetCalculator.calculateChangeSetForVirtualFolder(
                virtualFolder.remoteUid,
                virtualFolder.id,
                virtualFolder.etag,
                response,
                existingIds.toSet()
            )

        changeSet.keys.forEach {
            val response = changeSet[it]!!
            // The entry keyed by the virtual folder's own uid holds only deletions, which are
            // applied by id; null ids are dropped first.
            if (it == virtualFolder.remoteUid) {
                val filter = response.messagesToDelete.toList().filterNotNull()
                mailSyncRepository.deleteMailsByIds(filter)
            } else {
                // Every other key must match a local mail folder of the account, or the !! throws
                // and the whole sync fails.
                val mailFolder = virtualFolderRepository.getMailFolder(account.accountUuid, it)!!

                restMessageHeaderPersister.updateFolder(
                    account.accountId,
                    account.accountUuid,
                    mailFolder.id,
                    response.messagesToDelete,
                    response.messagesToUpdate,
                    response.messagesToInsert,
                )

                Timber.d(
                    "Subsequent sync results: " +
                        "toInsert: ${response.messagesToInsert.size} " +
                        "toUpdate: ${response.messagesToUpdate.size} " +
                        "toDelete: ${response.messagesToDelete.size}"
                )

                // Restarts the folder sync when the folder is not empty but the change set has
                // nothing to insert or update; retrySync is cleared first so the nested call
                // cannot recurse again.
                if (shouldRetrySync(virtualFolder, response)) {
                    Timber.d("Sync request returned no mails, but the count is not 0, " +
                        "restart initial sync")
                    retrySync = false
                    syncFolderInternal(account, virtualFolder.id)
                }

                // Uses the same server id list as the change set, so missing mails are judged
                // against the same snapshot.
                detectAndDownloadMissingMails(account, mailFolder, existingIds)
            }
        }
    }

    internal fun detectAndDownloadMissingMails(
        account: MailSyncAccount,
        folder: FolderEntity,
        existingRemoteIds: List<String>
    ) {
        // Local uids come from the account as a whole, in the order the repository returns them;
        // calculateMissingMails relies on the first one.
        val localMailUids = virtualFolderRepository.getRemoteMailUuids(account.accountUuid)
        val missingMailUids = calculateMissingMails(localMailUids, existingRemoteIds)
        if (missingMailUids.isNotEmpty()) {
            downloadMissingMails(
                account,
                folder,
                missingMailUids
            )
        }
    }

    internal fun downloadMissingMails(
        account: MailSyncAccount,
        folder: FolderEntity,
        missingMailUids: Collection<String>
    ) {
        try {
            // Returns found mails grouped by folder remote id; other exceptions than
            // CommandException propagate to the sync that called this.
            val mails = mailSyncModuleAdapter.searchForMessages(
                account.accountUuid,
                missingMailUids.toMutableList()
            )
            mails.entries.forEach { (folderRemoteId, mails) ->
                if (folder.remoteUid.endsWith(folderRemoteId)) {
                    Timber.e("Adding mails to folder")
                    restMessageHeaderPersister.insertMailsToFolder(
                        account.accountId,
                        account.accountUuid,
                        folder.id,
                        mails
                    )
                }
            }
        } catch (e: CommandException) {
            Timber.e(e, "Search for missing mails failed")
            val throwable = e.cause ?: e
            // Tracked under its own section; the calling sync carries on as if the search had
            // succeeded.
            unwrapAndTrackSyncException(
                MAILSYNC_DOWNLOAD_MISSING_MAILS_FAILURE,
                throwable,
                account.accountId
            )
        }
    }

    /**
     * True only while retrySync is still set, the virtual folder reports itself as not empty, and
     * the change set inserts and updates nothing; deletions do not affect the decision.
     */
    private fun shouldRetrySync(
        virtualFolder: VirtualFolderEntity,
        response: SyncChangeSet,
    ): Boolean = !virtualFolder.isEmpty() &&
        response.messagesToInsert.isEmpty() &&
        response.messagesToUpdate.isEmpty() && retrySync

    /**
     * Body preview download is best effort: any failure is logged and does not change the sync
     * result.
     */
    private fun downloadMessagesTextBody(accountUuid: String, accountId: Long, folderId: Long) {
        try {
            val folder = Folder.withFolderId(folderId, true)
            mailSyncModuleAdapter.downloadTextBodies(accountUuid, accountId, folder)
        } catch (e: Exception) {
            Timber.e(e, "Error while downloading body previews")
        }
    }

    private fun handleInitialSyncResponse(
        account: MailSyncAccount,
        virtualFolder: VirtualFolderEntity,
        response: RestMessagesHeadersListResponse?,
    ) {
        response ?: return
        Timber.d("Initial sync loaded ${response.mails.size} mails.")
        if (response.hasMails()) {
            val elements = response.mails
            // Groups the headers by the folder identifier in their attributes. For example, 20
            // headers from folder A and 5 from folder B give two inserts and two body downloads.
            val mails = elements.groupByTo(mutableMapOf()) {
                val attribute = it.attribute
                attribute.folderIdentifier
            }

            mails.forEach { (folderRemoteId, restMessages) ->
                val folder = virtualFolderRepository.getMailFolder(account.accountUuid, folderRemoteId)!!
                val folderId = folder.id

                restMessageHeaderPersister.insertMailsToFolder(
                    account.accountId,
                    account.accountUuid,
                    folderId,
                    restMessages
                )

                downloadMessagesTextBody(account.accountUuid, account.accountId, folderId)
            }
        }
        // Runs even when the response has no mails, storing the server total and etag.
        virtualFolderRepository.updateFolderData(
            virtualFolder.id,
            response.totalCount,
            response.etag
        )
    }

    /**
     * The debug page size from preferences replaces PAGE_SIZE (10) only while the debug override
     * is on; it applies only to loadMore.
     */
    private val pageSize: Int
        get() = if (syncPreferences.isDebugOverrideEnabled) syncPreferences.debugPageSize else PAGE_SIZE

    private fun unwrapAndTrackSyncException(
        mailsyncInternalFailure: TrackerSection,
        exception: Throwable?,
        accountId: Long
    ) {
        // A RequestException is replaced by its cause. Unlike the collector in init, a
        // RequestException without a cause therefore records nothing.
        val unwrappedException = if (exception is RequestException) exception.cause else exception
        if (unwrappedException != null && unwrappedException !is IOException) {
            // A response-code failure is tracked with its message appended, so a message X gives
            // "ResponseCodeException_X"; other failures use the bare class name.
            val className: String = if (unwrappedException is ResponseCodeException) {
                "${unwrappedException::class.java.simpleName}_${unwrappedException.message}"
            } else {
                unwrappedException::class.java.simpleName
            }

            trackMailSyncError(
                mailsyncInternalFailure,
                className,
                accountId
            )
        }
    }

    private fun trackMailSyncError(
        section: TrackerSection,
        exception: String,
        accountId: Long
    ) {
        // Reports "errtype=<name>" only while the adapter has error tracking active; otherwise the
        // name is only logged locally.
        if (mailSyncModuleAdapter.isSyncErrorTrackingActive()) {
            tracker.callTracker(accountId, section, "errtype=$exception")
        } else {
            Timber.w(exception, "Unreported mail sync error at %s", section)
        }
    }

    private fun isInitialSync(virtualFolder: VirtualFolderEntity): Boolean {
        return virtualFolder.lastSynced == 0L
    }

    companion object {

        /**
         * Static factory for callers outside the module; it creates SyncPreferences from the given
         * context and runs sync requests on Dispatchers.IO.
         */
        @JvmStatic
        fun create(
            context: Context,
            mailSyncRepository: MailSyncRepository,
            syncChangeSetCalculator: SyncChangeSetCalculator,
            tracker: Tracker,
            virtualFolderRepository: VirtualFolderRepository,
            restMessageHeaderPersister: RestMessageHeaderPersister,
            mailSyncModuleAdapter: MailSyncModuleAdapter,
            downloadSmartFolderMessagesHeadersCommand: DownloadSmartFolderMessagesHeadersCommand,
            getSmartFolderMessageIdsCommand: GetSmartFolderMessageIdsCommand
        ): SmartFolderSync {

            return SmartFolderSync(
                mailSyncRepository,
                SyncPreferences(context),
                syncChangeSetCalculator,
                tracker,
                virtualFolderRepository,
                restMessageHeaderPersister,
                mailSyncModuleAdapter,
                downloadSmartFolderMessagesHeadersCommand,
                getSmartFolderMessageIdsCommand,
                Dispatchers.IO,
            )
        }

        /**
         * Default loadMore page size when no debug override is set.
         */
        const val PAGE_SIZE = 10
        private const val PAGE_SIZE_INITIAL = 25
        private const val MAX_AMOUNT_OF_MAILS = 100
        const val SEARCH_LIMIT: Int = 100

        /**
         * Returns server ids at or after the position of the first local uid that this folder
         * lacks locally, keeping server order. For example, local [b, c] and remote [a, b, c, d]
         * give index 1, so [b, c, d] minus {b, c} is [d]. If local [x] is not in remote [a, b],
         * indexOf gives -1, which is clamped to 0, so the result is [a, b]. An empty list on
         * either side gives an empty result.
         */
        fun calculateMissingMails(
            localMailUids: List<String>,
            existingRemoteIds: List<String>
        ): List<String> {
            return if (localMailUids.isNotEmpty() && existingRemoteIds.isNotEmpty()) {
                val max = kotlin.math.max(0, existingRemoteIds.indexOf(localMailUids.first()))
                existingRemoteIds.subList(
                    max,
                    existingRemoteIds.size
                ) - localMailUids.toSet()
            } else {
                ArrayList()
            }
        }
    }
}
