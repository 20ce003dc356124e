/*
 * Refreshes an account's folder list and then recomputes the favourites folder counts for the UI.
 * onExecute resolves the account, lets ListSmartFolderOperation do the listing, stops the
 * folder-list spinner, reads two favourite mail counts from MailRepository and hands both to
 * RestUiController. The queue receives the listing's own result.
 */
package com.meltarix.portal.queue.listfolders

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.queue.MailOperations
import com.meltarix.portal.ui.SpinnerStateManager

import timber.log.Timber

class ListFoldersOperation(
    data: ListFoldersOperationData,
    private val preferences: Preferences,
    private val restUiController: RestUiController,
    private val spinnerStateManager: SpinnerStateManager,
    private val listSmartFolderOperation: ListSmartFolderOperation,
    private val mailRepository: MailRepository
) : Operation<ListFoldersOperationData>(data) {

    override val type: OperationType = MailOperations.LIST_FOLDERS

    override fun onExecute(): OperationResult {
        // A missing account returns FAILED before the spinner is stopped.
        val account = preferences.getAccount(data.accountId) ?:
        return OperationResult.FAILED("Account is null")

        val uuid = account.uuid

        val result = listSmartFolderOperation.listFolders(uuid)

        // The spinner stops whatever result the listing returned, as long as listFolders returns
        // rather than throws.
        stopListFolderSpinner()

        // The first count passes a set holding only TRUE as its filter and the second passes none;
        // they go to setupFavoritesFolder in that order.
        val allUnreadMailsCount = mailRepository.getFavouriteMailsCount(uuid, setOf(java.lang.Boolean.TRUE))
        val allMailsCount = mailRepository.getFavouriteMailsCount(uuid)

        restUiController.setupFavoritesFolder(account, allUnreadMailsCount, allMailsCount)

        return result
    }

    private fun stopListFolderSpinner() {
        spinnerStateManager.stopListFolderSpinner()
    }

    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Operation failed")
    }

    override fun preQueueStep() {}
}
