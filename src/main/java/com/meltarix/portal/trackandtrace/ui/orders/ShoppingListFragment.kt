/*
 * Shows an account's orders for one folder in a RecyclerView, together with pull to refresh, a
 * filter menu, swipe-to-delete with undo, and a dismissable PCL message above the list. onCreate
 * injects dependencies, reads the folder from the arguments and builds the ShoppingListViewModel.
 * onCreateView binds the views, and onViewCreated registers the LiveData observers, builds the
 * adapter and wires the swipe, scroll and refresh listeners. From then on, the view model's
 * LiveData drives the list, the refresh spinner, the snackbars, the PCL view and the toolbar
 * title. User actions such as clicks, swipes, filter changes and refreshes are passed back to the
 * view model, and some of them return as LiveData events, for example a mail to open.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.android.pcl.ui.UriBuilderWrapper
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.trackandtrace.paging.Status
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.mail.maillist.ui.MailSwipeRefreshLayout
import com.meltarix.portal.model.Folder
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.trackandtrace.MailItemClickData
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModel
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.EmptyView
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity
import com.meltarix.portal.ui.maildetails.MailViewActivity
import com.meltarix.portal.ui.maillist.view.SwipeToDismissLayout
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.main.TabSelectionListener
import com.meltarix.portal.ui.search.SearchMailActivity
import com.meltarix.portal.ui.utils.MailTimeFormatter
import com.meltarix.portal.util.OpenedFrom

import de.web.mobile.android.mail.R

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

@Suppress("TooManyFunctions")
class ShoppingListFragment :
    Fragment(),
    SwipeRefreshLayout.OnRefreshListener,
    PCLActionCallback,
    VisibleItemCallback,
    FolderIdProvider,
    AccountIdProvider,
    TabSelectionListener,
    MailListAttachmentView.ClickListener,
    SwipeHandlerCallback,
    AutoScrollStateProvider,
    SwipeToDismissLayout.SwipeListener {

    /**
     * Read only by setEmptyView, to look up the current account's inbox settings for the
     * empty-state data.
     */
    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var contactBadgeHelper: ContactBadgeHelper

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    /**
     * Handed to the adapter, which uses it when binding list rows.
     */
    @Inject
    lateinit var orderConverter: OrderConverter

    @Inject
    lateinit var mailModuleTracker: MailModuleTracker

    /**
     * Supplies the mail refresher that onRefresh and the undo snackbar's dismiss path run on the
     * IO dispatcher.
     */
    @Inject
    lateinit var mailRefresherProvider: MailRefresherProvider

    @Inject
    lateinit var mailTimeFormatter: MailTimeFormatter

    /**
     * Read once per view creation, so the attachments-in-list setting changes only when the view
     * is rebuilt.
     */
    @Inject
    lateinit var attachmentsPreviewMailListPreferences: AttachmentsPreviewMailListPreferences

    @Inject
    lateinit var mailPclMessageProvider: MailPclMessageProvider

    /**
     * Bound in onCreateView and replaced each time the view is recreated, so these must not be
     * read before onCreateView or after onDestroyView.
     */
    private lateinit var emptyView: EmptyView
    private lateinit var pullToRefreshView: MailSwipeRefreshLayout
    private lateinit var shoppingRecyclerview: RecyclerView
    private lateinit var snackBarContainer: View

    // Part: Pcl
    private lateinit var pclItemView: PCLItemView
    /**
     * Holds the PCL item. It is hidden and reset in onPCLClosed, and shown again whenever
     * pclMessageLiveData emits.
     */
    private lateinit var pclSwipeLayout: SwipeToDismissLayout
    private lateinit var pclActionDelegate: PCLActionDelegate

    /**
     * Mirrors the pull-to-refresh spinner: true between a RUNNING refresh state and the next
     * SUCCESS or FAILED state.
     */
    private var isShoppingListLoading = false

    /**
     * The bar last used for load errors and hints. showSnackBar reuses it while it is on screen.
     */
    private var orderStateSnackBar: Snackbar? = null
    /**
     * The undo bar for swiped deletions. It is cleared in onDestroyView because it is attached to
     * that view's snackbar container.
     */
    private var undoSnackbar: Snackbar? = null
    private var shoppingListAdapter: ShoppingRecyclerViewAdapter? = null

    private lateinit var viewModel: ShoppingListViewModel
    private lateinit var swipeHandler: SwipeHandler

    /**
     * Kept across view recreations, so the same tracker is added as a scroll listener to each new
     * RecyclerView.
     */
    private var visibleItemTracker: VisibleItemTracker? = null

    /**
     * Set from FOLDER_EXTRA in onCreate. It stays Folder.InvalidFolder when there are no arguments
     * or the key is missing.
     */
    private var folder = Folder.InvalidFolder

    /**
     * Created for each view in onViewCreated and told about pull-to-refresh and fragment
     * destruction. Its state comes from provide().
     */
    private var autoScrollHandler: ShoppingListAutoScrollHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        setHasOptionsMenu(true)
        // Injection must run first, because every lateinit @Inject field is read later in the
        // lifecycle.
        folder = arguments?.getParcelable(FOLDER_EXTRA) ?: Folder.InvalidFolder
        // The factory gets the saved state when there is one, otherwise the arguments. The account
        // id falls back to -1 only when there are no arguments at all; a bundle that lacks the key
        // yields 0.
        viewModel = ViewModelProvider(
            this,
            ShoppingListViewModelFactory(
                this,
                arguments?.getLong(ACCOUNT_ID_EXTRA) ?: -1,
                savedInstanceState ?: arguments
            )
        ).get(ShoppingListViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_shopping_list, container, false).also {
            shoppingRecyclerview = it.findViewById<RecyclerView>(R.id.shopping_list)!!
            emptyView = it.findViewById<EmptyView>(R.id.empty_view)!!
            pullToRefreshView = it.findViewById<MailSwipeRefreshLayout>(R.id.shopping_list_swipe_refresh_layout)!!
            snackBarContainer = it.findViewById<View>(R.id.orders_snackbar_container)!!
            pclItemView = it.findViewById<PCLItemView>(R.id.pcl_item)!!
            pclSwipeLayout = it.findViewById<SwipeToDismissLayout>(R.id.pcl_swipe_layout)!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to viewLifecycleOwner, which is not yet started here. LiveData
        // therefore delivers values only after this method has created the adapter and
        // pclActionDelegate that the observers use.
        setUpObservers()

        pclActionDelegate = PCLActionDelegate(
            mailPclMessageProvider.pclProvider,
            mailPclMessageProvider.mailPclActionExecutor,
            this,
            UriBuilderWrapper()
        )

        // The last lambda is the adapter's retry action, which asks the view model to retry.
        shoppingListAdapter = ShoppingRecyclerViewAdapter(
            contactBadgeHelper,
            ::onCarrierLinkClicked,
            orderConverter,
            attachmentsPreviewMailListPreferences.getShowAttachmentsInMailList(),
            this@ShoppingListFragment,
            mailTimeFormatter,
            ::handleShoppingItemClick,
        ) { viewModel.retry() }

        shoppingRecyclerview.adapter = shoppingListAdapter
        setDivider(shoppingRecyclerview, R.drawable.shopping_recycler_view_divider)

        // Created only once per fragment instance, so returning from the back stack does not stack
        // up a second tracker.
        if (visibleItemTracker == null) {
            visibleItemTracker = VisibleItemTracker(this@ShoppingListFragment)
        }
        visibleItemTracker?.let { shoppingRecyclerview.addOnScrollListener(it) }

        pullToRefreshView.setOnRefreshListener(this@ShoppingListFragment)

        // The fragment is the swipe callback. A completed item swipe ends in onSwiped(viewHolder),
        // which deletes that item through the view model.
        swipeHandler = SwipeHandler(requireContext(), this@ShoppingListFragment).apply {
            isEnabled = true
        }
        ItemTouchHelper(swipeHandler).also {
            it.attachToRecyclerView(shoppingRecyclerview)
        }
        // Requests the PCL message. If one exists, it arrives through pclMessageLiveData, whose
        // observer shows the PCL view.
        viewModel.loadPcl()

        autoScrollHandler = ShoppingListAutoScrollHandler(this@ShoppingListFragment).also {
            it.onFragmentViewCreated(shoppingRecyclerview)
        }
        pclSwipeLayout.setSwipeListener(this)
    }

    /**
     * Refreshes the items and the title on every resume. The orders resume hook runs only when the
     * host's current main fragment is a MainFragment.
     */
    override fun onResume() {
        super.onResume()

        setupListTitle()
        viewModel.refreshShoppingItems()

        if ((activity as HostActivityApi?)?.getCurrentMainFragment() is MainFragment) {
            lifecycleScope.launch {
                viewModel.onResumeOrders(getCurrentFolder())
            }
        }
    }

    /**
     * Handle click on a mail's attachment.
     *
     * @param attachmentId Local attachmentId
     * @param mailId Local mail id
     */
    override fun onAttachmentItemClicked(attachmentId: Long, mailId: Long) {
        // Tracks the attachment click first, then opens the gallery for that attachment. The
        // extras always mark the mail as not encrypted.
        mailModuleTracker.callTracker(
            viewModel.accountId,
            MailListTrackerSections.MAILLIST_ATTACHMENT_CLICK,
            "smartcategory=tnt"
        )
        val bundle = Bundle().apply {
            putLong("mail_id", mailId)
            putLong("account_id", getCurrentAccountId())
            putLong("selected_attachment_id", attachmentId)
            putBoolean("is_mail_encrypted", false)
        }
        val intent = Intent(activity, AttachmentGalleryActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu is inflated only when the host activity's current main fragment is a
        // MainFragment; otherwise this fragment adds no items.
        if ((requireActivity() as? HostActivityApi)?.getCurrentMainFragment() is MainFragment) {
            inflater.inflate(R.menu.shopping_list_menu, menu)
            val filterItem: MenuItem? = menu.findItem(R.id.shopping_list_menu_filter)
            val unreadItem = menu.findItem(R.id.shopping_list_menu_filter_unread)
            val attachmentsItem = menu.findItem(R.id.shopping_list_menu_filter_attachments)

            // The menu can be created again while the view is alive. Removing the previous
            // observers first keeps a single observer updating the current menu items.
            viewModel.ordersFilterLiveData.removeObservers(viewLifecycleOwner)
            viewModel.ordersFilterLiveData.observe(viewLifecycleOwner) { mailFilters ->
                unreadItem?.isChecked = mailFilters.contains(OrderFilter.UNREAD)
                attachmentsItem?.isChecked = mailFilters.contains(OrderFilter.ATTACHMENTS)
                // The icon shows the active variant while at least one filter is set. For example,
                // the set {UNREAD} gives ic_filter_active and an empty set gives ic_filter_flat.
                if (mailFilters.isNotEmpty()) {
                    filterItem?.setIcon(R.drawable.ic_filter_active)
                } else {
                    filterItem?.setIcon(R.drawable.ic_filter_flat)
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Opening the filter submenu is only tracked and is reported as handled.
            R.id.shopping_list_menu_filter -> {
                mailModuleTracker.callTracker(
                    viewModel.accountId,
                    MailListTrackerSections.OPEN_FILTER_MENU_EVENT,
                    "smartcategory=tnt"
                )
                true
            }
            // item.isChecked still holds the state from before the tap, so !item.isChecked is the
            // new state. For an unchecked item, the select event is tracked and
            // changeFilter(ATTACHMENTS, true) runs. The check mark itself is updated by the filter
            // observer in onCreateOptionsMenu.
            R.id.shopping_list_menu_filter_attachments -> {
                mailModuleTracker.callTracker(
                    viewModel.accountId,
                    if (!item.isChecked) {
                        MailListTrackerSections.SELECT_ATTACHMENT_FILTER_EVENT
                    } else {
                        MailListTrackerSections.DESELECT_ATTACHMENT_FILTER_EVENT
                    },
                    "smartcategory=tnt"
                )
                viewModel.changeFilter(OrderFilter.ATTACHMENTS, !item.isChecked)
                (parentFragment as? ShoppingListFilterStateHolder)?.setFilterState(viewModel.orderFilters)
                true
            }
            // Follows the same toggle rule as the attachments filter, applied to
            // OrderFilter.UNREAD.
            R.id.shopping_list_menu_filter_unread -> {
                mailModuleTracker.callTracker(
                    viewModel.accountId,
                    if (!item.isChecked) {
                        MailListTrackerSections.SELECT_UNREAD_FILTER_EVENT
                    } else {
                        MailListTrackerSections.DESELECT_UNREAD_FILTER_EVENT

                    },
                    "smartcategory=tnt"
                )
                viewModel.changeFilter(OrderFilter.UNREAD, !item.isChecked)
                (parentFragment as? ShoppingListFilterStateHolder)?.setFilterState(viewModel.orderFilters)
                true
            }
            R.id.shopping_list_menu_search -> {
                // Started on the activity rather than the fragment, so the result for
                // REQUEST_NEW_SEARCH is delivered to the activity's onActivityResult.
                requireActivity().startActivityForResult(
                    SearchMailActivity.createIntentForManualSearch(
                        requireContext(),
                        viewModel.accountId
                    ),
                    REQUEST_NEW_SEARCH
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPCLClosed() {
        pclSwipeLayout.visibility = View.GONE
        // Resetting the swipe state lets the next PCL message appear unswiped, even after this one
        // was swiped away.
        pclSwipeLayout.resetSwipeState()
    }

    private fun setUpObservers() {
        // An empty list switches to the empty view, but the list is still submitted to the adapter
        // so its contents match.
        viewModel.shoppingItems.observe(viewLifecycleOwner) { shoppingItems ->
            setEmptyView(shoppingItems.isEmpty())
            shoppingListAdapter?.submitList(shoppingItems) {
                // After changes in the list have compeleted, we use this opportunity to
                // evaluate if we need to scroll to the top
                shoppingItems.take(2).let {
                    autoScrollHandler?.eventuallyScrollToTop(it.getOrNull(0), it.getOrNull(1))
                }
            }
        }
        // Refresh state drives only the spinner and the error snackbar. The plain network state
        // below is passed to the adapter.
        viewModel.refreshState.observe(viewLifecycleOwner) { networkState ->
            Timber.v("RefreshState %s", networkState)
            handleRefreshState(networkState)
        }
        viewModel.networkState.observe(viewLifecycleOwner) { networkState ->
            Timber.v("NetworkState %s", networkState)
            shoppingListAdapter?.setNetworkState(networkState)
        }

        // Each emitted message makes the PCL view visible, binds it with its close action and
        // reports it to the delegate as shown.
        viewModel.pclMessageLiveData.observe(viewLifecycleOwner) {
            pclSwipeLayout.visibility = View.VISIBLE
            pclItemView.setPCLMessage(pclActionDelegate, it) { onPCLClosed() }
            pclActionDelegate.setShown(it)
        }
        viewModel.pclMessageCloseLiveData.observe(viewLifecycleOwner) {
            // The value is read through getContentIfNotHandled. Only a true result closes the PCL
            // view; a null or false result does nothing.
            it?.getContentIfNotHandled()?.let { closePcl -> if (closePcl) onPCLClosed() }
        }
        // Gives the result of getMailItemClickData, called from a single-mail click, to
        // openMailView.
        viewModel.mailItemClickLiveData.observe(viewLifecycleOwner) { itemClickLiveData ->
            itemClickLiveData?.getContentIfNotHandled()?.let { mailItemClickData ->
                openMailView(mailItemClickData)
            }
        }
        // The list size becomes the count in the undo bar. A null value is skipped, and showUndoUi
        // ignores a size of 0.
        viewModel.undoablesLiveData.observe(viewLifecycleOwner) { undoablesLiveData ->
            undoablesLiveData?.let { showUndoUi(it.size) }
        }
        // Each new sync time rebuilds the toolbar subtitle.
        viewModel.lastSynced.observe(viewLifecycleOwner) { lastSynced ->
            setupListTitle(lastSynced)
        }
    }

    private fun handleRefreshState(networkstate: NetworkState) {
        when (networkstate.status) {
            Status.RUNNING -> showLoadingState(true)
            Status.SUCCESS -> showLoadingState(false)
            // A failed refresh stops the spinner, shows a load error snackbar and logs the
            // throwable.
            Status.FAILED -> {
                showLoadingState(false)
                showSnackBar(R.string.my_orders_error_loading_order)
                Timber.e(networkstate.throwable, "Error while loading")
            }
        }
    }

    private fun setEmptyView(visible: Boolean) {
        emptyView.visibility = if (visible) {
            shoppingRecyclerview.visibility = View.GONE
            // A missing account gives false for the One Inbox flag, and the flag is true only when
            // One Inbox is both active and chosen.
            val account = preferences.getAccount(getCurrentAccountId())
            emptyView.apply {
                setEmptyViewData(
                    EmptyViewData.forOrders(
                        false,
                        account?.isOneInboxActive == true && account.isOneInboxChosen
                    )
                )
            }
            View.VISIBLE
        } else {
            shoppingRecyclerview.visibility = View.VISIBLE
            View.GONE
        }
    }

    /**
     * The flag and the spinner are always set together, so they cannot fall out of step.
     */
    private fun showLoadingState(visible: Boolean) {
        pullToRefreshView.isRefreshing = visible
        isShoppingListLoading = visible
    }

    private fun showSnackBar(@StringRes textRes: Int) {
        // A bar still shown or queued is reused for the new message; otherwise a new bar is made.
        val snackBar = orderStateSnackBar?.takeIf { it.isShownOrQueued }
            ?: ColoredSnackbar.make(snackBarContainer, textRes, Snackbar.LENGTH_LONG).also { orderStateSnackBar = it }
        snackBar.setText(textRes).show()
    }

    override fun onRefresh() {
        // Pull to refresh reloads the order items, runs the view model's pull-to-refresh hook
        // inside lifecycleScope, and refreshes the mail.
        viewModel.refreshShoppingItems()
        lifecycleScope.launch {
            viewModel.onPullToRefresh()
        }
        // Also refreshes mail for this account and folder, using REFRESH_INTERVAL. The refresher
        // blocks (folder list request, database), so it runs off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            mailRefresherProvider.getRefresher(getCurrentAccountId(), folder, REFRESH_INTERVAL, false, false).refresh()
        }
        // The auto-scroll handler is told about the pull, so it can take it into account when
        // deciding on the next scroll to the top.
        autoScrollHandler?.onFragmentPullToRefresh()
    }

    /**
     * With no argument, the last synced value in the view model is used, or 0L when it has none
     * yet.
     */
    private fun setupListTitle(lastSynced: Long = viewModel.lastSynced.value ?: 0L) {
        // Only update the toolbar title while a MainFragment is the current main fragment
        if ((activity as HostActivityApi).getCurrentMainFragment() is MainFragment) {
            val strLastSync = mailTimeFormatter.getLastSyncText(lastSynced)
            (activity as HostActivityApi).updateToolbarTitle(
                getString(R.string.my_orders_title),
                strLastSync
            )
        }
    }

    private fun onCarrierLinkClicked(url: String?, provider: String?, name: String?) {
        // URLUtil.isValidUrl returns false for null, so the !! below is reached only with a
        // non-null url. The click is tracked only after the link has been launched.
        if (URLUtil.isValidUrl(url)) {
            customTabsLauncher.launch(url!!, requireActivity())
            viewModel.trackCarrierLinkClick(provider, name)
        }
    }

    override fun getCurrentFolder(): Folder {
        return folder
    }

    override fun getCurrentAccountId(): Long {
        return viewModel.accountId
    }

    /**
     * Runs when the user switches to this tab. It refreshes the title and calls the view model's
     * jump-to-orders hook in lifecycleScope.
     */
    override fun onThisTabSelected() {
        setupListTitle()
        lifecycleScope.launch {
            viewModel.afterMailtabJumpToOrders()
        }
    }

    /**
     * A single-mail click only asks the view model for click data. The mail is opened later, by
     * the mailItemClickLiveData observer.
     */
    private fun handleShoppingItemClick(itemClickType: ShoppingListItemClickType) {
        when (itemClickType) {
            is ShoppingListItemClickType.SingleMailItem -> {
                viewModel.getMailItemClickData(
                    itemClickType.folderId,
                    itemClickType.mailId
                )
            }
            is ShoppingListItemClickType.ShoppingItem -> {
                // An item with a null or empty uid list cannot start a related search, so a hint
                // snackbar is shown instead.
                if (itemClickType.mailUidsForRelatedSearch.isNullOrEmpty()) {
                    showSnackBar(R.string.my_orders_no_related_mails)
                } else {
                    mailModuleTracker.callTracker(
                        getCurrentAccountId(),
                        MailTrackerSections.TNT_EVENT_MY_ORDERS_RELATED_MAILS_CLICK,
                        "smartsource=categoryview&smartcategory=tnt"
                    )
                    // Starts a static search limited to the item's related mail uids, titled with
                    // the related-mails string.
                    requireActivity().startActivityForResult(
                        SearchMailActivity.createIntentForStaticSearch(
                            requireContext(),
                            getCurrentAccountId(),
                            getString(R.string.my_orders_related_mails),
                            itemClickType.mailUidsForRelatedSearch
                        ),
                        REQUEST_NEW_SEARCH
                    )
                }
            }
            is ShoppingListItemClickType.SingleMailItemFavoriteClick -> {
                // The adapter supplies the new favorite state; the fragment does not compute it.
                viewModel.setFavoriteState(
                    itemClickType.mailId,
                    itemClickType.newFavoriteState
                )
            }
        }
    }

    private fun openMailView(mailItemClickData: MailItemClickData) {
        // Does nothing when the fragment is detached. The mail view gets the folder's mail uuids
        // as well as the clicked mail id.
        activity?.let {
            it.startActivityForResult(
                MailViewActivity.createIntent(
                    it,
                    viewModel.accountId,
                    mailItemClickData.clickedItemMailId,
                    folder,
                    null,
                    null,
                    mailItemClickData.mailUuids,
                    OpenedFrom.SHOPPING
                ),
                REQUEST_NEW_SEARCH
            )
        }
    }

    /**
     * Leaving the screen records the folder's last visit date and deletes the generic orders still
     * marked for deletion.
     */
    override fun onPause() {
        super.onPause()
        viewModel.updateFolderLastVisitDate(getCurrentFolder())
        viewModel.deleteMarkedGenericOrders()
    }

    override fun trackItem(trackingData: TrackingData) {
        // Only order tracking data is handled; every other TrackingData type is ignored.
        if (trackingData is TrackingData.OrderData) {
            viewModel.trackShipmentLogoAndCarrierLinkShownForOrder(trackingData.orderId)
        }
    }

    private fun showUndoUi(size: Int) {
        // A size of 0 shows no bar. The plural resource gets the size both to pick the form and as
        // the format argument.
        if (size > 0) {
            val undoDeleteMessage =
                resources.getQuantityString(R.plurals.shopping_list_swipe_deleted, size, size)
            val undoButtonMessage = resources.getString(R.string.shopping_list_swipe_restore)
            // A bar still shown or queued is reused, so consecutive swipes update one bar. For
            // example, two swipes turn "1 deleted" into "2 deleted". A new bar, with its action and
            // its one dismiss callback, is only built when none is on screen.
            if (undoSnackbar == null || undoSnackbar?.isShownOrQueued == false) {
                undoSnackbar = ColoredSnackbar.make(snackBarContainer, undoDeleteMessage, Snackbar.LENGTH_LONG).apply {
                    // The action needs no handler of its own, because a tap on it dismisses the
                    // bar with DISMISS_EVENT_ACTION, which onDismissed handles.
                    setAction(undoButtonMessage) { /* no-op since snackbar listener will handle*/ }
                    addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                            // An action tap restores the swiped items. Any other dismissal, such
                            // as a timeout or a swipe away, commits the deletion while the
                            // fragment is still added.
                            if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION) {
                                viewModel.executeUndoableActions()
                            } else {
                                if (isAdded) {
                                    // If fragment is added delete still marked gen orders
                                    viewModel.deleteMarkedGenericOrders()
                                    // After committing, the pending undo list is cleared and the
                                    // mail is refreshed on the IO dispatcher, the same way
                                    // onRefresh does.
                                    viewModel.resetUndoableActions()
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        mailRefresherProvider.getRefresher(
                                            getCurrentAccountId(),
                                            folder,
                                            REFRESH_INTERVAL,
                                            false,
                                            false
                                        ).refresh()
                                    }
                                }
                            }
                        }
                    })
                }
            }
            // Runs for both a new bar and a reused one, so the count shown is always the latest
            // size.
            undoSnackbar?.apply {
                setText(undoDeleteMessage)
                show()
            }
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder) {
        // Looks up the shippable at the swiped position and deletes it through the view model.
        // When the adapter returns null, nothing is deleted.
        shoppingListAdapter?.getShippableAtPosition(viewHolder.adapterPosition).also {
            it?.let {
                viewModel.deleteShippable(it)
            }
        }
    }

    override fun onSwipeStarted() {
        // Blocks pull-to-refresh while a swipe is in progress. The lock is released in
        // onSwipeAbortedOrFinished.
        pullToRefreshView.lockSwipeToRefreshUntilNextTouchEvent(1)
    }

    override fun onSwiped() {
        // A finished PCL swipe closes the message that is currently shown. If none is set, nothing
        // happens.
        viewModel.pclMessageLiveData.value?.let { pclActionDelegate.executeClose(it) }
    }

    override fun onSwipeAborted() {
        onSwipeAbortedOrFinished()
    }

    override fun onSwipeAbortedOrFinished() {
        pullToRefreshView.releaseLock()
        // Workaround: This prevents the refreshing icon to remain visible after swipe up
        pullToRefreshView.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view gets its own container, so a fresh undo bar is built there instead of
        // reusing one tied to the old view.
        undoSnackbar = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called in onDestroy rather than onDestroyView, so the handler is notified only when the
        // fragment itself is destroyed.
        autoScrollHandler?.onFragmentDestroy()
    }

    override fun provide(): ShoppingListAutoScrollHandlerState {
        // The auto-scroll state lives in the view model, so it outlives view recreation and
        // configuration changes.
        return viewModel.shoppingListAutoScrollHandlerState
    }

    companion object {
        const val TAG = "ShoppingListFragment"
        /**
         * Argument keys read in onCreate. newInstance writes both of them.
         */
        const val FOLDER_EXTRA = "folder_key"
        const val ACCOUNT_ID_EXTRA = "account_id_key"
        private const val REQUEST_NEW_SEARCH = 1234
        /**
         * Passed unchanged as the interval to every mail refresher this fragment creates.
         */
        private const val REFRESH_INTERVAL = 11

        /**
         * Writes the account id and the folder into the caller's bundle, then uses that same
         * bundle as the fragment's arguments.
         */
        fun newInstance(accountId: Long, folder: Folder, arguments: Bundle): ShoppingListFragment =
            ShoppingListFragment().apply {
                arguments.putLong(ACCOUNT_ID_EXTRA, accountId)
                arguments.putParcelable(FOLDER_EXTRA, folder)
                this.arguments = arguments
            }
    }
}
