package com.meltarix.portal.queue.setflag

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.mailsync.operation.OperationHelper
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.commands.QueueException
import com.meltarix.portal.core.Flag
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.database.MailProviderBatchOperation
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.FolderCountsUpdater
import com.meltarix.portal.queue.MailOperations

import timber.log.Timber

/**
 * Sets or clears a flag (read, starred, answered, forwarded) on mails: locally in preQueueStep,
 * then on the server in onExecute. A permanent failure restores the previous local state.
 */
class SetFlagOperation(
    data: SetFlagOperationData,
    private val mailRepository: MailRepository,
    private val commandsProvider: CommandsProvider,
    private val preferences: Preferences,
    private val folderRepository: FolderRepository
) : Operation<SetFlagOperationData>(data) {

    override val type: OperationType = MailOperations.SET_FLAG

    override fun preQueueStep() {
        applyLocally(data.newState)
    }

    override fun onExecute(): OperationResult {
        val flag = data.flag ?: return OperationResult.FAILED("No flag given")
        val account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")
        // Mails created on this device have no server counterpart yet.
        val remoteUids = mailRepository.getRemoteMailUidsByIds(data.mailIds).filterNot { it.startsWith("K9LOCAL:") }
        if (remoteUids.isEmpty()) {
            return OperationResult.SUCCESS()
        }
        return try {
            commandsProvider.getSetFlagCommand(account, data.newState, flag, remoteUids).doCommand()
            OperationResult.SUCCESS()
        } catch (queueException: QueueException) {
            if (queueException.isPermanentFailure) {
                OperationResult.FAILED("Could not set flag", queueException)
            } else {
                OperationResult.RETRY(
                    "Could not set flag currently will retry",
                    queueException,
                    OperationHelper.shouldScheduleForInternet(queueException)
                )
            }
        }
    }

    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Operation failed")
        if (operationResult is OperationResult.FAILED) {
            applyLocally(!data.newState)
        }
    }

    private fun applyLocally(state: Boolean) {
        when (data.flag) {
            Flag.SEEN -> {
                // The folders' unread counts follow the mails whose state changes.
                val unreadDiffs = HashMap<Folder, Int>()
                data.mailIds.mapNotNull { mailRepository.getMail(it) }.filter { it.isUnread == state }
                    .forEach { unreadDiffs.merge(Folder.withFolderId(it.folderId, false), if (state) -1 else 1, Int::plus) }
                mailRepository.updateMailUnread(data.mailIds, !state)
                val batchOperation = MailProviderBatchOperation().apply { reset() }
                FolderCountsUpdater(folderRepository).addToBatchOperation(
                    unreadDiffs, batchOperation, FolderCountsUpdater.FolderCountType.UNREAD, folderRepository
                )
                batchOperation.commit()
            }
            Flag.FLAGGED -> mailRepository.updateMailStarredState(data.mailIds, state)
            Flag.ANSWERED -> data.mailIds.forEach { mailRepository.updateMailAnsweredState(it, state) }
            Flag.FORWARDED -> data.mailIds.forEach { mailRepository.updateMailForwardedState(it, state) }
            else -> return
        }
        mailRepository.notifyUpdatesExtended()
    }
}
