/*
 * Deletes a set of mails for one account in two phases. Before queueing, preQueueStep hides the
 * mails, moves them to the destination folder unless trash is skipped, and adjusts folder counts
 * in advance. Later, onExecute removes local rows or sends a server delete command, choosing by
 * the source folder type. On a FAILED result, onError unhides the mails, moves them back,
 * publishes an error and reverses the count adjustment. A lone inbox ad skips all of this: it goes
 * to the ad deleter before queueing and is only deleted locally at execution.
 */
package com.meltarix.portal.queue.delete

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.inboxad.InboxAdDeleter
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.operation.OperationHelper
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.commands.QueueException
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.MailListItemTypeHelper
import com.meltarix.portal.database.MailProviderBatchOperation
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.event.stream.AppMessageLocation
import com.meltarix.portal.event.stream.ErrorAppMessageTemplate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.FolderCountsUpdater
import com.meltarix.portal.queue.MailOperations

import de.web.mobile.android.mail.R

import timber.log.Timber

/**
 * batchOperation defaults to a new instance, so each operation collects its count updates in its
 * own batch unless one is passed in.
 */
class DeleteMailsOperation(
    data: DeleteMailsOperationData,
    private val messageDispatcher: AppMessageDispatcher,
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
    private val mailProviderClient: MailProviderClient,
    private val commandsProvider: CommandsProvider,
    private val inboxAdDeleter: InboxAdDeleter,
    private val preferences: Preferences,
    private val virtualFolderCountHelper: VirtualFolderCountHelper,
    private val batchOperation: MailProviderBatchOperation = MailProviderBatchOperation()
) : Operation<DeleteMailsOperationData>(data) {

    private val folderCountsUpdater = FolderCountsUpdater(folderRepository)

    /**
     * Only a FAILED result is rolled back. For any other result this method only logs, so the
     * mails stay hidden where preQueueStep left them.
     */
    override fun onError(operationResult: OperationResult) {
        Timber.w(
            operationResult.exception, "Operation failed")

        if (operationResult is OperationResult.FAILED) {
            // unhide mails and move them back to source folder
            mailProviderClient.setMessageHidden(data.mailIds.toLongArray(), 0)
            mailProviderClient.moveMessagesById(
                data.accountId,
                data.mailIds.map { it.toString() }.toTypedArray(),
                data.sourceFolderId
            )
            // The plural resources are chosen by the number of mails, so 3 mails select the plural
            // form for 3.
            messageDispatcher.publishTemplatedError(
                data.accountId,
                AppMessageLocation.MAIL_LIST,
                ErrorAppMessageTemplate(
                    amountElements = data.mailIds.size,
                    subjectTextResId = R.plurals.operation_queue_subject_mail,
                    operationTextResId = R.plurals.operation_queue_operation_delete,
                    errorDescResId = R.string.operation_queue_server_error,
                    errorUserActionResId = R.string.operation_queue_user_action_retry_later
                )
            )
            // Passing true builds the count maps with isPreQueueStep false and inverts the type 9
            // and type 3 overrides, which reverses what preQueueStep applied.
            adaptFolderCountsOptimistically(onPreviousOperationFailed = true)
        }
    }

    /**
     * Hiding comes first, so a single inbox ad is hidden as well. The ad path then returns before
     * any move or count change.
     */
    override fun preQueueStep() {
        // hide all mails
        mailProviderClient.setMessageHidden(data.mailIds.toLongArray(), 1)
        runIfSingleAdSelected {
            inboxAdDeleter.deleteInboxAd(it)
            // This non-local return leaves preQueueStep itself, which works only because
            // runIfSingleAdSelected is inline.
            return
        }
        // With skipTrashFolder set, the mails stay in their folder and are only hidden.
        if (!data.skipTrashFolder) {
            // move mails to destination folder
            mailProviderClient.moveMessagesById(
                data.accountId,
                data.mailIds.map { it.toString() }.toTypedArray(),
                data.destinationFolderId
            )
        }

        adaptFolderCountsOptimistically()
    }

    override val type: OperationType = MailOperations.DELETE

    /**
     * The batch is a shared field used by both preQueueStep and onError. reset clears entries from
     * any earlier call, and nothing is written until commit. Both maps come from the same builder,
     * once for all selected mails and once for the unread ones.
     */
    private fun adaptFolderCountsOptimistically(onPreviousOperationFailed: Boolean = false) {
        batchOperation.reset()
        val selectedMailIds = data.mailIds.toLongArray()
        val selectedMails: List<Mail> = mailProviderClient.getMails(selectedMailIds, RoomMailProvider.MAIL_VIRTUAL_FOLDER_PROJECTION)
        val selectedUnreadMails: List<Mail> = selectedMails.filter { it.isUnread }
        val totalCountDiffsMap = folderCountsUpdater.createFolderCountMap(
            data = data,
            accountId = data.accountId,
            selectedMails = selectedMails,
            virtualFolderCountHelper = virtualFolderCountHelper,
            isPreQueueStep = !onPreviousOperationFailed
        )
        val unreadCountDiffsMap = folderCountsUpdater.createFolderCountMap(
            data = data,
            accountId = data.accountId,
            selectedMails = selectedUnreadMails,
            virtualFolderCountHelper = virtualFolderCountHelper,
            isPreQueueStep = !onPreviousOperationFailed
        )

        // This counts the starred mails among the selection, e.g. 5 selected mails with 2 starred
        // give 2.
        val currentMailCount = selectedMails.count { it.isStarred }
        computeNewCountForTotal(
            countDiffsMap = totalCountDiffsMap,
            currentSelectedFavoriteMailCount = currentMailCount,
            onPreviousOperationFailed = onPreviousOperationFailed
        )

        // This counts mails that are both unread and starred, e.g. 1 of the 5 gives 1 for the
        // unread adjustment.
        val currentUnreadMailCount = selectedUnreadMails.count { it.isStarred }
        computeNewCountForUnread(
            countDiffsMap = unreadCountDiffsMap,
            currentSelectedFavoriteMailCount = currentUnreadMailCount,
            onPreviousOperationFailed = onPreviousOperationFailed
        )

        // The commit comes after both count types are queued, so total and unread updates are
        // written together.
        batchOperation.commit()
    }

    /**
     * The map entries for the type 9 and type 3 folders are replaced, not added to. With 4 mails
     * of which 2 are starred, the pre-queue values are -2 for type 9 and +4 for type 3. After a
     * failure they are +2 and -4.
     */
    private fun computeNewCountForTotal(
        countDiffsMap: HashMap<Folder, Int>,
        currentSelectedFavoriteMailCount: Int,
        onPreviousOperationFailed: Boolean
    ) {
        // folder type 9 is adjusted by the number of starred mails
        val selectedFolderId = folderRepository.getFolderId(data.accountId, 9)
        // When the account has no folder of this type, the map entry stays as the builder set it.
        selectedFolderId?.let {
            countDiffsMap[Folder.withFolderId(selectedFolderId.toLong(), false)] =
                if (!onPreviousOperationFailed) -currentSelectedFavoriteMailCount else currentSelectedFavoriteMailCount
        }
        // The type 3 total changes only when the mails were actually moved.
        if (!data.skipTrashFolder) {
            val selectedDeleteFolderId = folderRepository.getFolderId(data.accountId, 3)
            selectedDeleteFolderId?.let {
                countDiffsMap[Folder.withFolderId(selectedDeleteFolderId.toLong(), false)] =
                    if (onPreviousOperationFailed) -data.mailIds.size else data.mailIds.size
            }
        }

        folderCountsUpdater.addToBatchOperation(
            countDiffsMap,
            batchOperation,
            FolderCountsUpdater.FolderCountType.TOTAL,
            folderRepository)
    }

    /**
     * Only the type 9 entry is overridden here. The unread count of the type 3 folder keeps
     * whatever the builder produced.
     */
    private fun computeNewCountForUnread(
        countDiffsMap: HashMap<Folder, Int>,
        currentSelectedFavoriteMailCount: Int,
        onPreviousOperationFailed: Boolean
    ) {
        val selectedFolderId = folderRepository.getFolderId(data.accountId, 9)
        selectedFolderId?.let {
            countDiffsMap[Folder.withFolderId(selectedFolderId.toLong(), false)] =
                    if (!onPreviousOperationFailed) -currentSelectedFavoriteMailCount else currentSelectedFavoriteMailCount
        }
        folderCountsUpdater.addToBatchOperation(
            countDiffsMap,
            batchOperation,
            FolderCountsUpdater.FolderCountType.UNREAD,
            folderRepository
        )
    }

    @Throws(CommandException::class)
    override fun onExecute(): OperationResult {
        // A missing account fails at once, without a retry.
        val account: Account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")

        // The lambda's return ends onExecute with SUCCESS. A single inbox ad is only removed
        // locally and never sent to the server.
        runIfSingleAdSelected {
            mailRepository.deleteMailsByIds(listOf(it.id))
            return OperationResult.SUCCESS()
        }

        return try {
            val folder: MailFolder? = folderRepository.getMailFolder(data.sourceFolderId)
            if (folder != null) {
                executeDelete(folder, account)
                OperationResult.SUCCESS()
            } else {
                OperationResult.FAILED("Folder was null or was FOLDER_ID_INVALID")
            }
        } catch (e: QueueException) {
            // FAILED makes onError roll back. Otherwise a RETRY is returned, with a scheduling
            // flag that OperationHelper derives from the exception.
            if (e.isPermanentFailure) {
                OperationResult.FAILED("Could not delete mails", e)
            } else {
                OperationResult.RETRY("Could not delete mails currently will retry", e, OperationHelper.shouldScheduleForInternet(e))
            }
        }
    }

    @Throws(CommandException::class)
    private fun executeDelete(sourceFolder: MailFolder, account: Account) {
        // A type 4 source folder only has its rows deleted locally, and no server command is sent.
        if (sourceFolder.type == 4) {
            mailRepository.deleteMailsByIds(data.mailIds)
        } else {
            val isDeleteInTrash = sourceFolder.type == 3
            val isDeleteInSpam = sourceFolder.type == 5
            // Trashing happens only when the source is neither type 3 nor type 5 and trash is not
            // skipped. For example, a type 5 source gives false, so the server deletes without
            // trashing and the local rows are removed.
            val shouldTrash = !isDeleteInTrash && !isDeleteInSpam && !data.skipTrashFolder

            // split into mails only stored locally and mails known to the server
            val (localMails, serverMails) = mailProviderClient.getMails(data.mailIds.toLongArray())
                .partition { mail: Mail -> mail.uid.startsWith("K9LOCAL:") }

            // Without trashing, the local rows are removed after the server command succeeds. With
            // trashing they are kept, because the pre-queue step already moved them. Rows go by their
            // own ids: another account may hold a mail of the same uid.
            if (serverMails.isNotEmpty()) {
                // The command takes uids, not row ids. If doCommand throws, the row deletion below
                // is skipped, and the rows stay in place for rollback or retry.
                commandsProvider.getDeleteMessagesCommand(account, serverMails.map { it.uid }, shouldTrash).doCommand()
                if (!shouldTrash) mailRepository.deleteMailsByIds(serverMails.map { it.id })
            }

            // Local-only mails never reach the server. Their rows are deleted even when
            // shouldTrash is true.
            if (localMails.isNotEmpty()) {
                mailRepository.deleteMailsByIds(localMails.map { it.id })
            }
        }
    }

    /**
     * The block runs only when exactly one id is selected, that mail exists and it is an inbox ad.
     * Because the function is inline, a return inside the block leaves the caller.
     */
    private inline fun runIfSingleAdSelected(block: (Mail) -> Unit) {
        if (data.mailIds.size != 1) return
        val mail =
            mailRepository.getMail(data.mailIds.first()) ?: return
        if (MailListItemTypeHelper.isInboxAd(mail)) {
            block(mail)
        }
    }

}
