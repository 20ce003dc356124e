/*
 * Applies a flag change optimistically and shares one piece of state, changedMailIds, between its
 * steps. preQueueStep records which mails will really change and writes the new state at once.
 * onExecute sends the change only for mails the server knows, and onError reverts only on a FAILED
 * result. If preQueueStep has not run, changedMailIds is still all of data.mailIds, so a revert
 * would cover every mail. For SEEN, applyLocally also shifts the unread counts of the real folders
 * and their smart folders through FolderCountsUpdater.
 */
package com.meltarix.portal.queue.setflag

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.mailsync.operation.OperationHelper
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.commands.QueueException
import com.meltarix.portal.core.Flag
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.MailProviderBatchOperation
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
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
    private val folderRepository: FolderRepository,
    private val virtualFolderCountHelper: VirtualFolderCountHelper
) : Operation<SetFlagOperationData>(data) {

    override val type: OperationType = MailOperations.SET_FLAG

    /** The mails whose state the local step changed: a permanent failure takes back just these. */
    private var changedMailIds: List<Long> = data.mailIds

    override fun preQueueStep() {
        // This must run before applyLocally, because afterwards every mail already matches
        // newState. Example: SEEN with newState true, mail 1 unread and mail 2 read: mail 1 (false
        // ≠ true) is kept, mail 2 is dropped, so changedMailIds = [1]. A mail that no longer
        // exists is dropped. For a flag outside the four, stateOf gives null, which differs from
        // newState, so the mail is kept.
        changedMailIds = data.mailIds.filter { id -> mailRepository.getMail(id)?.let { stateOf(it) != data.newState } ?: false }
        // All ids are written, not only the changed ones; the SEEN count diffs still include only
        // mails whose unread value actually flips.
        applyLocally(data.newState, data.mailIds)
    }

    override fun onExecute(): OperationResult {
        // With a null flag, preQueueStep wrote nothing either, since applyLocally falls into its
        // else branch.
        val flag = data.flag ?: return OperationResult.FAILED("No flag given")
        val account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")
        // Mails created on this device have no server counterpart yet, and inbox ads are no mails of the server's.
        val serverMailIds = data.mailIds.filterNot { MessageType.isInboxAd(mailRepository.getMail(it)?.mailType) }
        // Example: ids [1, 2, 3] where 2 is an inbox ad and 3's uid has the local prefix leave
        // only mail 1's uid.
        val remoteUids = mailRepository.getRemoteMailUidsByIds(serverMailIds).filterNot { it.startsWith("K9LOCAL:") }
        // When there is nothing for the server to change, the result is still success, and the
        // local state stays as written.
        if (remoteUids.isEmpty()) {
            return OperationResult.SUCCESS()
        }
        return try {
            // Only QueueException is caught; any other exception from the command leaves
            // onExecute.
            commandsProvider.getSetFlagCommand(account, data.newState, flag, remoteUids).doCommand()
            OperationResult.SUCCESS()
        } catch (queueException: QueueException) {
            // A permanent failure becomes FAILED, the only result onError reverts; a temporary one
            // becomes RETRY and keeps the optimistic local state.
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
            // Only changedMailIds get !newState back. In the example above, mail 2, which was
            // already read, is not marked unread.
            applyLocally(!data.newState, changedMailIds)
        }
    }

    /**
     * SEEN is read as "not unread"; null for any other flag.
     */
    private fun stateOf(mail: Mail): Boolean? = when (data.flag) {
        Flag.SEEN -> mail.isUnread == false
        Flag.FLAGGED -> mail.isStarred
        Flag.ANSWERED -> mail.isAnswered
        Flag.FORWARDED -> mail.isForwarded
        else -> null
    }

    /**
     * Writes state for data.flag onto mailIds and then notifies once; for a flag outside the four
     * cases it returns before the notify.
     */
    private fun applyLocally(state: Boolean, mailIds: List<Long>) {
        when (data.flag) {
            Flag.SEEN -> {
                // The folders' and their smart folders' unread counts follow the mails whose state changes; the server counts no inbox ads.
                val unreadDiffs = HashMap<Folder, Int>()
                // Only mails whose unread value equals state will flip. Example: marking read
                // (state true) with A unread and B read in the inbox gives -1 for the inbox and
                // for A's smart folders, and nothing for B.
                mailIds.mapNotNull { mailRepository.getMail(it) }.filter { it.isUnread == state && !MessageType.isInboxAd(it.mailType) }
                    .forEach { mail ->
                        val diff = if (state) -1 else 1
                        // merge adds up the diffs, so three unread mails of one folder marked read
                        // give -3 for that folder.
                        unreadDiffs.merge(Folder.withFolderId(mail.folderId, false), diff, Int::plus)
                        // If the mail's folder row is missing, its real folder still gets the
                        // diff, but no smart folders are looked up.
                        folderRepository.getMailFolder(mail.folderId)?.let { folder ->
                            virtualFolderCountHelper.getRelatedVirtualFoldersCombined(data.accountId, mail, folder.type)
                                .forEach { unreadDiffs.merge(it, diff, Int::plus) }
                        }
                    }
                // The rows are written only after the diffs are computed, because the filter above
                // reads the old unread values.
                mailRepository.updateMailUnread(mailIds, !state)
                val batchOperation = MailProviderBatchOperation().apply { reset() }
                FolderCountsUpdater(folderRepository).addToBatchOperation(
                    unreadDiffs, batchOperation, FolderCountsUpdater.FolderCountType.UNREAD, folderRepository
                )
                // addToBatchOperation has already stored the smart-folder unread counts; only the
                // real-folder counts wait for this commit.
                batchOperation.commit()
            }
            // The starred state is written for all ids in one call, while ANSWERED and FORWARDED
            // are written one mail at a time.
            Flag.FLAGGED -> mailRepository.updateMailStarredState(mailIds, state)
            Flag.ANSWERED -> mailIds.forEach { mailRepository.updateMailAnsweredState(it, state) }
            Flag.FORWARDED -> mailIds.forEach { mailRepository.updateMailForwardedState(it, state) }
            else -> return
        }
        // Reached for all four flags, after the rows and counts above are written.
        mailRepository.notifyUpdatesExtended()
    }
}
