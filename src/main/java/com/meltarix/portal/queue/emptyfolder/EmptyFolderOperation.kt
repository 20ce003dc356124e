/*
 * Empties an account's spam or trash folder on the server as a queued operation, hiding the
 * folder's mails locally first and showing them again if the operation ends as FAILED.
 * preQueueStep loads the mails for sourceFolderId and accountId and marks them hidden with flag 1.
 * onExecute calls the use case only for the two allowed folder types and turns a QueueException
 * into FAILED or RETRY. onError, for FAILED results only, reloads the mails with the same query,
 * sets the flag back to 0 and publishes an error message to the mail list.
 */
package com.meltarix.portal.queue.emptyfolder

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.operation.OperationHelper
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.commands.QueueException
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.event.stream.AppMessageLocation
import com.meltarix.portal.event.stream.ErrorAppMessageTemplate
import com.meltarix.portal.queue.MailOperations

import de.web.mobile.android.mail.R

import timber.log.Timber

class EmptyFolderOperation(
    data: EmptyFolderOperationData,
    private val messageDispatcher: AppMessageDispatcher,
    private val emptySpamOrTrashFolderUseCase: EmptySpamOrTrashFolderUseCase,
    private val mailProviderClient: MailProviderClient
) : Operation<EmptyFolderOperationData>(data) {

    override val type: OperationType = MailOperations.EMPTY_FOLDER

    override fun preQueueStep() {
        val mails = mailProviderClient.getMails(data.sourceFolderId, data.accountId, false, true)
        val ids = mails.map { it.id }
        // Only onError in this class resets this flag to 0, so after a successful run the mails
        // stay hidden.
        mailProviderClient.setMessageHidden(ids.toLongArray(), 1)
    }

    @Throws(CommandException::class)
    override fun onExecute(): OperationResult {
        return try {
            // only the trash (5) and spam (3) folders can be emptied
            if (data.folderType != 5 && data.folderType != 3) {
                // This FAILED carries no exception, so onError publishes the network error text
                // for it.
                OperationResult.FAILED("Could delete mails because of wrong folder type")
            } else {
                // Both allowed folder types go through the same use case call, told apart only by
                // folderType.
                emptySpamOrTrashFolderUseCase.emptySpamOrTrash(data.accountId, data.folderType)
                OperationResult.SUCCESS()
            }
        } catch (queueException: QueueException) {
            // A permanent queue failure becomes FAILED and leads onError to unhide the mails; any
            // other becomes RETRY, with OperationHelper.shouldScheduleForInternet deciding the
            // retry flag from the exception.
            if (queueException.isPermanentFailure) {
                OperationResult.FAILED("Could delete mails", queueException)
            } else {
                OperationResult.RETRY("Could delete mails currently will retry", queueException, OperationHelper.shouldScheduleForInternet(queueException))
            }
        }
    }

    override fun onError(operationResult: OperationResult) {
        Timber.i(operationResult.exception, "Operation failed")
        // RETRY results leave the mails hidden; only a FAILED result undoes the hiding and reports
        // it.
        if (operationResult is OperationResult.FAILED) {
            val mails = mailProviderClient.getMails(data.sourceFolderId, data.accountId, false, true)
            val ids = mails.map { it.id }
            mailProviderClient.setMessageHidden(ids.toLongArray(), 0)
            val queueException = operationResult.exception
            // A QueueException gets the server error text; any other exception, or none at all,
            // gets the network error text.
            if (queueException is QueueException) {
                messageDispatcher.publishTemplatedError(
                    data.accountId,
                    AppMessageLocation.MAIL_LIST,
                    ErrorAppMessageTemplate(
                        1,
                        R.plurals.operation_queue_subject_folder,
                        R.plurals.operation_queue_operation_empty,
                        R.string.operation_queue_server_error,
                        R.string.operation_queue_user_action_retry_later
                    )
                )
            } else {
                messageDispatcher.publishTemplatedError(
                    data.accountId,
                    AppMessageLocation.MAIL_LIST,
                    ErrorAppMessageTemplate(
                        1,
                        R.plurals.operation_queue_subject_folder,
                        R.plurals.operation_queue_operation_empty,
                        R.string.operation_queue_network_error,
                        R.string.operation_queue_user_action_retry_later
                    )
                )
            }
        }
    }
}
