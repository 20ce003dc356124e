/*
 * Moves mails between folders through the operation queue, applying the move and its folder counts
 * locally first and undoing both if the server move ends as FAILED. preQueueStep adjusts counts in
 * the source-to-destination direction and moves the mails in MailRepository. onExecute sends the
 * move command to the server. onError, on FAILED only, adjusts counts in the reverse direction,
 * moves the mails back to sourceFolderId through MailProviderClient and publishes an error. Count
 * changes collect in the shared batchOperation, which each adaptFolderCountsOptimistically call
 * resets, fills with TOTAL and UNREAD entries and commits.
 */
package com.meltarix.portal.queue.move

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.operation.OperationHelper
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.commands.QueueException
import com.meltarix.portal.commands.mail.rest.CommandResult
import com.meltarix.portal.commands.mail.rest.FolderNotFoundException
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.MailProviderBatchOperation
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.event.stream.AppMessageCategory
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.event.stream.AppMessageLocation
import com.meltarix.portal.event.stream.ErrorAppMessageTemplate
import com.meltarix.portal.queue.FolderCountsUpdater
import com.meltarix.portal.queue.MailOperations

import de.web.mobile.android.mail.R

import timber.log.Timber

class MoveMailsOperation(
    data: MoveMailsOperationData,
    private val messageDispatcher: AppMessageDispatcher,
    private val commandsProvider: CommandsProvider,
    private val mailProviderClient: MailProviderClient,
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
    private val preferences: Preferences,
    private val virtualFolderCountHelper: VirtualFolderCountHelper,
    private val batchOperation: MailProviderBatchOperation = MailProviderBatchOperation()
) : Operation<MoveMailsOperationData>(data) {

    private val folderCountsUpdater = FolderCountsUpdater(folderRepository)

    private fun adaptFolderCountsOptimistically(fromSourceToDest: Boolean) {
        // Reset drops entries left from an earlier call, since the same batch serves both the
        // forward and the reverse adjustment.
        this.batchOperation.reset()
        // Mails are loaded by uid rather than by folder, using the virtual-folder projection, so
        // the same mails are found in either direction.
        val updatedMails =
            mailProviderClient.getMails(
                data.accountId,
                data.mailUids.toTypedArray(),
                RoomMailProvider.MAIL_VIRTUAL_FOLDER_PROJECTION
            )
        // Example: moving 3 mails of which 1 is unread gives the TOTAL pass 3 mails and the UNREAD
        // pass 1.
        val updatedUnreadMails = updatedMails.filter(Mail::isUnread)
        computeNewFolderCount(
            FolderCountsUpdater.FolderCountType.TOTAL, updatedMails, fromSourceToDest)
        computeNewFolderCount(
            FolderCountsUpdater.FolderCountType.UNREAD, updatedUnreadMails, fromSourceToDest)

        // Both count types are written in a single commit.
        this.batchOperation.commit()
    }

    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Operation failed")
        // RETRY results keep the local move and counts; only FAILED undoes them.
        if (operationResult is OperationResult.FAILED) {
            // Counts are reverted while the mails still sit in the destination folder, before they
            // are moved back.
            adaptFolderCountsOptimistically(false)

            mailProviderClient.moveMessages(
                    data.accountId, data.mailUids.toTypedArray(), data.sourceFolderId)

            val queueException = operationResult.exception
            if (queueException is QueueException) {
                // Only a FolderNotFoundException cause gets its own message. Other queue errors
                // get the server error text, non-queue exceptions the network error text.
                if (queueException.cause is FolderNotFoundException) {
                    messageDispatcher.publishTemplatedError(
                        data.accountId,
                        AppMessageLocation.MAIL_LIST,
                        ErrorAppMessageTemplate(
                            data.mailUids.size,
                            R.plurals.operation_queue_subject_mail,
                            R.plurals.operation_queue_operation_move,
                            R.string.operation_queue_folder_not_found_error,
                            R.string.operation_queue_user_action_folder_not_found
                        )
                    )
                } else {
                    messageDispatcher.publishTemplatedError(
                        data.accountId,
                        AppMessageLocation.MAIL_LIST,
                        ErrorAppMessageTemplate(
                            data.mailUids.size,
                            R.plurals.operation_queue_subject_mail,
                            R.plurals.operation_queue_operation_move,
                            R.string.operation_queue_server_error,
                            R.string.operation_queue_user_action_retry_later
                        )
                    )
                }
            } else {
                // Also reached by FAILED results with no exception, such as the missing-account
                // case in onExecute.
                messageDispatcher.publishTemplatedError(
                    data.accountId,
                    AppMessageLocation.MAIL_LIST,
                    ErrorAppMessageTemplate(
                        data.mailUids.size,
                        R.plurals.operation_queue_subject_mail,
                        R.plurals.operation_queue_operation_move,
                        R.string.operation_queue_network_error,
                        R.string.operation_queue_user_action_retry_later
                    )
                )
            }
        }
    }

    @Throws(OperationQueueException::class)
    override fun preQueueStep() {
        val selectedMessages = data.mailUids.toTypedArray()
        val validAccountId = data.accountId
        // A missing account throws instead of returning a result, before any count or mail is
        // changed.
        val account = preferences.getAccount(validAccountId)
            ?: throw OperationQueueException("Account with id: $validAccountId could not be found")
        // Counts are computed from the mails as read before the local move, and only then are the
        // mails moved to destinationFolderId.
        adaptFolderCountsOptimistically(true)
        mailRepository.moveMessages(account.uuid, selectedMessages, data.destinationFolderId)
    }

    override val type: OperationType = MailOperations.MOVE

    private fun computeNewFolderCount(
        folderCountType: FolderCountsUpdater.FolderCountType,
        movedMailSelection: List<Mail>,
        fromSourceToDest: Boolean
    ) {
        // FolderCountsUpdater builds the per-folder map from the given mails and direction; the
        // entries then go into the shared batchOperation, which the caller commits.
        val folderCountMap =
            folderCountsUpdater.createFolderCountMap(
                data,
                data.accountId,
                movedMailSelection,
                virtualFolderCountHelper,
                fromSourceToDest)
        folderCountsUpdater.addToBatchOperation(
            folderCountMap, batchOperation, folderCountType, folderRepository)
    }

    @Throws(CommandException::class)
    override fun onExecute(): OperationResult {
        val account =
            preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")
        return try {
            val result =
                commandsProvider
                    .getMoveMessagesCommand(
                        account.uuid, data.destinationFolderId, data.mailUids)
                    .doCommand()
            // A partial success is still reported as SUCCESS, so nothing is reverted and the user
            // only gets an info message.
            if (result === CommandResult.PARTIAL_SUCCESS) {
                dispatchPartialSuccessMessage()
            }
            OperationResult.SUCCESS()
        } catch (queueException: QueueException) {
            // A permanent failure becomes FAILED and triggers the revert in onError; any other
            // becomes RETRY, with OperationHelper.shouldScheduleForInternet deciding the retry
            // flag from the exception.
            if (queueException.isPermanentFailure) {
                OperationResult.FAILED("Could not move mails", queueException)
            } else {
                OperationResult.RETRY(
                    "Could not move mails currently will retry",
                    queueException,
                    OperationHelper.shouldScheduleForInternet(queueException))
            }
        }
    }

    private fun dispatchPartialSuccessMessage() {
        messageDispatcher.publish(
            data.accountId,
            AppMessageLocation.MAIL_LIST,
            AppMessageCategory.INFO,
            R.string.operation_queue_operation_partially_failed_info_message)
    }
}
