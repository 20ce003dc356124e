/*
 * Maps a queue OperationType to its operation: createOperation() checks the type against the seven
 * MailOperations constants, casts the untyped data to that operation's data class and passes in
 * the dependencies that constructor takes. A type that matches none of the seven branches throws
 * IllegalArgumentException. Because data arrives as Any, a type paired with the wrong data fails
 * only at run time, at the cast. Each dagger.Lazy computes its value on its first get() and
 * returns that same instance afterwards, so operations built later share those dependency
 * instances.
 */
package com.meltarix.portal.queue

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.inboxad.InboxAdDeleter
import com.meltarix.portal.android.database.room.WidgetNotifier
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.queue.delete.DeleteMailsOperation
import com.meltarix.portal.queue.delete.DeleteMailsOperationData
import com.meltarix.portal.queue.emptyfolder.EmptyFolderOperation
import com.meltarix.portal.queue.emptyfolder.EmptyFolderOperationData
import com.meltarix.portal.queue.listfolders.ListFoldersOperation
import com.meltarix.portal.queue.listfolders.ListFoldersOperationData
import com.meltarix.portal.queue.move.MoveMailsOperation
import com.meltarix.portal.queue.move.MoveMailsOperationData
import com.meltarix.portal.queue.refreshfolder.RefreshFolderOperation
import com.meltarix.portal.queue.refreshfolder.RefreshFolderOperationData
import com.meltarix.portal.queue.setflag.SetFlagOperation
import com.meltarix.portal.queue.setflag.SetFlagOperationData
import com.meltarix.portal.queue.setspam.SetSpamOperation
import com.meltarix.portal.queue.setspam.SetSpamOperationData
import com.meltarix.portal.ui.SpinnerStateManager

import dagger.Lazy

/**
 * Builds the mail operations of the queue. Every dependency is resolved only when an operation
 * that needs it is built. widgetNotifier, virtualFolderRepository and trackAndTraceRepo serve no
 * operation of this package.
 */
class MailOperationFactory(
    private val folderRepository: Lazy<FolderRepository>,
    private val mailRepository: Lazy<MailRepository>,
    private val mailProviderClient: Lazy<MailProviderClient>,
    private val commandsProvider: Lazy<CommandsProvider>,
    private val inboxAdDeleter: Lazy<InboxAdDeleter>,
    private val preferences: Lazy<Preferences>,
    private val mailSyncer: Lazy<MailSyncer>,
    private val messageDispatcher: Lazy<AppMessageDispatcher>,
    private val virtualFolderCountHelper: Lazy<VirtualFolderCountHelper>,
    private val restUiController: Lazy<RestUiController>,
    private val spinnerStateManager: Lazy<SpinnerStateManager>,
    private val smartFolderOperation: Lazy<ListSmartFolderOperation>,
    private val emptySpamOrTrashFolderUseCase: Lazy<EmptySpamOrTrashFolderUseCase>,
    widgetNotifier: Lazy<WidgetNotifier>,
    virtualFolderRepository: Lazy<VirtualFolderRepository>,
    trackAndTraceRepo: Lazy<TrackAndTraceRepo>
) {

    /**
     * The operation of the given type around its data, also for an operation the queue reads back
     * from storage. data must be the data class of that type.
     */
    fun createOperation(type: OperationType, data: Any): Operation<*> = when (type) {
        // The cast throws ClassCastException if MOVE comes with another data class, for example a
        // SetSpamOperationData, even though that class also implements MailOperationData.
        MailOperations.MOVE -> MoveMailsOperation(
            data as MoveMailsOperationData,
            messageDispatcher.get(),
            commandsProvider.get(),
            mailProviderClient.get(),
            folderRepository.get(),
            mailRepository.get(),
            preferences.get(),
            virtualFolderCountHelper.get()
        )
        // DELETE is the only branch that passes the InboxAdDeleter; the arguments are positional,
        // so they follow DeleteMailsOperation's constructor order, not the order MOVE uses.
        MailOperations.DELETE -> DeleteMailsOperation(
            data as DeleteMailsOperationData,
            messageDispatcher.get(),
            folderRepository.get(),
            mailRepository.get(),
            mailProviderClient.get(),
            commandsProvider.get(),
            inboxAdDeleter.get(),
            preferences.get(),
            virtualFolderCountHelper.get()
        )
        // The data carries isSpam and its own destination folder, so this one operation both marks
        // mails as spam and takes them back out of spam.
        MailOperations.SET_SPAM -> SetSpamOperation(
            data as SetSpamOperationData,
            messageDispatcher.get(),
            folderRepository.get(),
            mailRepository.get(),
            mailProviderClient.get(),
            preferences.get(),
            commandsProvider.get(),
            virtualFolderCountHelper.get()
        )
        // Gets no repository or Preferences, unlike MOVE, DELETE and SET_SPAM; its data already
        // carries the account id and folder type.
        MailOperations.EMPTY_FOLDER -> EmptyFolderOperation(
            data as EmptyFolderOperationData,
            messageDispatcher.get(),
            emptySpamOrTrashFolderUseCase.get(),
            mailProviderClient.get()
        )
        // ListFoldersOperationData holds only an account id and is no MailOperationData; this is
        // the only branch that uses restUiController, spinnerStateManager and
        // smartFolderOperation.
        MailOperations.LIST_FOLDERS -> ListFoldersOperation(
            data as ListFoldersOperationData,
            preferences.get(),
            restUiController.get(),
            spinnerStateManager.get(),
            smartFolderOperation.get(),
            mailRepository.get()
        )
        // SetFlagOperation gets no dispatcher or MailProviderClient: it writes local state through
        // the repositories and commits its own count batch.
        MailOperations.SET_FLAG -> SetFlagOperation(
            data as SetFlagOperationData,
            mailRepository.get(),
            commandsProvider.get(),
            preferences.get(),
            folderRepository.get(),
            virtualFolderCountHelper.get()
        )
        // Only MailSyncer and Preferences are needed, since RefreshFolderOperation only looks up
        // the account and then runs preSync and sync.
        MailOperations.REFRESH_FOLDER -> RefreshFolderOperation(
            data as RefreshFolderOperationData,
            mailSyncer.get(),
            preferences.get()
        )
        else -> throw IllegalArgumentException("Unknown mail operation $type")
    }
}
