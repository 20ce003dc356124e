package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListAction
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.cancellable

class MailListFragmentViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    internal val mailListRepo: MailListRepository,
    private val draftRepo: DraftRepo,
    private val outboxRepo: OutboxRepo,
    private val draftItemConverter: DraftItemConverter,
    private val outboxItemConverter: OutboxItemConverter,
    internal val mailListModuleAdapter: MailListModuleAdapter,
    private val _selectedAccountIdLiveData: MutableLiveData<Long>,
    private var listOfSupportedActions: List<MailListAction>,
    private val _mailsUpdateLiveData: MutableLiveData<MailListAdapterUpdate>,
    internal val _isFolderRefreshingLiveData: MutableLiveData<Boolean>,
    private val _lastSyncLiveData: MutableLiveData<Long>,
    private val _categoriesHeaderLayoutIsExpanded: MutableLiveData<Boolean>,
    private val _folderFilterLiveData: MutableLiveData<Set<MailFilter>>,
    private val _adConfigurationPairLiveData: SingleLiveData<MailListAdConfiguration>,
    val filters: MailListFilters
) : ViewModel() {

    /**
     * Written under the lock in setupFlows but read from coroutines on the background dispatcher,
     * so writes must be visible across threads.
     */
    @Volatile
    private var deferredUntilFolderLoaded: CompletableDeferred<Unit>? = null

    private var mailListScope: CoroutineScope? = null

    @Synchronized
    internal fun setupFlows(accountId: Long, folder: Folder) {
        // Cancelling the previous scope stops the old folder's collectors, so emissions for a
        // folder that is no longer selected cannot reach the LiveData.
        mailListScope?.cancel()
        // SupervisorJob keeps one failing collector from cancelling its sibling collectors in the
        // same scope.
        mailListScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        // A fresh deferred per call, so the collection launched below waits for this folder and
        // not a previous one.
        deferredUntilFolderLoaded = CompletableDeferred()

        //Update filter live data
        _folderFilterLiveData.postValue(filters.getFor(folder))

        //selected folder in unified inbox changed -> get data from db
        mailListScope?.launch(backgroundDispatcher) {
            if (isSelectedAccountUnified()) {
                // cancellable() checks for cancellation on each emission, so cancelling
                // mailListScope ends this collect.
                mailListRepo.getUnifiedFolderFlow().cancellable().collect { folders ->
                    onUnifiedInboxFoldersChanged( folders)
                }

            } else {
                mailListRepo.getFolderFlow(folder).cancellable().collect { folder ->
                    onFolderChanged(folder)
                }
            }
        }

        initAdLoadedFlow()

        //Wait for selectedFolder to load and then start collectFolder
        mailListScope?.launch(backgroundDispatcher) {
            // Suspends until the deferred completes; the mail list is collected only after that.
            deferredUntilFolderLoaded?.await()
            val isNavigationExpanded = mailListModuleAdapter.isCategoryNavigationExpanded(accountId)
            _categoriesHeaderLayoutIsExpanded.postValue(isNavigationExpanded)
            collectFolder(accountId, folder, filters.getFor(folder))
        }
    }

    // Collecting specific data (smart folders, inbox -> mails, outbox -> outboxEntries)
    private suspend fun collectFolder(accountId: Long, folder: Folder, filterFlags: Set<MailFilter>) {
        // isVirtual is checked first, so a virtual folder never reaches the folderType branches.
        when {
            folder.isVirtual -> {
                val virtualFolder = mailListRepo.getVirtualFolder(folder.folderId)
                // If the virtual folder or its type is null, nothing is collected and no update is
                // posted.
                virtualFolder?.type?.let { folderType ->
                    val flow = if (folderType == "general") {
                        mailListRepo.getVisibleMailsFlowForGeneral(accountId, folder.folderId, filterFlags)
                    } else {
                        mailListRepo.getVisibleMailsFlowForSmartFolder(accountId, folder.folderId, filterFlags)
                    }
                    collectCombinedWithAds( accountId, folder, flow, folderType)
                }
            }
            folderType == -1 -> {
                val flow = mailListRepo.getVisibleUnifiedInboxMailsFlow(filterFlags)
                collect(accountId, folder, flow)
            }
            // Types 0 and 6 share the same path, with ads combined in.
            folderType == 0 || folderType == 6 -> {
                // Load mails
                val flow = mailListRepo.getVisibleMailsFlowByFolder(folder.folderId, filterFlags)
                collectCombinedWithAds( accountId, folder, flow)
            }
            folderType == 1 -> {
                //Load draft entries as drafts
                draftRepo.getDraftsFlow(accountId).cancellable().collect { draftsEntities ->
                    val outboundMails = style(draftItemConverter.convertDraftWithRevisionsToMailItem(draftsEntities, folder.folderId))
                    postAdapterUpdate(accountId, folder, outboundMails)
                }
            }
            folderType == 4 -> {
                //Load outbox entries
                outboxRepo.getMailsFlow(accountId).cancellable().collect { outboxEntities ->
                    val outboundMails = style(outboxItemConverter.convertOutboxMailRepresentationToMailItem(outboxEntities, folder.folderId))
                    postAdapterUpdate(accountId, folder, outboundMails)
                }
            }
            folderType == 3 -> {
                val flow = mailListRepo.getVisibleMailsFlowByFolder(folder.folderId, filterFlags)
                collect(accountId, folder, flow, mailListModuleAdapter.getSubFoldersCountForFolder(folder.folderId))
            }
            folderType == 9 -> {
                val flow = mailListRepo.getVisibleMailsFlowForFavoritesFolder(accountId, filterFlags)
                collect(accountId, folder, flow)
            }
            else -> {
                val flow = mailListRepo.getVisibleMailsFlowByFolder(folder.folderId, filterFlags)
                collect(accountId, folder, flow)
            }
        }
    }

    private fun onUnifiedInboxFoldersChanged(folders: List<FolderRepresentation>) {
        // The emptiness check also guards maxOf in unifiedFolderToFolder, which throws on an empty
        // list.
        if (isSelectedAccountUnified() && folders.isNotEmpty()) {
            selectedFolder = unifiedFolderToFolder(folders)
            updateListOfSupportedActions()
            // selectedFolder was assigned just above.
            _isFolderRefreshingLiveData.postValue(selectedFolder!!.isRefreshing)
        } else {
            selectedFolder = null
        }
    }

    private fun updateListOfSupportedActions() {
        listOfSupportedActions =
            mailListModuleAdapter
                .getListOfSupportedActions(folderType, accountId)
                .map { MailListAction.valueOf(it) }
    }

    // Merges the unified inbox folders into one folder: refreshing if any is, last synced at the latest sync
    private fun unifiedFolderToFolder(folders: List<FolderRepresentation>): FolderRepresentation {
        // Example: folders synced at 100 and 250, one of them refreshing, give isRefreshing true
        // and lastSynced 250.
        val isRefreshing = folders.any { it.isRefreshing }
        val lastSynced = folders.maxOf { it.lastSynced }
        return FolderRepresentation(-200L, false, -1, "", isRefreshing, lastSynced, 0)
    }

    private fun onFolderChanged(folder: FolderRepresentation?) {
        // A missing folder only stops the refresh indicator; selectedFolder and the last sync
        // value stay as they were.
        if (folder == null) {
            _isFolderRefreshingLiveData.postValue(false)
        } else {
            updateFolderMetaIfExpiryDaysChanged(folder)
            selectedFolder = folder
            updateListOfSupportedActions()
            _isFolderRefreshingLiveData.postValue(folder.isRefreshing)
            _lastSyncLiveData.postValue(folder.lastSynced)
        }
    }

    private suspend fun setAdPlacement(currentFolder: FolderRepresentation) {
        _adConfigurationPairLiveData.postValue(createAdConfiguration(currentFolder, accountId))
    }

    private fun updateFolderMetaIfExpiryDaysChanged(folder: FolderRepresentation) {
        val currentMailsUpdate = mailsUpdateLiveData.value

        // Reposts only when the shown update belongs to this folder and a non-null expiry value
        // differs, so unchanged emissions post nothing.
        if (currentMailsUpdate != null &&
            currentMailsUpdate.folderUpdate.folderId == folder.id &&
            (folder.expiryDays != null && currentMailsUpdate.folderUpdate.folderExpiryDays != folder.expiryDays)
        ) {
            // Copies keep the rest of the current update and change only folderExpiryDays.
            val newMailsUpdate = currentMailsUpdate.copy(
                folderUpdate = currentMailsUpdate.folderUpdate.copy(folderExpiryDays = folder.expiryDays!!)
            )
            _mailsUpdateLiveData.postValue(newMailsUpdate)
        }
    }

    fun isSelectedAccountUnified(): Boolean {
        // -100L marks the unified account; an unset account id counts as not unified.
        return _selectedAccountIdLiveData.value?.let { it == -100L } == true
    }
}
