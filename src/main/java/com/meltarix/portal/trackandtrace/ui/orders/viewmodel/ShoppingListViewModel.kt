/*
 * Backs a paged list of orders and order mails for one account, built from a listing that the
 * track-and-trace repository returns. The listing gets a lambda that reads the current
 * `OrderFilter` set, and `changeFilter` updates that set, saves it in `SavedStateHandle` and
 * refreshes the list. For as long as the ViewModel lives, `init` also collects shopping-mail
 * updates from the Room DAO and passes each one to the repository. A swipe-delete marks the item
 * in the repository and queues a `ShippableUndoable` with the `SwipeUndoHandler`, which calls back
 * into `showUndoUi`; `executeUndoableActions` later runs the queued undoables. Most repository,
 * database and tracker work runs on `backgroundDispatcher` and posts its results back through
 * LiveData.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.Filter
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.paging.Listing
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.model.Folder
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.pcl.PclLocation
import com.meltarix.portal.trackandtrace.MailItemClickData
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.trackandtrace.ui.orders.ShippableUndoable
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListAutoScrollHandlerState
import com.meltarix.portal.trackandtrace.views.ShipmentVisibilityHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.util.SwipeUndoHandler
import com.meltarix.portal.util.URLUtilWrapper
import com.meltarix.portal.util.viewmodel.Event

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * Constructing this class fails with IllegalArgumentException when `preferences` has no account
 * for `accountId`, because `init` needs the account to build the listing.
 */
@Suppress("LargeClass")
class ShoppingListViewModel(
    private val trackAndTraceRepo: TrackAndTraceRepo,
    private val preferences: Preferences,
    private val mailModuleTracker: MailModuleTracker,
    val accountId: Long,
    private val orderConverter: OrderConverter,
    private val mailPclMessageProvider: MailPclMessageProvider,
    private val mailDatabase: MailDatabase,
    private val folderLastVisitDateUpdater: FolderLastVisitDateUpdater,
    private val backgroundDispatcher: CoroutineContext,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), SwipeUndoHandler.SwipeUndoHandlerCallback<ShippableUndoable> {

    /**
     * Set from `loadPcl` only when the local database holds a message for the orders location.
     */
    private val _pclMessageLiveData = MutableLiveData<PCLMessage>()
    val pclMessageLiveData: LiveData<PCLMessage> = _pclMessageLiveData

    /**
     * Set from `loadPcl` instead of `pclMessageLiveData` when no message is found.
     */
    private val _pclMessageCloseLiveData = MutableLiveData<Event<Boolean>>()
    val pclMessageCloseLiveData: LiveData<Event<Boolean>> = _pclMessageCloseLiveData

    private val _mailItemClickLiveData = MutableLiveData<Event<MailItemClickData>>()
    val mailItemClickLiveData: LiveData<Event<MailItemClickData>> = _mailItemClickLiveData

    /**
     * Pending swipe-delete undoables; a non-empty list is what `isUndoUiCurrentlyShown` reports as
     * the undo UI being visible.
     */
    private val _undoablesLiveData = MutableLiveData<List<ShippableUndoable>>()
    val undoablesLiveData: LiveData<List<ShippableUndoable>> = _undoablesLiveData

    /**
     * Restored from the ArrayList that `changeFilter` saves, so filters survive process
     * recreation; a missing key gives an empty set, which maps to an empty request filter set.
     */
    val orderFilters: MutableSet<OrderFilter> =
        savedStateHandle.get<ArrayList<OrderFilter>>(SHOPPING_LIST_FILTERS_KEY)
            ?.toMutableSet()
            ?: mutableSetOf()

    /**
     * Holds the same mutable set instance, and `changeFilter` reassigns it after every change so
     * observers are notified.
     */
    private val _ordersFilterLiveData = MutableLiveData<Set<OrderFilter>>(orderFilters)
    val ordersFilterLiveData: LiveData<Set<OrderFilter>> = _ordersFilterLiveData

    /**
     * Last sync time from the repository, or 0 when the account or the value is missing.
     */
    private val _lastSynced = MutableLiveData<Long>()
    val lastSynced: LiveData<Long> = _lastSynced

    /**
     * Passing `this` makes the handler call `showUndoUi` and `isUndoUiCurrentlyShown` on this
     * ViewModel.
     */
    private val swipeUndoHandler: SwipeUndoHandler<ShippableUndoable> = SwipeUndoHandler(this)

    private val shoppingItemsListing: Listing<Shippable>
    val shoppingItems: LiveData<PagedList<Shippable>>
    val refreshState: LiveData<NetworkState>
    val networkState: LiveData<NetworkState>
    var shoppingListAutoScrollHandlerState: ShoppingListAutoScrollHandlerState

    /**
     * Recomputed on every read, so the lambda handed to the repository always sees the current
     * filters; for example {UNREAD, ATTACHMENTS} becomes {UnreadFilter.UNREAD,
     * AttachmentsFilter.ATTACHMENT}.
     */
    private val filterSet: Set<Filter>
        get() {
            return orderFilters
                .map { mapOrderFilterToRequestFilter(it) }
                .toSet()
        }

    /**
     * The `when` has no else branch, so each new `OrderFilter` value needs its own branch here.
     */
    private fun mapOrderFilterToRequestFilter(orderFilter: OrderFilter): Filter =
        when (orderFilter) {
            OrderFilter.UNREAD -> UnreadFilter.UNREAD
            OrderFilter.ATTACHMENTS -> AttachmentsFilter.ATTACHMENT
        }

    init {
        val account = preferences.getAccount(accountId)
        shoppingItemsListing = account?.let {
            // Passes a lambda rather than a fixed set, so pages loaded later use the filters that
            // are active at load time.
            trackAndTraceRepo.getGenericOrders(it.id, it.uuid) { filterSet }
        } ?: throw IllegalArgumentException("Invalid account uuid")
        // Each PagedList that passes through, unchanged, also starts a refresh of `lastSynced`.
        shoppingItems = shoppingItemsListing.pagedList.map {
            updateLastSynced(accountId)
            it
        }
        refreshState = shoppingItemsListing.refreshState
        networkState = shoppingItemsListing.networkState

        shoppingListAutoScrollHandlerState = ShoppingListAutoScrollHandlerState()

        // Runs for the life of `viewModelScope`; any exception ends the subscription and is only
        // logged, with no resubscribe.
        viewModelScope.launch(backgroundDispatcher) {
            try {
                preferences.getAccount(accountId)?.uuid?.let { accountUuId ->
                    mailDatabase
                        .mailDao()
                        .getShoppingMailUpdates(accountUuId)
                        .onEach { shoppingMailUpdates ->
                            trackAndTraceRepo.onShoppingMailsUpdated(accountUuId, shoppingMailUpdates)
                        }
                        .collect()
                }
            } catch (e: Exception) {
                Timber.d("Something went wrong in subscribing to shoppingMailItem changes")
            }
        }
    }

    fun refreshShoppingItems() {
        // Reloads the listing with the filter set as it is at this moment.
        shoppingItemsListing.refresh(filterSet)
    }

    fun retry() {
        shoppingItemsListing.retry()
    }

    /**
     * Looks only in the pages already loaded; if no loaded item is an Order with this id, nothing
     * is tracked.
     */
    fun trackShipmentLogoAndCarrierLinkShownForOrder(orderId: String) = viewModelScope.launch(backgroundDispatcher) {
        shoppingItems.value?.find {
            it is Order && it.orderId == orderId
        }?.let {
            // The cast cannot fail, since the `find` predicate only matches Order items.
            val orderRepresentation = orderConverter.convertOrderToRepresentation(it as Order)
            orderRepresentation.shipments.forEach { shipment ->
                if (ShipmentVisibilityHelper(shipment, URLUtilWrapper()).isLogoVisible) {
                    mailModuleTracker.callTracker(
                        accountId = accountId,
                        trackerSection = MailTrackerSections.TNT_EVENT_MY_ORDERS_SHIPPER_LOGO_VIEW,
                        label = String.format(
                            "smartshipper=%s&smartcategory=tnt&smartlogo=1",
                            shipment.carrier
                        )
                    )
                    Timber.v(
                        "Track shipment %s -  %s",
                        orderRepresentation.orderDescription,
                        shipment.shipmentDescription
                    )
                }
                // This check is independent of the logo check, so a single shipment can send both
                // events or neither.
                if (shipment.trackingGenericUrl.isNullOrEmpty().not()) {
                    mailModuleTracker.callTracker(
                        accountId = accountId,
                        trackerSection = MailTrackerSections.CATEGORY_LINK_VIEW,
                        label =
                        "smartcategory=tnt&smartshipper=${shipment.carrier}" +
                            "&smartshop=" + orderRepresentation.shopName +
                            "&feature=parceltracking&trackingtype=view" +
                            "&contentposition=categoryoverview"
                    )
                }
            }
        }
    }

    /**
     * Posts nothing when the account is missing or has no single-mail uuids, so observers only get
     * a click event with a non-empty uuid list.
     */
    fun getMailItemClickData(
        folderId: Long,
        clickedItemMailId: Long
    ) {
        viewModelScope.launch(backgroundDispatcher) {
            val uuids = preferences.getAccount(accountId)?.let {
                trackAndTraceRepo.getAllMailUuIdsOfSingleMails(it.uuid).toList()
            } ?: emptyList()

            if (uuids.isNotEmpty()) {
                _mailItemClickLiveData.postValue(
                    Event(
                        MailItemClickData(
                            mailUuids = uuids,
                            folderId = folderId,
                            clickedItemMailId = clickedItemMailId
                        )
                    )
                )
            }
        }
    }

    fun loadPcl() {
        viewModelScope.launch(backgroundDispatcher) {
            // Exactly one of the two LiveData values is posted for each call; `postValue` is used
            // because this runs off the main thread.
            val message = mailPclMessageProvider.loadPclFromLocalDatabase(accountId, PclLocation.MY_ORDERS)
            if (message.isPresent) {
                _pclMessageLiveData.postValue(message.value)
            } else {
                _pclMessageCloseLiveData.postValue(Event(CLOSE_PCL))
            }
        }
    }

    /**
     * A null provider or shop name becomes an empty value; a null provider gives
     * "smartshipper=&smartcategory=tnt…".
     */
    fun trackCarrierLinkClick(provider: String?, shopName: String?) {
        mailModuleTracker.callTracker(
            accountId = accountId,
            trackerSection = MailTrackerSections.CATEGORY_LINK_CLICK,
            label =
            "smartsource=categoryview&smartshipper=${provider
                ?: ""}&smartcategory=tnt" +
                "&smartshop=${shopName
                    ?: ""}&foldername=tnt" +
                "&mailcategory=tnt&feature=parceltracking" +
                "&trackingtype=click" +
                "&contentposition=categoryoverview"
        )
    }

    fun setFavoriteState(mailId: Long, newFavoriteState: Boolean) {
        val mailIds = setOf(mailId)
        // The star toggle is tracked before the repository call, with a set holding just this one
        // mail id.
        callTrackerForSmartInboxCategory(MailListTrackerSections.MAILLIST_TOGGLE_STAR_INLINE, accountId, mailIds)
        trackAndTraceRepo.setFavoriteState(accountId, mailId, newFavoriteState)
    }

    private fun callTrackerForSmartInboxCategory(
        trackerSection: HostTrackerSection,
        accountId: Long,
        mailIds: Set<Long>
    ) {
        mailModuleTracker.trackMailAction(
            trackerSection,
            11,
            mailIds,
            accountId
        )
    }

    fun deleteShippable(shippable: Shippable) {
        viewModelScope.launch(backgroundDispatcher) {
            var id = ""
            var starred = false
            // A Mail yields its single remote uid, its generic order id and its starred flag; an
            // Order yields its order id and each uid prefixed with "../../Mail/", and its starred
            // flag stays false; any other type throws inside this coroutine.
            val mailUids = when (shippable) {
                is Mail -> {
                    id = shippable.genericOrderId
                    starred = shippable.isStarred
                    listOf(shippable.remoteMailUid)
                }
                is Order -> {
                    id = shippable.orderId
                    shippable.mailUids.map { "../../Mail/$it" }
                }
                else -> throw IllegalArgumentException("Only type Order and Mail is supported for delete action")
            }
            // Orders are tracked with -1 as the mail id.
            val mailId = (shippable as? Mail)?.id ?: -1L
            callTrackerForSmartInboxCategory(MailListTrackerSections.MAILLIST_DELETE_BY_SWIPE, accountId, setOf(mailId))
            trackAndTraceRepo.markToBeDeleted(accountId, id, mailUids)
            // This launch has no dispatcher of its own, so it takes `viewModelScope`'s main
            // dispatcher; the handler can then reach `showUndoUi`, which uses `setValue`.
            viewModelScope.launch {
                swipeUndoHandler.addUndoable(ShippableUndoable(id, mailUids, starred, accountId, trackAndTraceRepo))
            }
        }
    }

    /**
     * Uses `setValue`, so it must be called on the main thread; adding a filter that is already
     * active, or removing one that is not, still refreshes the list and saves the state.
     */
    fun changeFilter(filter: OrderFilter, active: Boolean) {
        if (active) {
            orderFilters.add(filter)
        } else {
            orderFilters.remove(filter)
        }

        refreshShoppingItems()
        _ordersFilterLiveData.value = orderFilters
        savedStateHandle.set(SHOPPING_LIST_FILTERS_KEY, ArrayList(orderFilters))

        viewModelScope.launch(backgroundDispatcher) {
            mailModuleTracker.onMailFiltersApplied()
        }
    }

    /**
     * The list is read before `resetUndoableActions` empties it, so the background coroutine still
     * runs the undoables that were pending when this was called.
     */
    fun executeUndoableActions() {
        swipeUndoHandler.discardUndos()
        val undoables = _undoablesLiveData.value
        viewModelScope.launch(backgroundDispatcher) {
            undoables?.forEach { it.execute() }
        }
        resetUndoableActions()
    }

    fun updateFolderLastVisitDate(folder: Folder) {
        viewModelScope.launch(backgroundDispatcher) {
            folderLastVisitDateUpdater.update(accountId, folder)
        }
    }

    /**
     * An empty list also makes `isUndoUiCurrentlyShown` return false.
     */
    fun resetUndoableActions() {
        _undoablesLiveData.value = listOf()
    }

    fun deleteMarkedGenericOrders() {
        viewModelScope.launch(backgroundDispatcher) {
            trackAndTraceRepo.deleteMarkedGenericOrders()
        }
    }

    /**
     * Called by `swipeUndoHandler`; it replaces the whole pending list rather than appending to
     * it.
     */
    override fun showUndoUi(undoables: List<ShippableUndoable>) {
        _undoablesLiveData.value = undoables
    }

    /**
     * A null value, before any undo was shown, counts as not shown.
     */
    override fun isUndoUiCurrentlyShown() = (undoablesLiveData.value?.isNotEmpty() ?: false)

    /**
     * Always posts a value: the repository's timestamp, or 0 when the account or the timestamp is
     * missing.
     */
    private fun updateLastSynced(currentAccountId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            preferences.getAccount(currentAccountId)?.let {
                _lastSynced.postValue(trackAndTraceRepo.getLastSynced(it.uuid) ?: 0L)
            } ?: _lastSynced.postValue(0L)
        }
    }

    /**
     * Suspends the caller while the tracker call runs on `backgroundDispatcher`, then returns its
     * result.
     */
    suspend fun onResumeOrders(currentFolder: Folder) =
        withContext(backgroundDispatcher) {
            mailModuleTracker.onResumeOrders(currentFolder)
        }

    suspend fun onPullToRefresh() =
        withContext(backgroundDispatcher) {
            mailModuleTracker.onPullToRefresh()
        }

    suspend fun afterMailtabJumpToOrders() =
        withContext(backgroundDispatcher) {
            mailModuleTracker.afterMailtabJumpToOrders()
        }

    companion object {
        /**
         * Payload of the close event that `loadPcl` posts when no message is found.
         */
        private const val CLOSE_PCL = true
        /**
         * Key for the saved ArrayList of active filters; it is read when the ViewModel is built
         * and written by `changeFilter`.
         */
        const val SHOPPING_LIST_FILTERS_KEY = "ShoppingListViewModel.Filters"
    }
}
