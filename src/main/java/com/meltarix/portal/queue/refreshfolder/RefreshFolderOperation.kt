package com.meltarix.portal.queue.refreshfolder

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.queue.MailOperations

import timber.log.Timber

/**
 * Syncs one folder with the server. Queued like the mail actions, a refresh sees the changes of
 * the actions queued before it. The sync records its own failures on the folder.
 */
class RefreshFolderOperation(
    data: RefreshFolderOperationData,
    private val mailSyncer: MailSyncer,
    private val preferences: Preferences
) : Operation<RefreshFolderOperationData>(data) {

    override val type: OperationType = MailOperations.REFRESH_FOLDER

    override fun preQueueStep() {}

    override fun onExecute(): OperationResult {
        val account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")
        if (mailSyncer.preSync(account, data.folder)) {
            mailSyncer.sync(account, data.folder)
        }
        return OperationResult.SUCCESS()
    }

    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Refresh of folder %s failed", data.folder)
    }
}
