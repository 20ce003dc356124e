package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class MailListFragmentViewModel constructor(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val mailListRepo: MailListRepository,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val endlessScrollDecider: EndlessScrollDecider,
    private val trackerHelper: Tracker,
    private val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper
) : ViewModel() {
    private var mailListScope: CoroutineScope? = null

    /**
     * Set when a load is requested while another one holds the mutex, and cleared before the
     * follow-up load starts.
     */
    private var loadOneMorePage = false
    /**
     * Lets only one loadMoreMailsOperation run at a time.
     */
    private val mutex = Mutex()

    private val _isFolderRefreshingLiveData = MutableLiveData<Boolean>()

    private val _showToastLiveData = MutableLiveData<Event<Int>>()

    suspend fun getDefaultFolder(accountId: Long): Folder {
        return mailListModuleAdapter.getDefaultFolder(accountId)
    }

    /**
     * Drops null entries and sets contactColor in place on mail and ad items. Other item types
     * pass through unchanged.
     */
    fun List<MailListItem?>.style(): List<MailListItem> = filterNotNull()
            .onEach { item ->
                if (item is MailListMailItem) {
                    item.contactColor = contactBadgeHelper.generateContactColor(item.from)
                } else if (item is MailListInboxAdItem) {
                    item.contactColor = contactBadgeHelper.generateContactColor(item.sender)
                }
            }

    /**
     * Refreshes the given folder, or the current folder if none is given, after an invalid
     * folder or account has been replaced.
     *
     * @param folder the Folder to refresh.
     */
    fun refreshFolder(folder: Folder? = null) {
        viewModelScope.launch(backgroundDispatcher) {
            // A null argument means the current folder is refreshed.
            val folderToRefresh = folder ?: getFolder()
            fixInvalidFolderOrAccount(folderToRefresh) { accountId, refreshedFolder ->
                mailListModuleAdapter.refreshFolder(accountId, refreshedFolder)
            }
        }
    }

    // Falls back to the default account when the current account has no UUID, and to the
    // default folder when a virtual folder is shown without the smart folder feature.
    internal suspend fun fixInvalidFolderOrAccount(
        folder: Folder,
        callback: suspend (accountId: Long, folder: Folder) -> Unit
    ) {
        val accountId = getAccountId()
        // The account id -100 skips the UUID check. Any other account needs a non-empty UUID to
        // keep its folder.
        if (accountId == -100L ||
            mailListModuleAdapter.getAccountUUID(accountId).isNotEmpty()) {
            if (folder.isVirtual && !isSmartFolderFeatureActivatedForAccount()) {
                val defaultFolder = getDefaultFolder(accountId)
                setFolder(folder = defaultFolder)
                callback(accountId, defaultFolder)
            } else {
                callback(accountId, folder)
            }
        } else {
            // With no default account the callback is never called.
            val defaultAccountId = mailListModuleAdapter.getDefaultAccountId() ?: return

            val defaultFolder = getDefaultFolder(defaultAccountId)
            // Only this branch switches to the main dispatcher before setting the folder and
            // calling the callback. The other branches call it on the caller's dispatcher.
            viewModelScope.launch(Dispatchers.Main) {
                setFolder(folder = defaultFolder)
                callback(defaultAccountId, defaultFolder)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The scope is nullable, so nothing is cancelled if it was never created.
        mailListScope?.cancel()
        programmaticInboxAdLoaderWrapper.cleanUp()
    }

    fun listScrolled(dy: Int, lastVisibleItemPosition: Int, itemCount: Int) {
        if (endlessScrollDecider.shouldLoadMoreMails(dy, lastVisibleItemPosition, itemCount)) {
            Timber.i("Reached endless scroll load more point.")
            // A null value counts as not refreshing. Tracking is skipped during a refresh, but
            // loadMoreMails is still called.
            if (isFolderRefreshingLiveData.value != true) {
                trackerHelper.callTracker(getAccountId(), MailListTrackerSections.LOAD_MORE_MAILS_SCROLL,
                        "foldername=" +
                                MailListTrackerHelper.folderTypeToPixelLabel(folderType, getAccountId()))
            }
            loadMoreMails(false)
        }
    }

    /**
     * Triggers the load more mails action, which tries to load the bottom mails of a folder that are not
     * already loaded. If a load is already running, one more page is loaded after it has finished.
     */
    fun loadMoreMails(wasLoadMoreMailsButtonPressed: Boolean) {
        // A request that arrives while a load holds the mutex only sets loadOneMorePage and
        // returns, so several requests during one load add just one extra page.
        viewModelScope.launch(backgroundDispatcher) {
            if (mutex.isLocked) {
                loadOneMorePage = true
                return@launch
            }

            mutex.withLock {
                loadMoreMailsOperation(wasLoadMoreMailsButtonPressed)
            }

            // Runs after the lock is released, so the follow-up load can take the mutex itself. It
            // keeps the button flag of the request that ran.
            if (loadOneMorePage) {
                loadOneMorePage = false
                loadMoreMails(wasLoadMoreMailsButtonPressed)
            }
        }
    }

    private suspend fun loadMoreMailsOperation(wasLoadMoreMailsButtonPressed: Boolean) {
        val folder = getFolder()

        // -200 is the folder id of the unified inbox
        if (folder.folderId == -200L) {
            mailListRepo.updateUnifiedInboxRefreshing(true)
        } else {
            mailListRepo.updateFolderIsRefreshing(folder, true)
        }
        _isFolderRefreshingLiveData.postValue(true)

        // The list size is read before and after the adapter call. If it did not grow (for example
        // 50 before and 50 after), a button press posts the toast event. Scroll-triggered loads
        // never post it.
        val mailListCountBeforeRequest =
                mailsUpdateLiveData.value?.newListItems?.size ?: 0
        mailListModuleAdapter.loadMoreMails(getAccountId(), folder)
        val mailListCountAfterRequest =
                mailsUpdateLiveData.value?.newListItems?.size ?: 0
        if (wasLoadMoreMailsButtonPressed &&
                mailListCountBeforeRequest >= mailListCountAfterRequest) {
            _showToastLiveData.postValue(Event(123))
        }
    }

    fun isConnectedToInternet(): Boolean = mailListModuleAdapter.isConnectedToInternet()

    val isSwipeEnabledFolder: Boolean
        get() = FolderTypes.isSwipeEnabledFolder(folderType)

    private val isDeletionUndoable get(): Boolean = FolderTypes.isDeletionUndoable(folderType)
}
