package com.meltarix.portal.mail.maillist.view

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.MailListAction
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.util.SwipeUndoHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

class MailListFragmentViewModel(
        internal val mailListModuleAdapter: MailListModuleAdapter,
        internal val trackerHelper: Tracker,
        private val swipeUndoHandler: SwipeUndoHandler<MailUndoable>,
        private val backgroundDispatcher: CoroutineDispatcher,
        private val filters: MailListFilters
) : ViewModel() {

    /**
     * Starts with an empty list, not null, so executeUndoableActions has a value to act on from
     * the start.
     */
    private val _undoablesLiveData = MutableLiveData<List<MailUndoable>>(ArrayList())

    private val _undoableSwipeConfirmDialogLiveData = SingleLiveData<Long>()

    private val _undoableSwipeConfirmDialogLiveDataOverlayItem = MutableLiveData<Long>()

    private var listOfSupportedActions: List<MailListAction> = emptyList()

    fun mailListItemSwiped(mailEntry: MailListItem) {
        if (mailEntry is MailListContentItem) {
            // Deletes at once when it can be undone or the user chose direct deletion; otherwise
            // the id is posted so a confirmation dialog and its overlay item can be shown first.
            if (isDeletionUndoable() || mailListModuleAdapter.directlyDeleteNotUndoableSwipes()) {
                deleteMails(setOf(mailEntry.id))
            } else {
                _undoableSwipeConfirmDialogLiveData.value = mailEntry.id
                _undoableSwipeConfirmDialogLiveDataOverlayItem.value = mailEntry.id
            }

            // Only MailListMailItem entries get an undo entry, and only when deletion is undoable;
            // other content items are deleted or confirmed but can never be restored.
            if (mailEntry is MailListMailItem && isDeletionUndoable()) {
                swipeUndoHandler.addUndoable(object : MailUndoable {
                    override val id: Long
                        get() = mailEntry.id
                    override val sourceFolderId: Long
                        get() = mailEntry.folderId
                    override val isStarred: Boolean
                        get() = mailEntry.isStarred
                })
            }
        }
    }

    /**
     * Deletes the mails, no additional user confirmation needed.
     */
    fun deleteMails(mailIds: Set<Long>): Job =
            viewModelScope.launch(backgroundDispatcher) {
                mailListModuleAdapter.deleteMails(folderType, mailIds, accountId)
            }

    fun executeUndoableActions() {
        swipeUndoHandler.discardUndos()
        // The list is captured here, before resetUndoableActions clears the LiveData, so the
        // coroutine still restores the swiped mails.
        undoablesLiveData.value?.also { undoableList ->
            viewModelScope.launch(backgroundDispatcher) {
                undoDeletions(undoableList)
            }
        }

        resetUndoableActions()
    }

    // Restores the deleted mails grouped by the folder they were deleted from.
    suspend fun undoDeletions(undoables: List<MailUndoable>) {
        // One undoDeletion call per distinct source folder. For example, undoables in folders 3, 3
        // and 7 give two calls: folder 3 with two ids and folder 7 with one. Starred ids are
        // passed as a subset of mailIds.
        undoables.map { it.sourceFolderId }
                .toSet()
                .forEach { sourceFolderId ->
                    val mailActionsInSameSourceFolder = undoables.filter { it.sourceFolderId == sourceFolderId }
                    val mailIds = mailActionsInSameSourceFolder.map { it.id }
                    val starredMailIds = mailActionsInSameSourceFolder
                            .filter { it.isStarred }
                            .map { it.id }
                    mailListModuleAdapter.undoDeletion(
                            folderType,
                            sourceFolderId,
                            mailIds,
                            starredMailIds)
                }
    }

    fun resetUndoableActions() {
        _undoablesLiveData.value = emptyList()
    }

    fun setDirectlyDeleteNotUndoableSwipes(directlyDelete: Boolean) {
        mailListModuleAdapter.setDirectlyDeleteNotUndoableSwipes(directlyDelete)
    }

    fun startMailCompose(activity: Activity, accountId: Long) =
            mailListModuleAdapter.startMailCompose(activity, accountId)

    fun toggleStar(mailAccountId: Long, mailId: Long, starred: Boolean) =
            mailListModuleAdapter.toggleStar(mailAccountId, mailId, starred)

    /**
     * Returns false while no supported actions are set.
     */
    fun isStarSupported(): Boolean = listOfSupportedActions.contains(MailListAction.STAR)

    fun mailListItemClicked(mailListMailItem: MailListContentItem,
                            activity: Activity,
                            snackbarContainer: View) {
        mailListModuleAdapter.onMailListItemClick(
                mailListMailItem,
                folderType,
                activity,
                snackbarContainer,
                filters.getFor(folder))
    }

    /**
     * Tracking calls run off the main thread; the label has the form "foldername=<pixel label>".
     */
    fun trackLoadMore() = viewModelScope.launch(backgroundDispatcher) {
                trackerHelper.callTracker(
                        accountId,
                        MailListTrackerSections.LOAD_MORE_MAILS_CLICKED,
                        "foldername=" + MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId)
                )
        }

    fun trackAttachmentClick() = viewModelScope.launch(backgroundDispatcher) {
                trackerHelper.callTracker(
                        accountId,
                        MailListTrackerSections.MAILLIST_ATTACHMENT_CLICK,
                        "foldername=" + MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId)
                )
        }

    /**
     * The star toggle is tracked for a single mail id, with folderType as the source folder.
     */
    fun trackItemStarClick(mailId: Long) = viewModelScope.launch(backgroundDispatcher) {
        (trackerHelper as? MailModuleTrackerInterface)
                ?.trackMailAction(
                        stringResId = MailListTrackerSections.MAILLIST_TOGGLE_STAR_INLINE,
                        sourceFolderId = folderType,
                        mailIds = setOf(mailId),
                        accountId = accountId
                )
    }

    fun trackTabSelected() = viewModelScope.launch(backgroundDispatcher) {
        // Tracking is skipped silently when the tracker does not implement
        // MailModuleTrackerInterface.
        val mailModuleTrackerInterface = trackerHelper as? MailModuleTrackerInterface
        mailModuleTrackerInterface?.run {
            // takeWhile ends the folder flow at the first non-folder selection, and the account
            // flow at the first null. combine emits only after both have a value, then again on
            // each change.
            val combinedFolder = selectedFolderChangedLiveData.asFlow()
                    .takeWhile { it.isFolder }
            val combinedAccount = selectedAccountIdLiveData.asFlow()
                    .takeWhile { it != null }
            combine(combinedFolder, combinedAccount) { folder, account -> Pair(folder, account) }
                    .collect { folderInfoPair ->
                        trackMailAction(
                                stringResId = MailListTrackerSections.MAILLIST_TAB_SELECTED,
                                sourceFolderId = folderInfoPair.first.id,
                                mailIds = emptySet(),
                                accountId = folderInfoPair.second
                        )
                    }
        }
    }

    companion object
}
