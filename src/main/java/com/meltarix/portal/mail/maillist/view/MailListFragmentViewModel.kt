package com.meltarix.portal.mail.maillist.view

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback
import com.meltarix.portal.ads.interstitial.InterstitialEvent
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListAction
import com.meltarix.portal.mail.maillist.helper.MailListFilterState
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.notifications.NotificationCanceler
import com.meltarix.portal.oneinbox.OneInboxToggleGreenDot
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.repository.OneInboxHeaderStateRepository
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.util.MailListTimeProvider
import com.meltarix.portal.util.SwipeUndoHandler
import com.meltarix.portal.util.viewmodel.Event
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber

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

    companion object {
        private const val FILTERS_KEY = "MailListFragmentViewModel.Filters"
        private const val MAIL_ITEM_SELECTION_TIMEOUT = 1_000L
    }

    /**
     * Marked volatile because it is assigned and read from different threads.
     */
    @Volatile
    var deferredUntilFolderLoaded: CompletableDeferred<Unit>? = null
    private var deviceRotation = 0
    private var isPclFolderChanged = false
    private var lastSwipeTime = 0L
    private var loadOneMorePage = false
    private var mailListScope: CoroutineScope? = null
    private val selectedMailItems = HashSet<Long>()

    private val swipeUndoHandler: SwipeUndoHandler<MailUndoable> =
        SwipeUndoHandler(
            object : SwipeUndoHandler.SwipeUndoHandlerCallback<MailUndoable> {

                // A null or empty list both count as no undo UI being shown.
                override fun isUndoUiCurrentlyShown() = !undoablesLiveData.value.isNullOrEmpty()

                override fun showUndoUi(undoables: List<MailUndoable>) {
                    // setValue must be called on the main thread.
                    _undoablesLiveData.value = undoables
                }
            }
        )

    /**
     * Only non-null folders are pushed to the LiveData. Setting null leaves the last folder in
     * place for observers. The push uses setValue, so assign on the main thread.
     */
    var selectedFolder: FolderRepresentation? by Delegates.observable(null) { _, _, newValue ->
        newValue?.let { _selectedFolderChangedLiveData.value = it }
    }
    private val mutex = Mutex()

    internal val _selectedFolderChangedLiveData = MutableLiveData<FolderRepresentation>()

    /**
     * Starts at -1 until an account id is set.
     */
    private val _selectedAccountIdLiveData = MutableLiveData(-1L)

    private var listOfSupportedActions = listOf<MailListAction>()
    private val _mailsUpdateLiveData = MutableLiveData<MailListAdapterUpdate>()

    internal val _isFolderRefreshingLiveData = MutableLiveData<Boolean>()

    /**
     * Starts at 0 so observers get a value at once.
     */
    private val _lastSyncLiveData = MutableLiveData(0L)
    val lastSyncLiveData: LiveData<Long>
        get() = _lastSyncLiveData

    private val _showToastLiveData = MutableLiveData<Event<Int>>()

    private val _undoablesLiveData = MutableLiveData<List<MailUndoable>>()

    private val _undoableSwipeConfirmDialogLiveData = SingleLiveData<Long?>()

    private val _swipeToUpsellEntryPointReadyLiveData = MutableLiveData<Boolean>()

    private val _categoriesHeaderLayoutIsExpanded = MutableLiveData<Boolean>()

    private val _pclActionDelegateLiveData = SingleLiveData<PCLMessage>()

    /**
     * Starts as an empty set, so observers never see null.
     */
    private val _folderFilterLiveData = MutableLiveData(emptySet<MailFilter>())
    val folderFilterLiveData: LiveData<Set<MailFilter>> = _folderFilterLiveData

    private val _popupState = MutableLiveData<Boolean>()
    val popupState: LiveData<Boolean>
        get() = _popupState

    private val _pclMessage = MutableLiveData<PCLMessage?>()
    val pclMessage: LiveData<PCLMessage?>
        get() = _pclMessage

    private val _adConfigurationPairLiveData = SingleLiveData<MailListAdConfiguration>()

    /**
     * Restores filters saved under FILTERS_KEY. On a fresh start the stored state is null.
     */
    private val filters = MailListFilters(savedStateHandle.get<MailListFilterState>(FILTERS_KEY))

    private val _undoableSwipeConfirmDialogLiveDataOverlayItem = MutableLiveData<Long?>(null)

    private val _interstitialEventLiveData = SingleLiveData<InterstitialEvent>()
    val interstitialEventLiveData: LiveData<InterstitialEvent>
        get() = _interstitialEventLiveData

    private val _showSpotLightLiveData: MutableLiveData<Event<SpotLightMode>> = MutableLiveData()

    /**
     * With no replay and no buffer, an emit while nobody collects is dropped. A late collector
     * sees only later values.
     */
    private val categoriesHeaderVisible: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /**
     * Observes the display state of the green dot in OneInbox toggle
     * When this flow emits a value, it indicates whether the green dot should be displayed or hidden.
     * A `true` value means the green dot should be displayed, while a `false` value means it should be hidden.
     */
    private val oneInboxToggleGreenDot: OneInboxToggleGreenDot = OneInboxToggleGreenDot(timeProvider = timeProvider)
    /**
     * The comparator has a side effect: each true-to-false change stores the current time as the
     * last moment the green dot was shown. Returning old == new still drops repeated values. The
     * comparator runs inside each collector, so every collector of this flow repeats the write.
     */
    private val oneInboxToggleGreenDotVisible = oneInboxToggleGreenDot.displayGreenDot.distinctUntilChanged { old, new ->
        // if change from "true" to "false" - this means that oneInbox toggle was displayed,
        // so the time it was last shown is stored
        if (old && !new) {
            oneInboxHeaderStateRepository.setGreenDotLastShown(timeProvider.currentTimeMillis)
        }
        old == new
    }
    /**
     * Same as above: values emitted before anyone collects are lost.
     */
    private val _oneInboxSwitchFlow = MutableSharedFlow<Boolean>()
    internal val oneInboxSwitchFlow: Flow<Boolean> = _oneInboxSwitchFlow

    /**
     * The cast is done once. It stays null when the tracker does not implement
     * MailModuleTrackerInterface.
     */
    private val mailModuleTracker by lazy {
        trackerHelper as? MailModuleTrackerInterface
    }

    private val doubleClickInterstitialCallback = object : DoubleClickInterstitialCallback {
        override fun onInterstitialDisplay() {
            // postValue lets these callbacks run off the main thread. Posts made before the main
            // thread picks them up are merged, so a quick Display then Dismiss may deliver only
            // Dismiss.
            _interstitialEventLiveData.postValue(InterstitialEvent.Display)
        }

        override fun onInterstitialDismiss() {
            _interstitialEventLiveData.postValue(InterstitialEvent.Dismiss)
        }

        override fun onInterstitialFailedToLoad() {
            _interstitialEventLiveData.postValue(InterstitialEvent.LoadFailed)
        }
    }

    private var shouldIncreaseCountIfPclPresent: Boolean = true

    private fun initAdLoadedFlow() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "Error uploading ad load event data")
        }
        // Nothing is launched while mailListScope is null, so the scope must be set before this is
        // called. Errors from the ad flow go to the handler and are logged.
        mailListScope?.launch(exceptionHandler + backgroundDispatcher) {
            // collectLatest drops the previous value's handling when a new one arrives. postValue
            // is needed because this runs on backgroundDispatcher. A null value clears the shown
            // message.
            programmaticInboxAdLoaderWrapper.initAdFlow().collectLatest { pclMessage: PCLMessage? ->
                _pclMessage.postValue(pclMessage)
            }
        }
    }
}
