package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback
import com.meltarix.portal.ads.interstitial.InterstitialEvent
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.flow.filterIterable
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.maillist.oneinbox.MailListFolderItem
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.util.viewmodel.Event
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class MailListFragmentViewModel @Inject constructor(
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val inboxAdRepository: InboxAdsRepository
) : ViewModel() {

    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default
    private val _mailsUpdateLiveData = MutableLiveData<MailListAdapterUpdate>()
    val mailsUpdateLiveData: LiveData<MailListAdapterUpdate>
        get() = _mailsUpdateLiveData

    val lastSyncLiveData: LiveData<Long> = mailListModuleAdapter.lastSyncLiveData

    /**
     * Holds ids of selected items; a set, so selecting the same id twice keeps one entry.
     */
    private val selectedMailItems = HashSet<Long>()

    /**
     * Reading this before the first assignment throws IllegalStateException.
     */
    var selectedFolder: FolderRepresentation by Delegates.notNull()

    private val _selectedFolderChangedLiveData = MutableLiveData<FolderRepresentation>()

    val selectedFolderChangedLiveData: LiveData<FolderRepresentation>
        get() = _selectedFolderChangedLiveData

    private val _selectedAccountIdLiveData = MutableLiveData<Long>()
    val selectedAccountIdLiveData: LiveData<Long>
        get() = _selectedAccountIdLiveData
    private val _isFolderRefreshingLiveData = MutableLiveData<Boolean>()

    val isFolderRefreshingLiveData: LiveData<Boolean>
        get() = _isFolderRefreshingLiveData

    private val _showToastLiveData = MutableLiveData<Event<Int>>()
    val showToastLiveData: LiveData<Event<Int>>
        get() = _showToastLiveData

    private val _undoablesLiveData = MutableLiveData<List<MailUndoable>>()
    val undoablesLiveData: LiveData<List<MailUndoable>>
        get() = _undoablesLiveData

    private val _undoableSwipeConfirmDialogLiveData = SingleLiveData<Long>()
    val undoableSwipeConfirmDialogLiveData: LiveData<Long>
        get() = _undoableSwipeConfirmDialogLiveData

    private val _swipeToUpsellEntryPointReadyLiveData = MutableLiveData<Boolean>()
    val swipeToUpsellEntryPointReadyLiveData: LiveData<Boolean>
        get() = _swipeToUpsellEntryPointReadyLiveData

    private val _categoriesHeaderLayoutIsExpanded = MutableLiveData<Boolean>()
    val categoriesHeaderLayoutIsExpanded: LiveData<Boolean>
        get() = _categoriesHeaderLayoutIsExpanded

    private val _pclActionDelegateLiveData = SingleLiveData<PCLMessage>()
    val pclActionDelegateLiveData: LiveData<PCLMessage>
        get() = _pclActionDelegateLiveData

    val folderFilterLiveData: LiveData<Set<MailFilter>> = mailListModuleAdapter.folderFilterLiveData

    private val _adConfigurationPairLiveData = SingleLiveData<MailListAdConfiguration>()
    val adConfigurationPairLiveData: LiveData<MailListAdConfiguration>
        get() = _adConfigurationPairLiveData

    val filters: MailListFilters = MailListFilters()

    private val _undoableSwipeConfirmDialogLiveDataOverlayItem = MutableLiveData<Long>()
    val undoableSwipeConfirmDialogLiveDataOverlayItem: LiveData<Long>
        get() = _undoableSwipeConfirmDialogLiveDataOverlayItem

    val interstitialEventLiveData: LiveData<InterstitialEvent> = mailListModuleAdapter.interstitialEventLiveData

    private val _showSpotLightLiveData = MutableLiveData<Event<SpotLightMode>>()
    val showSpotLightLiveData: LiveData<Event<SpotLightMode>>
        get() = _showSpotLightLiveData

    /**
     * With no replay and no buffer, values emitted while nobody collects are dropped, and emit
     * suspends until current collectors take the value.
     */
    val categoriesHeaderVisible = MutableSharedFlow<Boolean>()
    val oneInboxToggleGreenDotVisible: Flow<Boolean> = mailListModuleAdapter.oneInboxToggleGreenDotVisible
    /**
     * Collection starts as soon as the ViewModel is created and keeps the latest value for later
     * collectors; the null seed is filtered out, so collectors see only real values from the
     * adapter.
     */
    val oneInboxSwitchFlow: Flow<Boolean> = mailListModuleAdapter.isUserOneInboxTransition
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = null)
        .filterNotNull()
    val _pclMessage = MutableLiveData<PCLMessage?>()
    val pclMessage: LiveData<PCLMessage?> = _pclMessage

    val doubleClickInterstitialCallback: DoubleClickInterstitialCallback =
        mailListModuleAdapter.doubleClickInterstitialCallback

    /**
     * Live data of the status of the pop up with the ads.
     */
    val popupState: LiveData<Boolean> = adConfigurationPairLiveData.map {
        // True while the interstitial has not reached a finished state.
        !DoubleClickInterstitialCallback.State.isFinished(it.interstitialEvent.state)
    }

    /**
     * Fetched on first use instead of at construction.
     */
    private val mailModuleTracker: MailModuleTrackerInterface by lazy {
        mailListModuleAdapter.mailModuleTracker
    }

    fun trackInboxAd(
        mailListItem: MailListItem,
        trackerType: TrackerType
    ) {
        // Failures are only logged by this handler, so a tracking error never reaches the caller
        // or crashes the app.
        val trackInboxAd = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        viewModelScope.launch(backgroundDispatcher + trackInboxAd) {
            mailListModuleAdapter.track(mailListItem, trackerType)
        }
    }

    fun trackInboxAdDisplayed(mailItemUuid: String, currentTime: Long) {
        val trackInboxAdDisplayed = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        viewModelScope.launch(backgroundDispatcher + trackInboxAdDisplayed) {
            val inboxAd = inboxAdRepository.getInboxAdByUuid(mailItemUuid)
            // Display pixels are tracked at most once per day (86 400 000 ms)
            if (inboxAd != null && inboxAd.lastTracked + 86_400_000L < currentTime) {
                // Tracking needs strictly more than a day since the last run: with lastTracked =
                // 1_000, currentTime 86_401_000 skips and 86_401_001 tracks.
                inboxAd.displayTrackingUrls.forEach {
                    mailListModuleAdapter.trackCustomUrl(it)
                }
                // The timestamp is stored only after every display URL was sent, so a throwing
                // call leaves lastTracked unchanged and the next call tries again.
                inboxAd.lastTracked = currentTime
                inboxAdRepository.updateSuspend(inboxAd)
            }
            Timber.d("tracked DisplayPixel of IBAs")
        }
    }

    fun trackPixelsForUpsellBottomSheet(trackerSection: TrackerSection, mediaCode: String) {
        val trackPixelsForUpsellBottomSheet = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        viewModelScope.launch(backgroundDispatcher + trackPixelsForUpsellBottomSheet) {
            // Pixels are sent only when the in-app purchase upsell feature is active for the
            // account; otherwise nothing is tracked.
            if (mailListModuleAdapter.isIAPUpsellFeatureActivatedForAccount(accountId)) {
                val isGMX = mailListModuleAdapter.isGMXCom(accountId)
                val trackingLabels = mailListModuleAdapter.getTrackingLabelsForSwipeToDeleteEntryPoint(isGMX)
                mailListModuleAdapter.track(accountId, trackerSection, trackingLabels, mediaCode)
            }
        }
    }

    private suspend fun collect(
        accountId: Long,
        folder: Folder,
        mailsFlow: Flow<List<MailListEntity>>,
        trashSubFoldersCount: Int
    ) {
        // Suspends until the flow completes or the calling coroutine is cancelled; cancellable()
        // makes each emission check for cancellation.
        mailsFlow
            .cancellable()
            .filterIterable { !it.isDeleted }
            .map { mails -> mails.map { mapToMailListMailItem(it) } }
            .flowOn(backgroundDispatcher)
            .collect { value ->
                postAdapterUpdate(accountId, folder, style(value), trashSubFoldersCount = trashSubFoldersCount)
            }
    }

    /**
     * Entries of any other item type are dropped, so the list holds only folder items.
     */
    private fun getOneInboxFolderItemsFlow(accountId: Long): Flow<List<MailListFolderItem>> = mailListModuleAdapter
        .getSmartInboxMailListFolders(accountId)
        .map { folders -> folders.filterIsInstance<MailListFolderItem>() }

    fun isThereAnySelectedItem() = selectedMailItems.isNotEmpty()
}
