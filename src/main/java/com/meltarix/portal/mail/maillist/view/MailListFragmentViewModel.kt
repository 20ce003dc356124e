/*
 * Runs the mail list screen. It keeps the selected account and folder and turns database flows of
 * mails, drafts, outbox entries and inbox ads into list updates. It also publishes those updates,
 * and one-shot UI events, as LiveData and shared flows. setAccountIdWithPreselectedFolderId stores
 * the account and calls setFolder, which runs folder changes one after another on setFolderJob.
 * setupFlows rebuilds mailListScope so that only the current folder's collectors keep running.
 * Every collected list goes through style and then postAdapterUpdate, which drops results for any
 * other account or folder and refreshes the PCL card state. Swipe deletion with undo, endless
 * scrolling, tracking pixels, spotlight and the categories header run alongside, mostly on
 * backgroundDispatcher.
 */
package com.meltarix.portal.mail.maillist.view

import android.app.Activity
import android.content.res.Resources
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback
import com.meltarix.portal.ads.interstitial.InterstitialEvent
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.flow.filterIterable
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ads.AdType
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.InboxAdWithImages
import com.meltarix.portal.mail.maillist.data.MailListAction
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.helper.MailListFilterState
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterFolderUpdate
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.notifications.NotificationCanceler
import com.meltarix.portal.oneinbox.OneInboxToggleGreenDot
import com.meltarix.portal.oneinbox.OneInboxTrackerSections
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.repository.OneInboxHeaderStateRepository
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.maillist.oneinbox.MailListFolderItem
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.util.MailListTimeProvider
import com.meltarix.portal.util.SwipeUndoHandler
import com.meltarix.portal.util.addHashtagIfSmartInboxType
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * savedStateHandle keeps the filters, the popup state and the pending swipe confirmation id across
 * process death. backgroundDispatcher runs the repository and adapter work.
 * areAdsAllowedInTrashOrSpam is read only by areAdsAllowedForSelectedFolder.
 */
@Suppress("LargeClass", "TooManyFunctions", "LongParameterList")
class MailListFragmentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val contactBadgeHelper: ContactBadgeHelper,
    val mailListRepo: MailListRepository,
    private val draftRepo: DraftRepo,
    private val outboxRepo: OutboxRepo,
    private val draftItemConverter: DraftItemConverter,
    private val outboxItemConverter: OutboxItemConverter,
    val mailListModuleAdapter: MailListModuleAdapter,
    private val endlessScrollDecider: EndlessScrollDecider,
    val trackerHelper: Tracker,
    private val trustedDialogRepo: TrustedDialogRepo,
    private val inboxAdRepository: InboxAdsRepository,
    private val timeProvider: MailListTimeProvider,
    private val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    private val areAdsAllowedInTrashOrSpam: Boolean,
    private val notificationCanceler: NotificationCanceler,
    val trustedImageVisibilityDefiner: TrustedImageVisibilityDefiner,
    private val resources: Resources,
    private val oneInboxHeaderStateRepository: OneInboxHeaderStateRepository
) : ViewModel() {

    /**
     * Keys for the saved state and tags for cancelActiveNotifications. MAIL_ITEM_SELECTION_TIMEOUT
     * is in milliseconds and is compared with SystemClock.uptimeMillis differences.
     */
    companion object {
        /**
         * The same literal is written again in saveFilters, so both places must change together.
         */
        private const val FILTERS_KEY = "MailListFragmentViewModel.Filters"
        /**
         * Read by isMailSelectionTimeOutPassed: a selection counts only after more than this many
         * milliseconds since saveLastSwipeTime.
         */
        private const val MAIL_ITEM_SELECTION_TIMEOUT = 1_000L
        private const val MAIL_LIST_POPUP_STATE = "MailListFragmentViewModel.PopupState"
        /**
         * Any notification whose tag contains this text survives cancelActiveNotifications.
         */
        private const val KEEP_NOTIFICATION_TAG = "outbox_sync"
        private const val QUOTA_FULL_NOTIFICATION_TAG = "mail_quota_full"
        // A suspicious-login question and a sign-in request wait for the user's answer.
        private const val SECURITY_NOTIFICATION_TAG = "security-"
        private const val ENTER_PASSWORD_NOTIFICATION_TAG = "enter_password"
    }

    /**
     * setupFlows replaces this with a fresh, incomplete deferred. Its second coroutine awaits it
     * before calling collectFolder, so mail collection waits until the deferred is completed. It
     * is volatile because it is written inside the synchronized setupFlows and read from
     * background coroutines.
     */
    @Volatile
    var deferredUntilFolderLoaded: CompletableDeferred<Unit>? = null
    /**
     * The last rotation passed to handleStartAfterRotation, starting at 0. A start with the same
     * value marks the PCL counter for an increase.
     */
    private var deviceRotation = 0
    /**
     * Set by setFolder when the account or folder changes. While it is true,
     * isValidStateForDisplayCounterIncrement returns true. updatePclState clears it after an
     * update that loads a card.
     */
    private var isPclFolderChanged = false
    /**
     * The per-folder scope, on Main with a SupervisorJob, so one failing collector does not cancel
     * the others. It is not a child of viewModelScope, so setupFlows and onCleared cancel it
     * explicitly. Until the first setupFlows it is null, and the launches through it do nothing.
     */
    private var mailListScope: CoroutineScope? = null

    /**
     * The callback reports the undo UI as shown while undoablesLiveData holds entries. showUndoUi
     * uses setValue, so the handler must call it on the main thread. _undoablesLiveData is
     * declared further down; the callback only reaches it when the handler calls back.
     */
    private val swipeUndoHandler: SwipeUndoHandler<MailUndoable> =
        SwipeUndoHandler(
            object : SwipeUndoHandler.SwipeUndoHandlerCallback<MailUndoable> {

                override fun isUndoUiCurrentlyShown() = !undoablesLiveData.value.isNullOrEmpty()

                override fun showUndoUi(undoables: List<MailUndoable>) {
                    _undoablesLiveData.value = undoables
                }
            }
        )

    /**
     * A change of id or virtual flag is posted to the LiveData (from any thread) and updates the
     * spotlight, mail settings and categories header.
     */
    var selectedFolder: FolderRepresentation? by MailListFragmentViewModelSpecialObservable1(null, this)

    /**
     * Internal so the folder-flow collectors outside this class can post to it. trackTabSelected
     * and trackOnResume observe it as a flow.
     */
    internal val _selectedFolderChangedLiveData = MutableLiveData<FolderRepresentation?>()

    /**
     * Starts at -1 until setAccountIdWithPreselectedFolderId stores an account. The value -100
     * marks the unified account, as isSelectedAccountUnified checks.
     */
    private val _selectedAccountIdLiveData = MutableLiveData(-1L)

    /**
     * Rebuilt by updateListOfSupportedActions on every folder change. isStarSupported reads it.
     */
    private var listOfSupportedActions = listOf<MailListAction>()
    /**
     * The last posted update also serves as the current list state.
     * updateFolderMetaIfExpiryDaysChanged, setCategoriesHeaderLayoutIsExpanded,
     * loadMoreMailsOperation, refreshMailList and shouldExcludePClForFolder all read it back.
     */
    private val _mailsUpdateLiveData = MutableLiveData<MailListAdapterUpdate>()

    internal val _isFolderRefreshingLiveData = MutableLiveData<Boolean>()

    /**
     * 0 until onFolderChanged posts the lastSynced value of a real folder.
     */
    private val _lastSyncLiveData = MutableLiveData(0L)
    val lastSyncLiveData: LiveData<Long>
        get() = _lastSyncLiveData

    private val _showToastLiveData = MutableLiveData<Event<Int>>()

    /**
     * Gets the id of a swiped item whose deletion needs confirmation. The saved-state overlay
     * LiveData below receives the same id.
     */
    private val _undoableSwipeConfirmDialogLiveData = SingleLiveData<Long?>()

    private val _swipeToUpsellEntryPointReadyLiveData = MutableLiveData<Boolean>()

    private val _categoriesHeaderLayoutIsExpanded = MutableLiveData<Boolean>()

    private val _pclActionDelegateLiveData = SingleLiveData<PCLMessage>()

    /**
     * setupFlows posts the active filters of the new folder here.
     */
    private val _folderFilterLiveData = MutableLiveData(emptySet<MailFilter>())
    val folderFilterLiveData: LiveData<Set<MailFilter>> = _folderFilterLiveData

    /**
     * The PCL card now shown, or null when it is hidden. shouldAcceptDBPclMessage compares new
     * cards against it by id.
     */
    private val _pclMessage = MutableLiveData<PCLMessage?>()
    val pclMessage: LiveData<PCLMessage?>
        get() = _pclMessage

    private val _adConfigurationPairLiveData = SingleLiveData<MailListAdConfiguration>()

    /**
     * Restored from the saved state when the ViewModel is created; the state is null when nothing
     * was saved. saveFilters writes filters.state back under the same key after every change.
     */
    val filters = MailListFilters(savedStateHandle.get<MailListFilterState>(FILTERS_KEY))

    // Kept in the saved state: the confirmation dialog restored after the process ended still deletes the swiped mail.
    private val _undoableSwipeConfirmDialogLiveDataOverlayItem: MutableLiveData<Long?> =
        savedStateHandle.getLiveData("MailListFragmentViewModel.SwipeConfirmId", null)

    /**
     * Filled from doubleClickInterstitialCallback through postValue.
     */
    private val _interstitialEventLiveData = SingleLiveData<InterstitialEvent>()
    val interstitialEventLiveData: LiveData<InterstitialEvent>
        get() = _interstitialEventLiveData

    private val _showSpotLightLiveData: MutableLiveData<Event<SpotLightMode>> = MutableLiveData()

    /**
     * A shared flow without replay. A value emitted by updateCategoriesHeader while nothing
     * collects is lost, and emit waits while a collector is busy.
     */
    val categoriesHeaderVisible: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /**
     * Observes the display state of the green dot in OneInbox toggle
     * When this flow emits a value, it indicates whether the green dot should be displayed or hidden.
     * A `true` value means the green dot should be displayed, while a `false` value means it should be hidden.
     */
    private val oneInboxToggleGreenDot: OneInboxToggleGreenDot = OneInboxToggleGreenDot(timeProvider = timeProvider)
    /**
     * The comparator also stores the time when the dot turns from shown to hidden. For the values
     * true, true, false, the second true is dropped as equal, and the true→false comparison saves
     * the current time. The comparator runs within each collection, and returning old == new drops
     * repeats.
     */
    val oneInboxToggleGreenDotVisible = oneInboxToggleGreenDot.displayGreenDot.distinctUntilChanged { old, new ->
        // if change from "true" to "false" - this means that oneInbox toggle was displayed,
        // so the time it was last shown is stored
        if (old && !new) {
            oneInboxHeaderStateRepository.setGreenDotLastShown(timeProvider.currentTimeMillis)
        }
        old == new
    }
    /**
     * Emitted by handleSyncMailSettingsResult with the current One Inbox choice after a mail
     * settings sync. Like categoriesHeaderVisible it has no replay.
     */
    private val _oneInboxSwitchFlow = MutableSharedFlow<Boolean>()
    internal val oneInboxSwitchFlow: Flow<Boolean> = _oneInboxSwitchFlow

    /**
     * Null when trackerHelper does not implement MailModuleTrackerInterface. Every use goes
     * through ?. so those calls are then skipped.
     */
    internal val mailModuleTracker by lazy {
        trackerHelper as? MailModuleTrackerInterface
    }

    /**
     * Uses postValue, so the ad callbacks may arrive on any thread.
     */
    val doubleClickInterstitialCallback: DoubleClickInterstitialCallback = object : DoubleClickInterstitialCallback {
        override fun onInterstitialDisplay() {
            _interstitialEventLiveData.postValue(InterstitialEvent.Display)
        }

        override fun onInterstitialDismiss() {
            _interstitialEventLiveData.postValue(InterstitialEvent.Dismiss)
        }

        override fun onInterstitialFailedToLoad() {
            _interstitialEventLiveData.postValue(InterstitialEvent.LoadFailed)
        }
    }

    /**
     * The ad-loaded flow runs in mailListScope, so it stops with the folder's collectors and
     * restarts on the next setupFlows. Failures are only logged.
     */
    private fun initAdLoadedFlow() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "Error uploading ad load event data")
        }
        mailListScope?.launch(exceptionHandler + backgroundDispatcher) {
            // collectLatest drops the previous value's handling when a new one arrives.
            programmaticInboxAdLoaderWrapper.initAdFlow().collectLatest { adLoadFinished ->
                onAdLoadFinished(adLoadFinished)
            }
        }
    }

    val mailsUpdateLiveData: LiveData<MailListAdapterUpdate>
        get() = _mailsUpdateLiveData

    val selectedFolderChangedLiveData: LiveData<FolderRepresentation?>
        get() = _selectedFolderChangedLiveData

    val selectedAccountIdLiveData: LiveData<Long>
        get() = _selectedAccountIdLiveData

    val isFolderRefreshingLiveData: LiveData<Boolean>
        get() = _isFolderRefreshingLiveData

    val showToastLiveData: LiveData<Event<Int>>
        get() = _showToastLiveData

    val undoablesLiveData: LiveData<List<MailUndoable>>
        get() = _undoablesLiveData

    val undoableSwipeConfirmDialogLiveData: LiveData<Long?>
        get() = _undoableSwipeConfirmDialogLiveData

    val swipeToUpsellEntryPointReadyLiveData: LiveData<Boolean>
        get() = _swipeToUpsellEntryPointReadyLiveData

    val categoriesHeaderLayoutIsExpanded: LiveData<Boolean>
        get() = _categoriesHeaderLayoutIsExpanded

    val pclActionDelegateLiveData: LiveData<PCLMessage>
        get() = _pclActionDelegateLiveData

    val adConfigurationPairLiveData: LiveData<MailListAdConfiguration>
        get() = _adConfigurationPairLiveData

    val undoableSwipeConfirmDialogLiveDataOverlayItem: LiveData<Long?>
        get() = _undoableSwipeConfirmDialogLiveDataOverlayItem

    val showSpotLightLiveData: LiveData<Event<SpotLightMode>>
        get() = _showSpotLightLiveData

    /**
     * Sends the tracker event for an inbox ad on the background dispatcher. An exception is logged
     * and goes no further.
     */
    fun trackInboxAd(
        mailListItem: MailListItem,
        trackerType: TrackerType
    ) {
        val trackInboxAd = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        viewModelScope.launch(backgroundDispatcher + trackInboxAd) {
            mailListModuleAdapter.track(mailListItem, trackerType)
        }
    }

    /**
     * Example: with lastTracked 1000 and currentTime 86_401_001, 1000 + 86_400_000 = 86_401_000 is
     * less than currentTime. Every display URL is fetched and lastTracked becomes 86_401_001. With
     * currentTime 86_401_000 nothing is tracked. The debug log line runs either way.
     */
    fun trackInboxAdDisplayed(mailItemUuid: String, currentTime: Long) {
        val trackInboxAdDisplayed = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        viewModelScope.launch(backgroundDispatcher + trackInboxAdDisplayed) {
            val inboxAd = inboxAdRepository.getInboxAdByUuid(mailItemUuid)
            // Display pixels are tracked at most once per day (86 400 000 ms)
            if (inboxAd != null && inboxAd.lastTracked + 86_400_000L < currentTime) {
                inboxAd.displayTrackingUrls.forEach {
                    mailListModuleAdapter.trackCustomUrl(it)
                }
                inboxAd.lastTracked = currentTime
                inboxAdRepository.updateSuspend(inboxAd)
            }
            Timber.d("tracked DisplayPixel of IBAs")
        }
    }

    /**
     * Uses the current accountId, not a parameter. Nothing is tracked unless the IAP upsell
     * feature is active for that account.
     */
    fun trackPixelsForUpsellBottomSheet(trackerSection: TrackerSection, mediaCode: String) {
        val trackPixelsForUpsellBottomSheet = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        viewModelScope.launch(backgroundDispatcher + trackPixelsForUpsellBottomSheet) {
            if (mailListModuleAdapter.isIAPUpsellFeatureActivatedForAccount(accountId)) {
                val isGMX = mailListModuleAdapter.isGMXCom(accountId)
                val trackingLabels = mailListModuleAdapter.getTrackingLabelsForSwipeToDeleteEntryPoint(isGMX)
                mailListModuleAdapter.track(accountId, trackerSection, trackingLabels, mediaCode)
            }
        }
    }

    /**
     * Keeps only mails whose isHidden is 0, converts them to list items and styles them. flowOn
     * moves the filtering and mapping to backgroundDispatcher, while the collect block runs in the
     * caller's context. The caller can pass trashSubFoldersCount, which is forwarded unchanged to
     * postAdapterUpdate.
     */
    private suspend fun collect(
        accountId: Long,
        folder: Folder,
        mailsFlow: Flow<List<MailListEntity>>,
        trashSubFoldersCount: Int = 0
    ) {
        mailsFlow
            .cancellable()
            .filterIterable { it.isHidden == 0 }
            .map { mails -> mails.map { MailListMailItem.from(it) } }
            .flowOn(backgroundDispatcher)
            .collect { value ->
                postAdapterUpdate(accountId, folder, style(value), trashSubFoldersCount = trashSubFoldersCount)
            }
    }

    /**
     * Keeps only the MailListFolderItem entries of the smart inbox folder list.
     */
    private fun getOneInboxFolderItemsFlow(accountId: Long): Flow<List<MailListFolderItem>> = mailListModuleAdapter
        .getSmartInboxMailListFolders(accountId)
        .map { folders -> folders.filterIsInstance<MailListFolderItem>() }

    fun isThereAnySelectedItem() = selectedMailItems.isNotEmpty()

    /**
     * Synchronized, so two calls cannot interleave. The old scope is cancelled first, so its
     * collectors stop posting for the previous folder. The new deferred is created before the
     * launches, so the waiting coroutine awaits this call's deferred. initAdLoadedFlow has to run
     * after the new scope exists, because it launches in mailListScope.
     */
    @Synchronized
    internal fun setupFlows(accountId: Long, folder: Folder) {
        mailListScope?.cancel()
        mailListScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        deferredUntilFolderLoaded = CompletableDeferred()

        //Update filter live data
        _folderFilterLiveData.postValue(filters.getFor(folder))

        //selected folder in unified inbox changed -> get data from db
        mailListScope?.launch(backgroundDispatcher) {
            // The choice depends on the selected account. The unified account follows the merged
            // unified folder flow, and any other account follows the flow of the given folder.
            // Each flow's values go to the collector object that is passed in.
            if (isSelectedAccountUnified()) {
                mailListRepo.getUnifiedFolderFlow().cancellable()
                    .collect(MailListFragmentViewModelSetupFlows11(this@MailListFragmentViewModel))

            } else {
                mailListRepo.getFolderFlow(folder).cancellable()
                    .collect(MailListFragmentViewModelSetupFlows12(this@MailListFragmentViewModel))
            }
        }

        initAdLoadedFlow()

        //Wait for selectedFolder to load and then start collectFolder
        mailListScope?.launch(backgroundDispatcher) {
            // If the deferred is never completed, collectFolder never starts for this scope.
            deferredUntilFolderLoaded?.await()
            // The header's expanded state is posted before the first list update, so the list and
            // header appear together.
            val isNavigationExpanded = mailListModuleAdapter.isCategoryNavigationExpanded(accountId)
            _categoriesHeaderLayoutIsExpanded.postValue(isNavigationExpanded)
            // The filters are read again here, so a change made while the coroutine waited is
            // used.
            collectFolder(accountId, folder, filters.getFor(folder))
        }
    }

    // Collecting specific data (smart folders, inbox -> mails, outbox -> outboxEntries)
    internal suspend fun collectFolder(accountId: Long, folder: Folder, filterFlags: Set<MailFilter>) {
        // Virtual folders are chosen by the type string of their entity. All others are chosen by
        // folderType, which comes from selectedFolder and not from the folder parameter. Type -1
        // is the type unifiedFolderToFolder gives the merged unified folder. Each branch keeps
        // collecting until mailListScope is cancelled.
        when {
            folder.isVirtual -> {
                val virtualFolder = mailListRepo.getVirtualFolder(folder.folderId)
                // If the virtual folder entity or its type is missing, nothing is collected and
                // the call returns at once.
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
                // The subfolder count is read once, when collection starts, and goes with every
                // update of this folder.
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

    /**
     * An empty list clears selectedFolder instead of merging. maxOf in unifiedFolderToFolder
     * throws on an empty list. The !! is covered because selectedFolder was just assigned.
     */
    internal fun onUnifiedInboxFoldersChanged(folders: List<FolderRepresentation>) {
        if (isSelectedAccountUnified() && folders.isNotEmpty()) {
            selectedFolder = unifiedFolderToFolder(folders)
            updateListOfSupportedActions()
            _isFolderRefreshingLiveData.postValue(selectedFolder!!.isRefreshing)
        } else {
            selectedFolder = null
        }
    }

    /**
     * MailListAction.valueOf throws IllegalArgumentException for any name the adapter returns that
     * is not an enum constant.
     */
    private fun updateListOfSupportedActions() {
        listOfSupportedActions =
            mailListModuleAdapter
                .getListOfSupportedActions(folderType, accountId)
                .map { MailListAction.valueOf(it) }
    }

    // Merges the unified inbox folders into one folder: refreshing if any is, last synced at the latest sync
    private fun unifiedFolderToFolder(folders: List<FolderRepresentation>): FolderRepresentation {
        val isRefreshing = folders.any { it.isRefreshing }
        val lastSynced = folders.maxOf { it.lastSynced }
        return FolderRepresentation(-200L, false, -1, "", isRefreshing, lastSynced, 0)
    }

    /**
     * selectedFolder is set before updateListOfSupportedActions, because that method reads
     * folderType from selectedFolder. A null folder only stops the refreshing indicator and leaves
     * the selection as it is.
     */
    internal fun onFolderChanged(folder: FolderRepresentation?) {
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

    /**
     * Uses the current accountId, so an unified account always gets MAILLIST_UNIFIED.
     */
    internal suspend fun setAdPlacement(currentFolder: FolderRepresentation?) {
        _adConfigurationPairLiveData.postValue(createAdConfiguration(currentFolder, accountId))
    }

    /**
     * Reposts the current update with the new expiry days, so the list shows them without waiting
     * for the next mail emission. Example: the shown folder has 30 and folder.expiryDays is 7, so
     * a copy with 7 is posted. A null expiryDays, a different folder id or no update yet posts
     * nothing.
     */
    private fun updateFolderMetaIfExpiryDaysChanged(folder: FolderRepresentation) {
        val currentMailsUpdate = mailsUpdateLiveData.value

        if (currentMailsUpdate != null &&
            currentMailsUpdate.folderUpdate.folderId == folder.id &&
            (folder.expiryDays != null && currentMailsUpdate.folderUpdate.folderExpiryDays != folder.expiryDays)
        ) {
            val newMailsUpdate = currentMailsUpdate.copy(
                folderUpdate = currentMailsUpdate.folderUpdate.copy(folderExpiryDays = folder.expiryDays!!)
            )
            _mailsUpdateLiveData.postValue(newMailsUpdate)
        }
    }

    /**
     * True only for the stored value -100. A null value returns false.
     */
    fun isSelectedAccountUnified(): Boolean {
        return _selectedAccountIdLiveData.value?.let { it == -100L } == true
    }

    /**
     * combine emits once all three flows have a value, and again on every change.
     * distinctUntilChanged drops repeated lists. The ad flow uses the uuid of this.accountId,
     * while the folder items use the accountId parameter. For each emission, attachments and
     * trusted image URLs are fetched in one call each for all mail ids.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal suspend fun collectCombinedWithAds(
        accountId: Long,
        folder: Folder,
        mailsFlow: Flow<List<MailListEntity>>,
        folderType: String = "inbox"
    ) {
        val allInboxAdFlow = inboxAdRepository.getAllInboxAdFlow(
            mailListModuleAdapter.getAccountUuid(this.accountId),
            folderType
        )

        combine(
            mailsFlow.distinctUntilChanged(),
            allInboxAdFlow.distinctUntilChanged(),
            getOneInboxFolderItemsFlow(accountId).distinctUntilChanged()
        ) { mails, inboxAds, mailListFolderItems ->

            // -300 is used as folder id when no folder is selected
            val realFolderId = selectedFolder?.id ?: -300L
            // The English folder name and the folder id go to the trusted image definer before
            // items are built, so createMailItem can read its decisions.
            val folderName = mapToCocosFolderName()
            trustedImageVisibilityDefiner.onMailListCollect(mails, realFolderId, folderName)

            val ids = mails.map { it.id }
            val attachmentsMap = mailListRepo.getNonInlineAttachmentsForMails(ids)
            val imageUrlsMap = mailListRepo.getTrustedDialogImageUrls(ids)
            // One Inbox folder items are passed on only while isCategoryHeaderVisible holds;
            // otherwise the header gets an empty list.
            val folderItems = if (isCategoryHeaderVisible()) {
                mailListFolderItems
            } else {
                emptyList()
            }
            mails.map { mail ->
                when {
                    MessageType.isEmail(mail.mailType) -> {
                        createMailItem(mail, attachmentsMap, imageUrlsMap)
                    }

                    MessageType.isInboxAd(mail.mailType) || MessageType.isNews(mail.mailType) -> {
                        // The ad is matched when its uuid equals the mail's remoteMailUid. With no
                        // match, createAdItem returns null and style later drops the entry.
                        val ad = inboxAds.find { it.inboxAdData.uuid == mail.remoteMailUid }
                        createAdItem(mail, ad)
                    }

                    MessageType.isGoogleAd(mail.mailType) || MessageType.isCriteoAd(mail.mailType) -> {

                        val ad = inboxAds.find {
                            it.inboxAdData.uuid == mail.remoteMailUid
                        }
                        // A programmatic ad row without a matching stored ad becomes null, and
                        // style drops it.
                        if (ad != null) {
                            programmaticInboxAdLoaderWrapper.createAdItem(
                                AdType(mail.mailType), mail, ad.inboxAdData
                            )
                        } else {
                            null
                        }
                    }

                    else -> {
                        // Any other mail type throws out of the combine transform, which ends this
                        // collection.
                        throw IllegalArgumentException("Unsupported mail type")
                    }
                }
            } to folderItems

        }.cancellable()
            .collect { (mails, mailListFolderItems) ->
                postAdapterUpdate(accountId, folder, style(mails), mailListFolderItems)
            }

    }

    /**
     * Null while no folder is selected; otherwise the adapter's English name for the selected
     * folder type.
     */
    internal fun mapToCocosFolderName(): String? {
        return selectedFolder?.let {
            mailListModuleAdapter.getFolderEnglishName(it.type, accountId)
        }
    }

    /**
     * Only for folder type 12, and only while the One Inbox feature is active for the account.
     */
    private fun isCategoryHeaderVisible(): Boolean = folderType == 12 &&
            mailListModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId)

    /**
     * Synchronized on the same monitor as updatePclState, which it calls. The early return drops
     * emissions from collectors of an older account or folder that are still running. The folder
     * update uses the current folder and folderType, and expiry days fall back to 0.
     */
    @Synchronized
    internal fun postAdapterUpdate(
        accountId: Long,
        folder: Folder,
        list: List<MailListItem>,
        mailListFolderItems: List<MailListFolderItem> = emptyList(),
        trashSubFoldersCount: Int = 0
    ) {
        if (isOtherAccountOrFolder(accountId, folder)) {
            return
        }
        val mailListAdapterFolderUpdate = MailListAdapterFolderUpdate(
            this.folder.folderId, folderType, getFolderExpiryDays()
        )
        updatePclState(folderType, this.accountId)
        _mailsUpdateLiveData.postValue(
            MailListAdapterUpdate(
                list, mailListAdapterFolderUpdate, isListContainsAds(list),
                mailListFolderItems, trashSubFoldersCount
            )
        )
    }

    /**
     * Compares with the current folder derived from selectedFolder, which is Folder.InvalidFolder
     * while nothing is selected.
     */
    internal fun isOtherAccountOrFolder(accountId: Long, folder: Folder): Boolean {
        return accountId != this.accountId || folder != this.folder
    }

    private fun getFolderExpiryDays(): Int {
        val expiryDays = selectedFolder?.expiryDays ?: 0
        return expiryDays
    }

    /**
     * Attachments default to an empty list. Trusted image URLs are used only when the definer
     * marks the mail visible. Example: visible with two URLs gives showTrustedImage true; not
     * visible, or no URLs stored, gives an empty list and false. The trusted configuration is
     * built last, after these fields are set.
     */
    internal fun createMailItem(
        mailDBEntity: MailListEntity,
        attachmentsMap: Map<Long, List<MailListAttachmentView.DataItem>>,
        imageUrlsMap: Map<Long, List<String>>
    ): MailListMailItem {
        val mailListMailItem = MailListMailItem.from(mailDBEntity)
        mailListMailItem.attachments = attachmentsMap[mailListMailItem.id] ?: emptyList()
        val isTrustedImageVisible = trustedImageVisibilityDefiner.getVisible(mailListMailItem.id)
        val trustedImages = if (isTrustedImageVisible) {
            imageUrlsMap[mailListMailItem.id] ?: emptyList()
        } else {
            emptyList()
        }
        mailListMailItem.trustedImages = trustedImages
        mailListMailItem.showTrustedImage = trustedImages.isNotEmpty()
        mailListMailItem.trustedConfiguration = trustedDialogRepo.createTrustedConfiguration(mailListMailItem)
        return mailListMailItem
    }

    private fun createAdItem(mailDBEntity: MailListEntity, inboxAdData: InboxAdWithImages?): MailListInboxAdItem? {
        return if (inboxAdData != null) {
            MailListInboxAdItem.from(inboxAdData, mailDBEntity)

        } else {
            null
        }
    }

    /**
     * The job of the latest setFolder call. Each new call joins the job it replaces, so folder
     * changes run in call order.
     */
    @Volatile
    private var setFolderJob: Job? = null

    /** How many folders were set: a load tells the drawer its folder only while no other was set after it. */
    private var foldersSet = 0

    /**
     * isPclFolderChanged is computed against the selection before this change. Example: selected
     * id 5, not virtual, and a new folder with id 5 that is virtual gives true. An account change
     * is true as well. The previous job is captured before the launch, and foldersSet is increased
     * under the same monitor that tellDrawerIfLastSet uses.
     */
    fun setFolder(folder: Folder, accountChanged: Boolean = false) {
        val realFolder = selectedFolder

        isPclFolderChanged = accountChanged ||
                (realFolder?.id != folder.folderId || realFolder?.isVirtual != folder.isVirtual)

        // Loads the folder (or the default one), syncs the drawer and starts the flows, after the folder set before
        // it, so a folder chosen right after another is the one that stays shown.
        val previousSetFolder = setFolderJob
        val number = synchronized(this) { ++foldersSet }
        setFolderJob = viewModelScope.launch(backgroundDispatcher) {
            previousSetFolder?.join()
            // The folder change itself runs in MailListFragmentViewModelSetFolder1. It gets the
            // selection captured before the change, the account flag and this call's number.
            MailListFragmentViewModelSetFolder1(folder, this@MailListFragmentViewModel, accountChanged, realFolder, number)()
        }
    }

    /**
     * Runs [tell] while the [number]th folder set is the last: told later, an older folder came after the one the user
     * chose next (which the drawer had been told already), and the drawer opened it.
     */
    internal fun tellDrawerIfLastSet(number: Int, tell: () -> Unit) = synchronized(this) { if (number == foldersSet) tell() }

    /**
     * True unless the One Inbox feature is active and the folder is virtual. A virtual folder for
     * a non-One-Inbox account still goes to the drawer.
     */
    internal fun shouldSetFolderInDrawer(realFolder: Folder) =
        !mailListModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId) ||
                !realFolder.isVirtual

    // Virtual folders fall back to type 16, real folders to -100
    val folderType: Int
        get() = if (selectedFolder?.isVirtual == true) {
            selectedFolder?.type ?: 16
        } else {
            selectedFolder?.type ?: -100
        }

    /**
     * Throws NullPointerException if read before setAccountIdWithPreselectedFolderId has stored
     * an account.
     */
    val accountId: Long
        get() = _selectedAccountIdLiveData.value!!

    /**
     * Built from selectedFolder on every read, so it follows onFolderChanged and
     * onUnifiedInboxFoldersChanged at once.
     */
    val folder: Folder
        get() = selectedFolder?.let {
            Folder.withFolderId(it.id, it.isVirtual)
        } ?: Folder.InvalidFolder

    /**
     * Uses setValue, so it must run on the main thread. accountChanged is true only when the
     * stored id differs, including the first call. setFolder always runs, and the tracker always
     * gets the pair.
     */
    fun setAccountIdWithPreselectedFolderId(accountId: Long, folder: Folder) {
        var accountChanged = false
        val currentAccountId = _selectedAccountIdLiveData.value
        if (currentAccountId == null || currentAccountId != accountId) {
            _selectedAccountIdLiveData.value = accountId
            // An account that already used One Inbox gets both spotlights marked shown first.
            // shouldDisplaySpotLight then posts neither TOGGLE nor ICON for it.
            if (hasUserBeenUsingOneInboxBeforeSpotUpdate()) {
                setOneInboxSpotLightToggleShown()
                setOneInboxSpotLightExpandIconShown()
            }
            shouldDisplaySpotLight()
            accountChanged = true
        }
        setFolder(folder, accountChanged)
        mailModuleTracker?.setAccountAndFolder(accountId, folder)
    }

    /**
     * True when One Inbox is active but the toggle spotlight was never marked shown.
     */
    private fun hasUserBeenUsingOneInboxBeforeSpotUpdate() =
        isOneInboxFeatureActivatedForAccount() && !isOneInboxSpotLightToggleShown()

    fun setCategoriesHeaderLayoutIsExpanded(isVisible: Boolean) {
        mailListModuleAdapter.setCategoryNavigationExpanded(accountId, isVisible)
        _categoriesHeaderLayoutIsExpanded.postValue(isVisible)
        // The current items are posted again so observers get a fresh update after the header is
        // toggled. Without an update of the shown folder yet (one may still be on its way) nothing is posted: empty
        // lists would blank the list until its next change.
        viewModelScope.launch(backgroundDispatcher) {
            mailsUpdateLiveData.value?.takeIf { it.folderUpdate.folderId == folder.folderId }?.let {
                // Each One Inbox folder item is copied with visible set to the new state.
                // postAdapterUpdate still drops the repost if the account or folder changed
                // meanwhile.
                postAdapterUpdate(
                    accountId,
                    folder,
                    it.newListItems,
                    it.oneInboxFolders.map { item -> item.copy(visible = isVisible) }
                )
            }
        }
    }

    /**
     * loadOneMorePage records calls that arrived while the mutex was held. The mutex lets only one
     * load-more operation run at a time.
     */
    private var loadOneMorePage = false
    private val mutex = Mutex()

    suspend fun getDefaultFolder(accountId: Long): Folder {
        // Without a default folder (none synced yet) the invalid folder is used.
        return mailListModuleAdapter.getDefaultFolder(accountId) ?: Folder.InvalidFolder
    }

    /**
     * Null entries are dropped, which removes ad rows without a stored ad. Mail items get their
     * contact color from their sender and inbox ads from theirs. The items are changed in place.
     */
    fun style(items: List<MailListItem?>): List<MailListItem> = items.filterNotNull()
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
        // With no argument, the current folder is read when the coroutine runs, not when
        // refreshFolder is called.
        viewModelScope.launch(backgroundDispatcher) {
            val folderToRefresh = folder ?: this@MailListFragmentViewModel.folder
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
        // The account is read once. The unified account (-100) and accounts with a UUID keep the
        // folder. A virtual folder without the smart folder feature is replaced by the default
        // folder. An account without a UUID switches to the default account; if there is none, the
        // callback never runs. On that path setFolder and the callback run on Main.
        val accountId = this.accountId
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
            val defaultAccountId = mailListModuleAdapter.getDefaultAccountId() ?: return

            val defaultFolder = getDefaultFolder(defaultAccountId)
            viewModelScope.launch(Dispatchers.Main) {
                setFolder(folder = defaultFolder)
                callback(defaultAccountId, defaultFolder)
            }
        }
    }

    /**
     * mailListScope is not part of viewModelScope, so it is cancelled here. Without this, its
     * collectors would outlive the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        mailListScope?.cancel()
        programmaticInboxAdLoaderWrapper.cleanUp()
    }

    /**
     * The load-more pixel is sent only while no refresh is running, but loadMoreMails is called
     * either way.
     */
    fun listScrolled(dy: Int, lastVisibleItemPosition: Int, itemCount: Int) {
        if (endlessScrollDecider.shouldLoadMoreMails(dy, lastVisibleItemPosition, itemCount)) {
            Timber.i("Reached endless scroll load more point.")
            if (isFolderRefreshingLiveData.value != true) {
                trackerHelper.callTracker(accountId, MailListTrackerSections.LOAD_MORE_MAILS_SCROLL,
                        "foldername=" +
                                MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId))
            }
            loadMoreMails(false)
        }
    }

    /**
     * Triggers the load more mails action, which tries to load the bottom mails of a folder that are not
     * already loaded. If a load is already running, one more page is loaded after it has finished.
     */
    fun loadMoreMails(wasLoadMoreMailsButtonPressed: Boolean) {
        // Calls during a running load are merged. Example: A takes the lock, then B and C find it
        // locked and only set the flag. When A finishes, exactly one more load runs with A's
        // button flag.
        viewModelScope.launch(backgroundDispatcher) {
            if (mutex.isLocked) {
                loadOneMorePage = true
                return@launch
            }

            mutex.withLock {
                loadMoreMailsOperation(wasLoadMoreMailsButtonPressed)
            }

            if (loadOneMorePage) {
                loadOneMorePage = false
                loadMoreMails(wasLoadMoreMailsButtonPressed)
            }
        }
    }

    /**
     * The refreshing state is set in the database and the LiveData before the request. The list
     * size before and after the adapter call is read from the last posted update. A button press
     * that adds no items posts the toast event.
     */
    private suspend fun loadMoreMailsOperation(wasLoadMoreMailsButtonPressed: Boolean) {
        val folder = this.folder

        // -200 is the folder id of the unified inbox
        if (folder.folderId == -200L) {
            mailListRepo.updateUnifiedInboxRefreshing(true)
        } else {
            mailListRepo.updateFolderIsRefreshing(folder, true)
        }
        _isFolderRefreshingLiveData.postValue(true)

        val mailListCountBeforeRequest =
                mailsUpdateLiveData.value?.newListItems?.size ?: 0
        mailListModuleAdapter.loadMoreMails(accountId, folder)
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

    private fun isDeletionUndoable(): Boolean = FolderTypes.isDeletionUndoable(folderType)

    /**
     * Starts with an empty list, so isUndoUiCurrentlyShown is false until the handler shows
     * undoables.
     */
    private val _undoablesLiveData = MutableLiveData<List<MailUndoable>>(ArrayList())

    /**
     * Only content items react. An undoable folder, or the direct-delete setting, deletes at once;
     * otherwise the id goes to the confirmation dialog and the saved overlay. An undo entry is
     * recorded only for mail items in undoable folders. The setValue calls need the main thread.
     */
    fun mailListItemSwiped(mailEntry: MailListItem) {
        if (mailEntry is MailListContentItem) {
            if (isDeletionUndoable() || mailListModuleAdapter.directlyDeleteNotUndoableSwipes()) {
                deleteMails(setOf(mailEntry.id))
            } else {
                _undoableSwipeConfirmDialogLiveData.value = mailEntry.id
                _undoableSwipeConfirmDialogLiveDataOverlayItem.value = mailEntry.id
            }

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

    /**
     * The list is taken before resetUndoableActions clears it, so the background restore still has
     * every undoable. The handler's pending undos are discarded first.
     */
    fun executeUndoableActions() {
        swipeUndoHandler.discardUndos()
        undoablesLiveData.value?.also { undoableList ->
            viewModelScope.launch(backgroundDispatcher) {
                undoDeletions(undoableList)
            }
        }

        resetUndoableActions()
    }

    // Restores the deleted mails grouped by the folder they were deleted from.
    suspend fun undoDeletions(undoables: List<MailUndoable>) {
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

    /**
     * Uses setValue, so it must run on the main thread.
     */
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
     * True only while the adapter listed STAR for the current folder type and account.
     */
    fun isStarSupported(): Boolean = listOfSupportedActions.contains(MailListAction.STAR)

    /**
     * The active filters of the current folder go along, so the opened mail uses the same filtered
     * set.
     */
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
     * The folder label comes from the current folderType when the coroutine runs.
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
     * Skipped when trackerHelper does not implement MailModuleTrackerInterface.
     */
    fun trackItemStarClick(mailId: Long) = viewModelScope.launch(backgroundDispatcher) {
        (trackerHelper as? MailModuleTrackerInterface)
                ?.trackMailAction(
                        trackerSection = MailListTrackerSections.MAILLIST_TOGGLE_STAR_INLINE,
                        folderType = folderType,
                        mailIds = setOf(mailId),
                        accountId = accountId
                )
    }

    /** The tab pixel's one collector: a new selection replaces it. */
    private var tabSelectedTrackingJob: Job? = null

    /**
     * A tab pixel is tracked for each change of folder or account, as long as viewModelScope
     * lives. The also block cancels the previous collector and stores the new one, so repeated
     * calls do not stack collectors.
     */
    fun trackTabSelected() = viewModelScope.launch(backgroundDispatcher) {
        val mailModuleTrackerInterface = trackerHelper as? MailModuleTrackerInterface
        mailModuleTrackerInterface?.run {
            // takeWhile ends the folder flow at the first null folder, and the account
            // flow at the first null. combine emits only after both have a value, then again on
            // each change.
            val combinedFolder = selectedFolderChangedLiveData.asFlow()
                    .takeWhile { it != null }
                    .filterNotNull()
            val combinedAccount = selectedAccountIdLiveData.asFlow()
                    .takeWhile { it != null }
            combine(combinedFolder, combinedAccount) { folder, account -> Pair(folder, account) }
                    .collect { folderInfoPair ->
                        trackMailAction(
                                trackerSection = MailListTrackerSections.MAILLIST_TAB_SELECTED,
                                folderType = folderInfoPair.first.type,
                                mailIds = emptySet(),
                                accountId = folderInfoPair.second
                        )
                    }
        }
    }.also { tabSelectedTrackingJob?.cancel(); tabSelectedTrackingJob = it }

    /**
     * Backed by the saved state, so the filter popup's visibility survives process death; null
     * until first set.
     */
    private val _popupState: MutableLiveData<Boolean> = savedStateHandle.getLiveData(MAIL_LIST_POPUP_STATE)
    val popupState: LiveData<Boolean> get() = _popupState

    // Set when the device is started again with an unchanged rotation, so the PCL display counter is increased
    private var shouldIncreaseCountIfPclPresent: Boolean = false

    fun trackFolderManagementClick(): Job = viewModelScope.launch(backgroundDispatcher) {
        trackerHelper.callTracker(
            accountId,
            MailListTrackerSections.MAILLIST_FOLDER_MANAGEMENT_CLICK
        )
    }

    /**
     * Tracked only when trackerHelper implements MailModuleTrackerInterface.
     */
    fun trackDeleteBySwipe(mailId: Long): Job = viewModelScope.launch(backgroundDispatcher) {
        if (trackerHelper is MailModuleTrackerInterface) {
            trackerHelper.trackMailAction(
                MailListTrackerSections.MAILLIST_DELETE_BY_SWIPE,
                folderType,
                setOf(mailId),
                accountId
            )
        }
    }

    /**
     * Posts false when either upsell feature is inactive. If the check throws, the exception goes
     * to submitHandledCrash and no value is posted.
     */
    fun initSwipeToUpsellEntryPoint(accountId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            try {
                if (mailListModuleAdapter.isIAPUpsellFeatureActivatedForAccount(accountId) &&
                    mailListModuleAdapter.isSwipe2UpsellFeatureActivatedForAccount(accountId)
                ) {
                    _swipeToUpsellEntryPointReadyLiveData.postValue(
                        mailListModuleAdapter.isEntryPointAvailableBlocking(
                            mailListModuleAdapter.isGMXCom(
                                accountId
                            )
                        )
                    )
                } else {
                    _swipeToUpsellEntryPointReadyLiveData.postValue(false)
                }
            } catch (exc: Exception) {
                mailListModuleAdapter.submitHandledCrash(exc, "Validating swipe2upsell entry point failed")
            }
        }
    }

    /**
     * Runs on the caller's thread, with the current folder type and account.
     */
    fun trackVisibleTrustedMail(trustedMailData: TrackingData.TrustedMailData) {
        if (trackerHelper is MailModuleTrackerInterface) {
            trackerHelper.trackingTrustedMail(
                trustedMailData.trustedLogoId,
                trustedMailData.trustedCheckId,
                MailListTrackerSections.MAILLIST_TRUSTED,
                folderType,
                accountId
            )
        }
    }

    fun trackVisiblePGAMail(pgaMailData: TrackingData.PGAMailData) {
        if (trackerHelper is MailModuleTrackerInterface) {
            trackerHelper.trackingPGAMail(pgaMailData, MailListTrackerSections.PGA_MAILLIST)
        }
    }

    fun isOneInboxFeatureActivatedForAccount(): Boolean {
        return mailListModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId)
    }

    internal suspend fun isSmartFolderFeatureActivatedForAccount(): Boolean {
        return mailListModuleAdapter.isSmartFolderFeatureActivatedForAccount(accountId)
    }

    fun isNewsletterWebviewFeatureActivatedForAccount(): Boolean {
        return mailListModuleAdapter.isNewsletterWebviewFeatureActivatedForAccount(accountId)
    }

    /**
     * The pixel is sent first, with the number of new-mail senders. Then the folder is opened, and
     * the coming-from flag records whether its type is a smart inbox type.
     */
    fun mailListFolderItemClicked(hostActivity: HostActivityApi, item: MailListFolderItem) {
        mailListModuleAdapter.trackMailListSmartCategory(
            OneInboxTrackerSections.MAIL_LIST_SMART_CATEGORY_CLICK,
            accountId,
            item.folderType,
            item.newMailsSenders.size
        )
        mailListModuleAdapter.onFolderSelected(
            hostActivity,
            accountId,
            Folder.withFolderId(item.folderId, item.isVirtual),
            item.folderType
        )
        mailListModuleAdapter.setComingFrom(hostActivity, FolderTypes.isSmartInboxFolderType(item.folderType))
    }

    /**
     * Called from refreshPCl on the background dispatcher, which is why every update here uses
     * postValue. Synchronized with postAdapterUpdate, which calls it too, so a start counts once.
     */
    @Synchronized
    fun updatePclState(folderType: Int, accountId: Long) {
        // Example: card 7 is shown with displayCounter 2 and neither flag set. Card 7 is accepted
        // and posted again, but the counter stays. With displayCounter 0, the delegate also gets
        // the card and the counter becomes 1. A different card 8 while 7 is shown, with no flag,
        // posts nothing. The card is hidden only when the folder type disallows PCL.
        val pclMessageOrNull = getPclMessageOrNull(folderType, accountId)
        if (pclMessageOrNull != null &&
            (shouldAcceptDBPclMessage(pclMessageOrNull) || isValidStateForDisplayCounterIncrement(pclMessageOrNull))) {
            _pclMessage.postValue(pclMessageOrNull)
            if (isValidStateForDisplayCounterIncrement(pclMessageOrNull)) {
                _pclActionDelegateLiveData.postValue(pclMessageOrNull)
                pclMessageOrNull?.let { it.displayCounter = it.displayCounter + 1 }
            }
        } else if (!BaseFolderHelper.isPclAllowedInFolder(folderType) && pclMessageOrNull == null) {
            _pclMessage.postValue(null)
        }
        // Both flags are reset after every update that loaded a card, so one folder change or one restart raises the
        // counter at most once; an update before the start's folder is loaded leaves them for it.
        if (pclMessageOrNull != null) {
            isPclFolderChanged = false
            shouldIncreaseCountIfPclPresent = false
        }
    }

    /**
     * Reads the local database only for folder types where PCL is allowed; otherwise returns null.
     */
    private fun getPclMessageOrNull(folderType: Int, accountId: Long): PCLMessage? {
        if (BaseFolderHelper.isPclAllowedInFolder(folderType)) {
            val optional: Optional<PCLMessage> = mailListModuleAdapter.loadMailListPclFromLocalDatabase(accountId)
            if (optional.isPresent) {
                return optional.value
            }
        }
        return null
    }

    /**
     * True when no card is shown, or when the new card has the id of the shown one.
     */
    fun shouldAcceptDBPclMessage(newPclMessage: PCLMessage?): Boolean {
        val value = pclMessage.value
        return value == null || newPclMessage != null && value.id == newPclMessage.id
    }

    fun isValidStateForDisplayCounterIncrement(currentMessage: PCLMessage?): Boolean {
        if (currentMessage == null) {
            return false
        }
        return isPclFolderChanged || currentMessage.displayCounter == 0 || shouldIncreaseCountIfPclPresent
    }

    /**
     * Example: the stored rotation is 0 and a start with 0 sets the counter flag. A start with 1
     * only stores 1. A null rotation is ignored.
     */
    fun handleStartAfterRotation(rotation: Int?) {
        if (rotation == null) {
            return
        }
        if (deviceRotation == rotation) {
            shouldIncreaseCountIfPclPresent = true
        } else {
            deviceRotation = rotation
        }
    }

    /**
     * Hides the card. updatePclState can show it again on a later folder update if the database
     * still holds it.
     */
    fun onPCLClosed() {
        _pclMessage.postValue(null)
    }

    /**
     * Moves the database read in updatePclState to backgroundDispatcher.
     */
    fun refreshPCl(folderType: Int, accountId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            updatePclState(folderType, accountId)
            Timber.d("isValidStateForDisplayCounterIncrement: call refreshPCl")
        }
    }

    private fun isOneInboxEnabledByPacsOrCocos(): Boolean {
        return mailListModuleAdapter.isOneInboxEnabledByPacsOrCocos(accountId)
    }

    fun isNewsletterWebviewPacsConfigured(): Boolean {
        return mailListModuleAdapter.isNewsletterWebviewPacsConfigured(accountId)
    }

    /**
     * The filter set changes first, so setupFlows restarts collection with the new filters.
     * Tracking follows, and the saved state is written last.
     */
    fun changeFilter(filter: MailFilter, isActive: Boolean) {
        if (isActive) {
            filters.addFor(folder, filter)
        } else {
            filters.removeFor(folder, filter)
        }
        setupFlows(accountId, folder)
        setAccountAndFolderAndTrack(accountId, folder)
        saveFilters()
    }

    private fun saveFilters() {
        savedStateHandle["MailListFragmentViewModel.Filters"] = filters.state
    }

    /**
     * Runs the folder lookup for the current account on backgroundDispatcher.
     */
    suspend fun getFolder(folderType: Int): FolderEntity? {
        return withContext(backgroundDispatcher) {
            mailListRepo.getFolder(accountId, folderType)
        }
    }

    /**
     * Unlike getFolder it keeps the caller's dispatcher.
     */
    suspend fun getVirtualFolder(folderType: Int): VirtualFolderEntity? {
        return mailListRepo.getVirtualFolder(accountId, folderType)
    }

    fun onActionItemClicked(
        actionHandler: MailListMenuActionHandler,
        mailSelector: MailSelectorInterface,
        accountId: Long,
        folder: Folder,
        folderType: Int,
        item: MenuItem
    ): Boolean {
        return mailListModuleAdapter.onActionItemClicked(actionHandler, mailSelector, accountId, folder, folderType, item)
    }

    fun moveMessages(selectedIds: Set<Long>, targetFolderId: Long) {
        mailListModuleAdapter.moveMessages(selectedIds, targetFolderId)
    }

    /**
     * Uses setValue, so it must run on the main thread. shouldDisplaySpotLight skips the spotlight
     * while this is true.
     */
    fun setFilterMenuStatus(visible: Boolean) {
        _popupState.value = visible
    }

    /**
     * In SystemClock.uptimeMillis terms; 0 until the first saveLastSwipeTime.
     */
    private var lastSwipeTime = 0L
    /**
     * Ids chosen through addToSelectedItems and removeFromSelectedItem; isThereAnySelectedItem
     * tests for any entry.
     */
    private val selectedMailItems = HashSet<Long>()
    /**
     * The account is read before the launch, so the adapter call uses the account current at the
     * toggle.
     */
    fun onOneInboxChange(active: Boolean) {
        val accountId = this.accountId

        viewModelScope.launch {
            mailListModuleAdapter.onOneInboxChange(accountId, active)
        }

        // Collapsing, or expanding as a change from remote does, runs at once and does not wait for the adapter call.
        setCategoriesHeaderLayoutIsExpanded(active)
    }

    /**
     * Reposts the same update object, so observers rebind without a new database emission. Does
     * nothing before the first update.
     */
    fun refreshMailList() {
        mailsUpdateLiveData.value?.let { _mailsUpdateLiveData.postValue(it) }
    }

    /**
     * Uses the current account, on backgroundDispatcher.
     */
    fun selectCorrectFolderInDrawer(parentFragment: Fragment, isOneInboxActive: Boolean): Job =
        viewModelScope.launch(backgroundDispatcher) {
            mailListModuleAdapter.selectCorrectFolderInDrawer(parentFragment, accountId, isOneInboxActive)
        }

    /**
     * True only for a PGP mail when PGP is possible for the account but not enabled.
     */
    fun shouldShowActivatePgpDialog(accountId: Long, pgpMail: Boolean?) =
        pgpMail == true && !mailListModuleAdapter.isPGPEnabled(accountId)
                && mailListModuleAdapter.isPGPPossible(accountId)

    // folder type 1: drafts
    fun shouldShowPgpOnDraftsNotSupported(pgpMail: Boolean?) = pgpMail == true && folderType == 1

    fun preloadAds(accountId: Long) {
        programmaticInboxAdLoaderWrapper.preloadAds(accountId)
    }

    // account id -100 stands for the unified account
    suspend fun createAdConfiguration(folder: FolderRepresentation?, currentAccountId: Long) =
        MailListAdConfiguration(
            placementLocation =
                when {
                    -100L == currentAccountId -> AdPlacementLocation.MAILLIST_UNIFIED
                    // The unified account wins over any folder. A null folder falls back to the
                    // inbox placement and reports no inbox ads, without a repository call.
                    folder != null -> BaseFolderHelper.getAdPlacementForFolder(folder.type)
                    else -> AdPlacementLocation.MAILLIST_INBOX_FOLDER
                },
            hasInboxAds = when (folder) {
                null -> false
                else -> mailListRepo.hasInboxAdsInFolder(folder.id)
            }
        )

    /**
     * Example: folderType 3 with areAdsAllowedInTrashOrSpam false gives false; with it true gives
     * true. Smart inbox types are always false.
     */
    fun areAdsAllowedForSelectedFolder(folderType: Int): Boolean =
        !FolderTypes.isSmartInboxFolderType(folderType) &&
                (areAdsAllowedInTrashOrSpam || (folderType != 3 && folderType != 5))

    /**
     * True as soon as one item is an inbox ad, a Google or Criteo ad, or one of their
     * placeholders.
     */
    fun isListContainsAds(list: List<MailListItem>) = list.any {
        it is MailListInboxAdItem || it is MailListGoogleInboxAdItem ||
                it is MailListGoogleInboxAdItemPlaceholder ||
                it is MailListCriteoInboxAdItem || it is MailListCriteoInboxAdItemPlaceholder
    }

    fun cancelActiveNotifications() {
        // Notifications whose tag contains any of these tags are kept.
        notificationCanceler.cancelAllNotificationExceptContainingTag(KEEP_NOTIFICATION_TAG,
            QUOTA_FULL_NOTIFICATION_TAG, SECURITY_NOTIFICATION_TAG, ENTER_PASSWORD_NOTIFICATION_TAG)
    }

    /**
     * A null from the inner branch also falls through to the inbox name. Example: the unified
     * account, a folder id such as -200, or type 12 with One Inbox active all show the inbox name.
     * Virtual folders take their name from resources. Real folders get the adapter's name, with a
     * hashtag added for smart inbox types.
     */
    fun getFolderDisplayName(): String =
        selectedFolder?.let { selectedFolder ->
            if (isSelectedAccountUnified() || selectedFolder.id <= -1L
                    || (isOneInboxFeatureActivatedForAccount() && selectedFolder.type == 12)
            ) {
                null
            } else {
                if (selectedFolder.isVirtual) {
                    BaseFolderHelper.virtualFolderNameFor(
                        resources,
                        selectedFolder.type,
                        selectedFolder.name
                    )
                } else {
                    mailListModuleAdapter.getWebDe3WayCheckedFolderName(
                        accountId,
                        selectedFolder.type,
                        selectedFolder.name
                    )
                        .addHashtagIfSmartInboxType(selectedFolder.type)
                }
            }
        } ?: resources.getString(R.string.special_mailbox_name_inbox)

    /**
     * Tracks at the first non-null selected folder and then cancels the coroutine, so each call
     * tracks at most once. If the first value is null, the flow ends and nothing is tracked.
     */
    fun trackOnResume(firstStart: Boolean) {
        viewModelScope.launch(backgroundDispatcher) {
            _selectedFolderChangedLiveData.asFlow()
                .takeWhile { selectedFolder -> selectedFolder != null }
                .collect { selectedFolder ->
                    mailModuleTracker?.onResumeMaillist(firstStart)
                    // track only once per resume
                    this.cancel()
                }
        }
    }

    fun saveLastSwipeTime() {
        // uptimeMillis stops during deep sleep. Example: a swipe at 5000 checked at 5900 gives
        // 900, not over 1000, so the timeout has not passed.
        lastSwipeTime = SystemClock.uptimeMillis()
    }

    /**
     * @return true if more than one second has passed since the last swipe
     */
    fun isMailSelectionTimeOutPassed() =
        SystemClock.uptimeMillis() - lastSwipeTime > MAIL_ITEM_SELECTION_TIMEOUT

    fun addToSelectedItems(mailId: Long) = selectedMailItems.add(mailId)

    fun isItemAlreadySelected(mailId: Long) = selectedMailItems.contains(mailId)

    fun removeFromSelectedItem(mailId: Long) = selectedMailItems.remove(mailId)

    /**
     * Uses postValue, so it may be called from any thread; it clears the saved id as well.
     */
    fun removeUndoableSwipeConfirmDialogLiveDataOverlayItem() =
        _undoableSwipeConfirmDialogLiveDataOverlayItem.postValue(null)

    // folder types 5 and 3 always, 7 only while the list is empty or not loaded
    fun shouldExcludePClForFolder(): Boolean {
        // Example: type 7 with no update yet gives null, and null != false is true, so PCL is
        // excluded. Type 7 with items shown is not excluded.
        val folderType = this.folderType
        return (folderType == 5 || folderType == 3
                || (folderType == 7 && mailsUpdateLiveData.value?.newListItems?.isEmpty() != false))
    }

    private fun isOneInboxSpotLightToggleShown() =
        mailListModuleAdapter.isOneInboxSpotLightToggleShown(accountId)

    private fun isOneInboxSpotLightExpandIconShown() =
        mailListModuleAdapter.isOneInboxSpotLightExpandIconShown(accountId)

    // folder type 0: inbox, 12: one inbox
    internal fun maybeShowSpotlightOnFolderChange(
        newFolder: FolderRepresentation?,
        oldFolder: FolderRepresentation?
    ) {
        // Example: old 0 and new 12 gives no spotlight. Old 5 and new 12 gives one. No old folder
        // and new 0 gives one.
        val isNewFolderInbox =
            newFolder != null && newFolder.type == 12 && !(oldFolder != null && oldFolder.type == 0)
        val isFirstInboxFolder = oldFolder == null && newFolder != null && newFolder.type == 0

        if (isNewFolderInbox || isFirstInboxFolder) {
            shouldDisplaySpotLight()
        }
    }

    /**
     * Takes the first value of the spotlight flag flow on the main thread. A missing or false
     * flag, or an open popup, posts nothing. Otherwise TOGGLE goes to inbox type 0 whose toggle
     * was not shown, and ICON to type 12 whose icon was not shown. Every other case posts NONE.
     */
    fun shouldDisplaySpotLight() {
        viewModelScope.launch {

            val flagOneInboxSpotLight = mailListModuleAdapter.isOneInboxSpotLightEnabledByCocos().firstOrNull()
            // nothing to show if the spotlight is disabled or a popup is showing
            if (flagOneInboxSpotLight == null || !flagOneInboxSpotLight) return@launch
            if (_popupState.value == true) return@launch
            _showSpotLightLiveData.postValue(Event(
                    if (selectedFolder?.type == 0
                        && isOneInboxEnabledByPacsOrCocos() && !isOneInboxSpotLightToggleShown()
                    ) {
                        SpotLightMode.TOGGLE
                    } else if (selectedFolder?.type == 12
                        && isOneInboxFeatureActivatedForAccount() && !isOneInboxSpotLightExpandIconShown()
                    ) {
                        SpotLightMode.ICON
                    } else {
                        SpotLightMode.NONE
                    }))
        }
    }

    /**
     * Marks One Inbox spotlight toggle as shown.
     */
    fun setOneInboxSpotLightToggleShown() {
        mailListModuleAdapter.setOneInboxSpotLightToggleShown(accountId)
    }

    /**
     * Marks One Inbox spotlight expand icon as shown.
     */
    fun setOneInboxSpotLightExpandIconShown() {
        mailListModuleAdapter.setOneInboxSpotLightExpandIconShown(accountId)
    }

    /**
     * Prepares the context menu according to given mailSelector
     */
    fun prepareMenu(mailSelector: MailSelectorInterface, menu: Menu) {
        mailListModuleAdapter.prepareMenu(mailSelector, accountId, folderType, menu)
    }

    /**
     * The spam check runs first; the trash check runs only when the folder is not spam.
     */
    suspend fun isTrashOrSpamFolder(): Boolean {
        return withContext(backgroundDispatcher) {
            mailListModuleAdapter.isSpamFolder(folder) ||
                mailListModuleAdapter.isTrashFolder(folder)
        }
    }

    /**
     * Sets the account and folder on the mailModuleTrackerInterface and tracks them
     */
    fun setAccountAndFolderAndTrack(accountId: Long, folder: Folder, usecase: String? = null)  = viewModelScope.launch(backgroundDispatcher) {
        val mmti = mailModuleTracker
        mmti?.setAccountAndFolderAndTrack(accountId, folder, usecase)
    }

    /**
     * Calls the onPullToRefresh of mailModuleTrackerInterface
     */
    suspend fun onPullToRefresh() = withContext(backgroundDispatcher) {
        // Returns null when trackerHelper does not implement MailModuleTrackerInterface.
        val mmti = mailModuleTracker ?: return@withContext null
        mmti.onPullToRefresh()
    }
    /**
     * Defines shall we display Header in MailListFragment
     */
    fun updateCategoriesHeader() {
        // The header shows only for a real folder id of 0 or more, with the feature available for
        // the brand and enabled by configuration. An active account also needs type 12, an
        // inactive one type 0. The visibility is emitted before the green dot state is set, and
        // that state uses the stored last-shown time.
        viewModelScope.launch {
            val oneInboxActivatedForAccount = mailListModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId)
            val shallShowCategoriesHeader = folder.folderId >= 0 &&
                mailListModuleAdapter.isOneInboxFeatureAvailableForBrand() &&
                mailListModuleAdapter.isOneInboxEnabledByPacsOrCocos(accountId) &&
                (
                    oneInboxActivatedForAccount && folderType == 12 ||
                        !oneInboxActivatedForAccount && folderType == 0
                    )
            val oneInboxHasBeenUsed = mailListModuleAdapter.hasUsedOneInbox(accountId)
            categoriesHeaderVisible.emit(shallShowCategoriesHeader)
            oneInboxToggleGreenDot.setState(
                shallShowCategoriesHeader,
                oneInboxActivatedForAccount,
                oneInboxHasBeenUsed,
                oneInboxHeaderStateRepository.getGreenDotLastShown()
            )
        }
    }

    /**
     * Synchronizes the mail settings of the account if necessary
     */
    fun synchronizeMailSettings(folderType: Int) {
        // Only folder types in FOLDER_TYPES_WITH_ONE_INBOX_SWITCH sync. The One Inbox choice is
        // read before the sync, and the callback compares it with the choice after.
        when {
            FolderTypes.FOLDER_TYPES_WITH_ONE_INBOX_SWITCH.contains(folderType) -> {
                viewModelScope.launch(backgroundDispatcher) {
                    val oneInboxChosenInMailSettings = mailListModuleAdapter.isOneInboxChosen(accountId)
                    mailListModuleAdapter.synchronizeMailSettingsIfNecessary(accountId) {
                        handleSyncMailSettingsResult(
                            mailListModuleAdapter.isOneInboxChosen(accountId),
                            oneInboxChosenInMailSettings,
                            folderType
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles result of synchronizeMailSettings
     */
    internal fun handleSyncMailSettingsResult(
        oneInboxChosen: Boolean,
        oneInboxWasChosenBefore: Boolean,
        folderType: Int
    ) {
        // The current choice is always emitted. Only a change expands the header when One Inbox
        // was turned on, and sends the remote enabled or disabled pixel. A change to off does not
        // collapse the header here.
        when {
            FolderTypes.FOLDER_TYPES_WITH_ONE_INBOX_SWITCH.contains(folderType) -> {
                viewModelScope.launch {
                    _oneInboxSwitchFlow.emit(oneInboxChosen)
                    if (oneInboxChosen != oneInboxWasChosenBefore) {
                        if (oneInboxChosen) {
                            setCategoriesHeaderLayoutIsExpanded(true)
                        }
                        trackerHelper.callTracker(
                            accountId,
                            if (oneInboxChosen) {
                                MailListTrackerSections.TOGGLE_ONEINBOX_ENABLED_FROM_REMOTE_EVENT
                            } else {
                                MailListTrackerSections.TOGGLE_ONEINBOX_DISABLED_FROM_REMOTE_EVENT
                            }
                        )
                    }
                }
            }
        }
    }

}
