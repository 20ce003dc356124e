/*
 * Moves mails between their folder and the spam folder or inbox as a queued operation, first
 * locally and then on the server. preQueueStep checks the account, adjusts folder counts at once
 * and moves the mails in the local repository; onExecute later sends the matching server commands.
 * When a run ends as FAILED, onError reverses the count change, moves the mails back and publishes
 * an error message picked by the failure cause. One MailProviderBatchOperation instance serves
 * every count adjustment this operation makes, so it is reset before each use and committed at its
 * end.
 */
package com.meltarix.portal.queue.setspam

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.commands.QueueException
import com.meltarix.portal.commands.mail.rest.FolderNotFoundException
import com.meltarix.portal.core.Flag
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.MailProviderBatchOperation
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.event.stream.AppMessageLocation
import com.meltarix.portal.event.stream.ErrorAppMessageTemplate
import com.meltarix.portal.queue.FolderCountsUpdater
import com.meltarix.portal.queue.FolderCountsUpdater.FolderCountType
import com.meltarix.portal.queue.MailOperations

import de.web.mobile.android.mail.R

import timber.log.Timber

/**
 * The batch operation can be passed in by the caller; otherwise one new instance is created and
 * reused by both the pre-queue step and the rollback.
 */
class SetSpamOperation(
    data: SetSpamOperationData,
    private val messageDispatcher: AppMessageDispatcher,
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
    private val mailProviderClient: MailProviderClient,
    private val preferences: Preferences,
    private val commandsProvider: CommandsProvider,
    private val virtualFolderCountHelper: VirtualFolderCountHelper,
    private val batchOperation: MailProviderBatchOperation = MailProviderBatchOperation()
) : Operation<SetSpamOperationData>(data) {

    /**
     * Built once from the same folder repository; it turns a list of moved mails into per-folder
     * count changes that are then queued on batchOperation.
     */
    private val folderCountsUpdater = FolderCountsUpdater(folderRepository)

    override val type: OperationType = MailOperations.SET_SPAM

    @Throws(OperationQueueException::class)
    override fun preQueueStep() {
        val accountId = data.accountId
        val mailUids = data.mailUids
        val account = preferences.getAccount(accountId)
        // A missing account aborts queueing by throwing, before any local data is touched.
        if (account == null) {
            throw OperationQueueException("Account with id: $accountId could not be found")
        }

        // Both checks run before any local change, so an empty uid list or an account without a
        // usable spam folder leaves the database as it was.
        if (mailUids.isEmpty() || !isSpamFolderAvailable(account)) {
            throw OperationQueueException("Either the mailUids is empty or there is no spam folder for this account, pre queue step failed")
        }

        // 5 is the spam folder type, 0 the inbox
        val folderType = if (data.isSpam) 5 else 0

        val targetFolder = folderRepository.getMailFolder(account.uuid, folderType)
        if (targetFolder == null) {
            throw OperationQueueException("Target folder for the move was null, pre queue step failed")
        }

        // Counts are shifted from source to destination (true) before the local move; onError
        // calls the same method with false to shift them back.
        adaptFolderCountsOptimistically(true)

        // The move is done locally now, so the mail list reflects it before the server has been
        // contacted.
        mailRepository.moveMessages(account.uuid, mailUids, targetFolder.id)
    }

    private fun adaptFolderCountsOptimistically(fromSourceToDest: Boolean) {
        // Clears operations left from an earlier call, since the same batch object serves both the
        // forward adjustment and the rollback.
        batchOperation.reset()

        // Loads the moved mails by account and uid, using the virtual-folder projection that the
        // count helper needs.
        val movedMailSelection = mailProviderClient.getMails(
            data.accountId,
            data.mailUids,
            RoomMailProvider.MAIL_VIRTUAL_FOLDER_PROJECTION
        )

        // Example: of 3 moved mails with 1 unread, the TOTAL map is built from all 3 and the
        // UNREAD map from only that 1.
        val movedUnreadMailSelection = ArrayList<Mail>()
        for (mail in movedMailSelection) {
            if (mail.isUnread) {
                movedUnreadMailSelection.add(mail)
            }
        }

        computeNewFolderCount(FolderCountType.TOTAL, movedMailSelection, fromSourceToDest)
        computeNewFolderCount(FolderCountType.UNREAD, movedUnreadMailSelection, fromSourceToDest)

        // All queued TOTAL and UNREAD updates are applied together in one commit.
        batchOperation.commit()
    }

    private fun computeNewFolderCount(
        folderCountType: FolderCountType,
        movedMailSelection: List<Mail>,
        fromSourceToDest: Boolean
    ) {
        // The direction flag is passed through, so the same map building serves both the
        // optimistic change and its reversal.
        val folderCountMap = folderCountsUpdater.createFolderCountMap(
            data,
            data.accountId,
            movedMailSelection,
            virtualFolderCountHelper,
            fromSourceToDest
        )

        folderCountsUpdater.addToBatchOperation(folderCountMap, batchOperation, folderCountType, folderRepository)
    }

    @Throws(CommandException::class)
    override fun onExecute(): OperationResult {
        // Unlike preQueueStep, a missing account here becomes a FAILED result rather than an
        // exception, and FAILED is the result onError rolls back on.
        val account = preferences.getAccount(data.accountId)
        if (account == null) {
            return OperationResult.FAILED("Account is null")
        }

        try {
            // Uses the same folder type choice as preQueueStep.
            val folderType = if (data.isSpam) 5 else 0

            val targetFolder = folderRepository.getMailFolder(account.uuid, folderType)
            if (targetFolder != null) {
                // If a command throws a QueueException, the last-sync reset below is skipped.
                executeCommands(account, targetFolder)

                // The target folder's last-sync value is set to 0 only after every command has
                // run.
                folderRepository.updateFolderLastSync(targetFolder.id, 0L)
            } else {
                return OperationResult.FAILED("Target folder doesn't exist")
            }
        } catch (queueException: QueueException) {
            // Permanent failures end as FAILED and so reach the rollback in onError; all other
            // queue errors become RETRY and keep the local move in place.
            if (queueException.isPermanentFailure) {
                return OperationResult.FAILED("Could not mark mails as spam", queueException)
            }

            // The third argument is false only when the queue error was caused by a
            // LoginException.
            return OperationResult.RETRY(
                "Could not mark mails as spam, retrying later",
                queueException,
                queueException.cause !is LoginException
            )
        }

        return OperationResult.SUCCESS()
    }

    @Throws(CommandException::class)
    private fun executeCommands(account: Account, targetFolder: MailFolder) {
        // Marking as spam is a single server command; unmarking needs a move followed by a flag
        // change.
        if (data.isSpam) {
            commandsProvider.getMarkAsSpamCommand(account, data.mailUids.toList()).doCommand()
        } else {
            commandsProvider.getMoveMessagesCommand(account.uuid, targetFolder.id, data.mailUids.toList()).doCommand()
            // data.isSpam is always false in this branch, so the spam flag is cleared on the
            // server.
            commandsProvider.getSetFlagCommand(
                account,
                data.isSpam,
                Flag.EINEUNDEINS_SPAM,
                data.mailUids.toList()
            ).doCommand()
        }
    }

    override fun onError(operationResult: OperationResult) {
        // Every error result is logged, RETRY included, but only FAILED leads to the rollback
        // below.
        Timber.w(operationResult.exception, "Operation failed")

        if (operationResult is OperationResult.FAILED) {
            val source: MailFolder?
            val target: MailFolder?

            if (data.isSpam) {
                // When marking spam, the mails left sourceFolderId for the spam folder; when
                // unmarking, the roles swap and the spam folder counts as the source, so the
                // rollback moves the mails back into it.
                source = folderRepository.getMailFolder(data.sourceFolderId)
                target = folderRepository.getMailFolder(data.accountId, 5)
            } else {
                target = folderRepository.getMailFolder(data.sourceFolderId)
                source = folderRepository.getMailFolder(data.accountId, 5)
            }

            // Undo the optimistic move done in the pre queue step
            if (source != null && target != null) {
                // Counts are reversed first, then the mails are moved to source.id; if either
                // folder lookup returns null, both steps are skipped and only the message is
                // published.
                adaptFolderCountsOptimistically(false)
                mailProviderClient.moveMessages(data.accountId, data.mailUids, source.id)
            }

            // Message choice: a QueueException caused by FolderNotFoundException gives the
            // folder-not-found text, any other QueueException the server error, and any other or
            // null exception the network error.
            val cause = operationResult.exception
            if (cause is QueueException) {
                if (cause.cause is FolderNotFoundException) {
                    // The mail count decides which plural form the message uses, e.g. 1 mail
                    // against 4 mails.
                    messageDispatcher.publishTemplatedError(
                        data.accountId,
                        AppMessageLocation.MAIL_LIST,
                        ErrorAppMessageTemplate(
                            data.mailUids.size,
                            R.plurals.operation_queue_subject_mail,
                            R.plurals.operation_queue_operation_set_spam,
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
                            R.plurals.operation_queue_operation_set_spam,
                            R.string.operation_queue_server_error,
                            R.string.operation_queue_user_action_retry_later
                        )
                    )
                }
            } else {
                messageDispatcher.publishTemplatedError(
                    data.accountId,
                    AppMessageLocation.MAIL_LIST,
                    ErrorAppMessageTemplate(
                        data.mailUids.size,
                        R.plurals.operation_queue_subject_mail,
                        R.plurals.operation_queue_operation_set_spam,
                        R.string.operation_queue_network_error,
                        R.string.operation_queue_user_action_retry_later
                    )
                )
            }
        }
    }

    private fun isSpamFolderAvailable(account: Account): Boolean {
        // False for the unified account's uuid or when spamFolderName equals "-NONE-" ignoring
        // case (so "-none-" also counts); a null spamFolderName does not match and counts as
        // available.
        return "com.meltarix.portal.ui.database.MailProvider.unified_account" != account.uuid &&
                !"-NONE-".equals(account.spamFolderName, ignoreCase = true)
    }
}
