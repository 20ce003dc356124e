package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.UriBuilderWrapper
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.event.stream.AppMessageLocation
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListEmptyFolderItem
import com.meltarix.portal.mail.maillist.data.MailListFooterItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.helper.AddressWrapper
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeCharacterExtractor
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.mail.maillist.ui.MailListEmptyView
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.MailSwipeRefreshLayout
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellHelper
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapter
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.adapter.MailListMailViewHolder
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.model.Folder
import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.main.OnBackPressedListener
import com.meltarix.portal.ui.main.TabSelectionListener
import com.meltarix.portal.ui.maillist.oneinbox.CategoriesHeaderLayout
import com.meltarix.portal.ui.maillist.oneinbox.MailListFolderItem
import com.meltarix.portal.ui.maillist.view.SwipeToDismissLayout
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.ui.utils.MailTimeFormatter
import com.meltarix.portal.util.viewmodel.EventObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * The mail list of one folder of an account (folder -200 is the unified inbox). Pull to refresh
 * asks the server, a tap opens the mail and the button starts a new mail. Once MailListModule is
 * initialised, a long tap selects mails for the action mode and the screen's view model drives the
 * categories header, tracking and swipe-to-upsell.
 */
class MailListFragment : Fragment(), AccountIdProvider, FolderIdProvider, SwipeRefreshLayout.OnRefreshListener,
    VisibleItemCallback, SpotLightClickListeners, ChooseFolderDialogFragment.OnFolderChosenInterface, OnBackPressedListener,
    ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener, TabSelectionListener {

    internal val mailListModuleAdapter: MailListModuleAdapter by lazy {
        ComponentProvider.getApplicationComponent().getMailListModuleAdapter()
    }

    /**
     * The full screen's view model, for the screen's helpers; built on first use, which needs
     * MailListModule.init to have run.
     */
    internal val viewModel: MailListFragmentViewModel by lazy {
        ViewModelProvider(this, MailListFragmentViewModelFactory(this, arguments))[MailListFragmentViewModel::class.java]
    }

    internal var binding: MailListFragmentBinding? = null
        private set

    internal val trackerHelper: Tracker
        get() = viewModel.trackerHelper

    internal val oneInboxTextProvider: OneInboxTextProvider by lazy {
        OneInboxTextProvider(mailListModuleAdapter, requireContext().applicationContext)
    }

    internal var visibleItemTracker: VisibleItemTracker? = null
    internal var actionMode: ActionMode? = null
    internal var selectionTracker: SelectionTracker<Long>? = null
    internal val mailSelector: MailSelectorInterface = MailSelector()
    internal val actionHandler = MailListFragmentActionHandler(this)
    private val mailListActionMode = MailListFragmentActionMode(this)
    internal var swipe2UpsellHelper: Swipe2UpsellHelper? = null
    internal val swipe2UpsellDebugPreferences: Swipe2UpsellDebugPreferences by lazy {
        Swipe2UpsellDebugPreferences(requireContext().applicationContext)
    }
    private var isConfigurationChange = false

    private lateinit var fragmentsSharedViewModel: FragmentsSharedViewModel
    private var accountId = NO_ACCOUNT_ID
    private var folder: Folder = Folder.InvalidFolder
    private var folderType = FOLDER_TYPE_UNKNOWN
    private var mailsJob: Job? = null

    /** The account's default folder, as read when the shown folder was; back leads there. */
    private var defaultFolder: Folder? = null

    /** The view model's rows of the shown list (mails, drafts or outbox mails, inbox ads), in list order. */
    private var shownItems: List<MailListItem> = emptyList()

    /** The ids of the shown list's mails and ads, in list order: what a selection holds. */
    private val shownIds: List<Long>
        get() = shownItems.filterIsInstance<MailListContentItem>().map { it.id }

    /** Whether the screen was resumed before: its first resume follows a folder choice, which is tracked already. */
    private var resumedBefore = false
    private var mailsAdapter: MailListAdapter? = null

    private var swipeContainer: MailSwipeRefreshLayout? = null
    private var mailListView: RecyclerView? = null
    private var emptyView: MailListEmptyView? = null
    private var undoSnackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = savedInstanceState ?: requireArguments()
        accountId = arguments.getLong(ACCOUNT_ID, NO_ACCOUNT_ID)
        folder = BundleCompat.getParcelable(arguments, FOLDER, Folder::class.java) ?: Folder.InvalidFolder
        fragmentsSharedViewModel = ViewModelProvider(requireActivity())[FragmentsSharedViewModel::class.java]
        isConfigurationChange = savedInstanceState != null
        setHasOptionsMenu(true)
    }

    /** Search and the folder's filters in the host's toolbar while the mail tab shows, as the orders list has its own. */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if ((activity as? HostActivityApi)?.getCurrentMainFragment() !is MainFragment || !MailListModule.isInitialized) {
            return
        }
        inflater.inflate(R.menu.mail_list_menu, menu)
        val filters = viewModel.filters.getFor(folder)
        FILTER_MENU_ITEMS.forEach { (itemId, filter) -> menu.findItem(itemId)?.isChecked = filter in filters }
        menu.findItem(R.id.mail_list_menu_filter)?.setIcon(if (filters.isEmpty()) R.drawable.ic_filter_flat else R.drawable.ic_filter_active)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val filter = FILTER_MENU_ITEMS[item.itemId]
        return when {
            item.itemId == R.id.mail_list_menu_search -> {
                mailListModuleAdapter.startSearchActivity(requireActivity(), accountId)
                true
            }
            item.itemId == R.id.mail_list_menu_filter -> {
                viewModel.setFilterMenuStatus(true)
                true
            }
            filter != null -> {
                viewModel.setFilterMenuStatus(false)
                viewModel.changeFilter(filter, !item.isChecked)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onOptionsMenuClosed(menu: Menu) {
        super.onOptionsMenuClosed(menu)
        if (MailListModule.isInitialized) viewModel.setFilterMenuStatus(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MailListFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val swipeLayout = ViewCompat.requireViewById<MailSwipeRefreshLayout>(view, R.id.swipe_container)
        swipeLayout.setOnRefreshListener(this)
        swipeContainer = swipeLayout
        val listView = ViewCompat.requireViewById<RecyclerView>(view, R.id.mail_list_view)
        listView.layoutManager = LinearLayoutManager(view.context)
        val appContext = view.context.applicationContext
        val listAdapter = MailListAdapter(
            mailListItemActions = RowActions(),
            contactBadgeHelper = ContactBadgeHelper(
                AddressWrapper(),
                Contacts(appContext, AddressWrapper()),
                ContactBadgeCharacterExtractor(),
                appContext,
            ),
            mailTimeFormatter = MailTimeFormatter(appContext),
            viewModelScope = viewLifecycleOwner.lifecycleScope,
            glideRequestManager = Glide.with(this),
            mailListModuleAdapter = mailListModuleAdapter,
            backgroundDispatcher = Dispatchers.IO,
        )
        listView.adapter = listAdapter
        mailsAdapter = listAdapter
        mailListView = listView
        emptyView = view.findViewById(R.id.mailListEmptyView)
        view.findViewById<View>(R.id.new_mail_button)?.setOnClickListener {
            mailListModuleAdapter.startMailCompose(requireActivity(), accountId)
        }
        // A sent mail changes the sent folder, the outbox and drafts, so those lists are read again (the others keep
        // their rows and selection); the sent copy is on the server only, so a shown Sent folder is fetched again.
        fragmentsSharedViewModel.mailSentEventLiveData.observe(viewLifecycleOwner) {
            if (folderType != FOLDER_TYPE_SENT && folderType != FOLDER_TYPE_OUTBOX && folderType != FOLDER_TYPE_DRAFTS) {
                return@observe
            }
            showFolder()
            if (folderType == FOLDER_TYPE_SENT) {
                val sentFolder = folder
                viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.IO) { mailListModuleAdapter.refreshFolder(accountId, sentFolder) }
                }
            }
        }
        if (MailListModule.isInitialized) {
            selectionTracker = MailSelectionTracker()
            listAdapter.selectionTracker = selectionTracker
            visibleItemTracker = (visibleItemTracker ?: VisibleItemTracker(this)).also { listView.addOnScrollListener(it) }
            ItemTouchHelper(MailSwipeCallback()).attachToRecyclerView(listView)
            // Scrolling near the end of the list loads the folder's next page.
            listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    viewModel.listScrolled(dy, layoutManager.findLastVisibleItemPosition(), layoutManager.itemCount)
                }
            })
            binding?.let { observeViewModel(it, savedInstanceState) }
            binding?.let { setUpPromoCard(it) }
        }
        showFolder(viewMadeAgain = true)
    }

    /**
     * Joins the screen's view model: folder and account changes, the categories header and the
     * restored selection.
     */
    private fun observeViewModel(mailListBinding: MailListFragmentBinding, savedInstanceState: Bundle?) {
        val scrollToTopUnlessConfigurationChange = {
            if (!isConfigurationChange) {
                mailListView?.scrollToPosition(0)
            }
            isConfigurationChange = false
        }
        viewModel.mailsUpdateLiveData.observe(viewLifecycleOwner, MailListFragmentUpdateObserver(savedInstanceState, this))
        val folderChangeHandler = FolderChangeHandler(this, scrollToTopUnlessConfigurationChange)
        viewModel.selectedFolderChangedLiveData.observe(viewLifecycleOwner) { folderChangeHandler(it); showTitle() }
        viewModel.lastSyncLiveData.observe(viewLifecycleOwner) { showTitle() }
        viewModel.folderFilterLiveData.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        val swipe2UpsellAccountHandler = Swipe2UpsellAccountHandler(this, scrollToTopUnlessConfigurationChange)
        viewModel.selectedAccountIdLiveData.observe(viewLifecycleOwner) {
            swipe2UpsellAccountHandler(it)
            it?.let { accountId -> viewModel.preloadAds(accountId) }
        }
        mailListBinding.categoriesHeaderLayout.setOnExpandClickListener(CategoriesExpandListener(this, mailListBinding))
        mailListBinding.categoriesHeaderLayout.setOnSortByCategoriesStateChangeListener(
            object : CategoriesHeaderLayout.SortByCategoriesChangeStateListener {
                override fun onSortByCategoriesStateChange(isChosen: Boolean) {
                    viewModel.onOneInboxChange(isChosen)
                    viewLifecycleOwner.lifecycleScope.launch {
                        sortByCategoriesStateChange(this@MailListFragment, mailListBinding, isChosen)
                        onOneInboxChangedInternal(isChosen, fromUser = true)
                    }
                }
            }
        )
        viewModel.categoriesHeaderLayoutIsExpanded.observe(viewLifecycleOwner) {
            mailListBinding.categoriesHeaderLayout.setExpanded(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.oneInboxToggleGreenDotVisible.collect { mailListBinding.categoriesHeaderLayout.showGreenDot(it) }
        }
        viewModel.isFolderRefreshingLiveData.observe(viewLifecycleOwner) { mailsAdapter?.setLoading(it) }
        // A tap on the footer that brought no older mails.
        viewModel.showToastLiveData.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(requireContext(), R.string.mail_list_no_more_mails, Toast.LENGTH_SHORT).show()
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categoriesHeaderVisible.collectLatest {
                mailListBinding.categoriesHeaderLayout.visibility = if (it) View.VISIBLE else View.GONE
                if (it) showOneInboxChoice()
            }
        }
        // A view made again for the same folder (back from the orders, a turn) gets no new folder event.
        if (viewModel.selectedFolderChangedLiveData.value != null) viewModel.updateCategoriesHeader()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.oneInboxSwitchFlow.collect(OneInboxChangeCollector(this@MailListFragment))
        }
        // What the operation queue could not carry out for the account (e.g. a move to a deleted folder).
        viewLifecycleOwner.lifecycleScope.launch {
            ComponentProvider.getApplicationComponent().getAppMessageDispatcher().messages
                .filter { it.location == AppMessageLocation.MAIL_LIST && it.accountId == accountId }
                .collect { message ->
                    view?.findViewById<View>(R.id.mail_list_snackbar_container)
                        ?.let { ColoredSnackbar.make(it, message.text, Snackbar.LENGTH_LONG).show() }
                }
        }
        viewModel.showSpotLightLiveData.observe(viewLifecycleOwner, EventObserver { showSpotLight(it) })
        viewModel.undoablesLiveData.observe(viewLifecycleOwner) { showUndo(it) }
        // A swipe that cannot be undone (trash, spam) asks first; the row keeps its place meanwhile.
        viewModel.undoableSwipeConfirmDialogLiveDataOverlayItem.observe(viewLifecycleOwner) { mailId ->
            mailsAdapter?.mailItemIdHasDeleteConfirmation = mailId
            mailId?.let { notifyMailChanged(it) }
        }
        viewModel.undoableSwipeConfirmDialogLiveData.observe(viewLifecycleOwner) { mailId ->
            mailId ?: return@observe
            ConfirmDeleteMessageDialogFragment.newInstance(false, requireContext()).show(childFragmentManager, null)
        }
    }

    /** The swiped mail's deletion is confirmed. */
    override fun directlyDeleteSelectedMails() {
        // The view model keeps the swiped id, so a dialog restored after a rotation or a new process still deletes it.
        viewModel.undoableSwipeConfirmDialogLiveDataOverlayItem.value?.let { viewModel.deleteMails(setOf(it)) }
        viewModel.removeUndoableSwipeConfirmDialogLiveDataOverlayItem()
    }

    /** The move action's folder choice: the selected mails go there. */
    override fun onFolderChosen(destinationFolderId: Long) {
        viewModel.moveMessages(mailSelector.getSelectedIds(), destinationFolderId)
        mailSelector.setAllSelected(false)
    }

    /** Offers to bring the swiped-away mails back; a dismissal without undo lets the deletion stand. */
    private fun showUndo(undoables: List<MailUndoable>) {
        val container = view?.findViewById<View>(R.id.mail_list_snackbar_container) ?: return
        if (undoables.isEmpty()) {
            return
        }
        val text = resources.getQuantityString(R.plurals.messages_deleted_toast, undoables.size)
        undoSnackbar?.takeIf { it.isShownOrQueued }?.let {
            it.setText(text)
            return
        }
        val host = requireActivity()
        undoSnackbar = ColoredSnackbar.make(container, text, Snackbar.LENGTH_LONG).apply {
            setAction(R.string.mail_list_undo) { viewModel.executeUndoableActions() }
            // Above the compose button, which would otherwise lie over Undo.
            binding?.fabContainer?.takeIf { it.visibility == View.VISIBLE }?.let { anchorView = it }
            addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                    // Dismissed by a turn of the phone, the offer shows again on the re-created screen; any other
                    // dismissal but Undo (a timeout, a swipe, the list left for the orders) lets the deletion stand.
                    if (event != DISMISS_EVENT_ACTION && !host.isChangingConfigurations) {
                        viewModel.resetUndoableActions()
                    }
                }
            })
            show()
        }
    }

    /**
     * The promo card above the list, read again on a folder change, a start and once the local card job has run. It
     * shows outside the folders the view model excludes and is counted once shown; a swipe or its close removes it.
     */
    private fun setUpPromoCard(mailListBinding: MailListFragmentBinding) {
        val pclLayout = mailListBinding.pclSwipeLayout
        val pclActionDelegate = PCLActionDelegate(mailListModuleAdapter.getPclProvider(),
            mailListModuleAdapter.getMailPclActionExecutor(), { viewModel.onPCLClosed() }, UriBuilderWrapper())
        val refreshPcl = { viewModel.refreshPCl(viewModel.folderType, viewModel.accountId) }
        viewModel.selectedFolderChangedLiveData.observe(viewLifecycleOwner) { refreshPcl() }
        fragmentsSharedViewModel.localPclWorkFinishedLiveData.observe(viewLifecycleOwner) { refreshPcl() }
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                viewModel.handleStartAfterRotation(ContextCompat.getDisplayOrDefault(requireActivity()).rotation)
                refreshPcl()
            }
        })
        viewModel.pclMessage.observe(viewLifecycleOwner) { message ->
            val shown = message != null && !viewModel.shouldExcludePClForFolder()
            pclLayout.resetSwipeState()
            pclLayout.visibility = if (shown) View.VISIBLE else View.GONE
            if (shown) mailListBinding.pclItem.setPCLMessage(pclActionDelegate, message) {}
        }
        viewModel.pclActionDelegateLiveData.observe(viewLifecycleOwner) { pclActionDelegate.setShown(it) }
        pclLayout.setSwipeListener(object : SwipeToDismissLayout.SwipeListener {
            override fun onSwipeStarted() {
                swipeContainer?.lockSwipeToRefreshUntilNextTouchEvent(1)
            }

            override fun onSwiped() {
                viewModel.pclMessage.value?.let { pclActionDelegate.executeClose(it) }
            }

            override fun onSwipeAborted() = Unit

            override fun onSwipeAbortedOrFinished() {
                swipeContainer?.releaseLock()
            }
        })
    }

    /**
     * After a swipe-delete, with the account's swipe-to-upsell entry point ready, a bottom teaser offers the purchase
     * screen for it; its view, action, close and cancel send their pixels.
     */
    private fun showSwipeToUpsellTeaser() {
        if (viewModel.swipeToUpsellEntryPointReadyLiveData.value != true || swipe2UpsellHelper?.shouldShowUpsell() != true) {
            return
        }
        val mediaCode = getString(R.string.iap_media_code)
        val teaser = BottomSheetDialog(requireContext())
        teaser.setContentView(R.layout.mail_list_upsell_teaser)
        teaser.findViewById<View>(R.id.upsell_teaser_action)?.setOnClickListener {
            viewModel.trackPixelsForUpsellBottomSheet(MailListTrackerSections.BOTTOM_TEASER_UPSELL_ACTION, mediaCode)
            teaser.dismiss()
            (activity as? MailPCLActionExecutor.PCLActionExecutorCallback)?.startInAppPurchaseActivity(accountId,
                EntryPoint.getEntryPointForAccount(mailListModuleAdapter.isGMXCom(accountId), EntryPoint.MAIL_SWIPE_TO_DELETE),
                null, null, "")
        }
        teaser.findViewById<View>(R.id.upsell_teaser_close)?.setOnClickListener {
            viewModel.trackPixelsForUpsellBottomSheet(MailListTrackerSections.BOTTOM_TEASER_UPSELL_CLOSE, mediaCode)
            teaser.dismiss()
        }
        teaser.setOnCancelListener {
            viewModel.trackPixelsForUpsellBottomSheet(MailListTrackerSections.BOTTOM_TEASER_UPSELL_CANCEL, mediaCode)
        }
        teaser.show()
        viewModel.trackPixelsForUpsellBottomSheet(MailListTrackerSections.BOTTOM_TEASER_UPSELL_VIEW, mediaCode)
    }

    /** A mail row swiped aside is deleted as the view model decides, outside the action mode. */
    private inner class MailSwipeCallback : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

        override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            if (viewHolder is MailListMailViewHolder && actionMode == null && viewModel.isSwipeEnabledFolder) {
                super.getSwipeDirs(recyclerView, viewHolder)
            } else {
                0
            }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.bindingAdapterPosition
            val item = mailsAdapter?.currentList?.getOrNull(position) ?: return
            viewModel.mailListItemSwiped(item)
            showSwipeToUpsellTeaser()
            (item as? MailListContentItem)?.let { viewModel.trackDeleteBySwipe(it.id) }
            // A row the deletion keeps (it waits for a confirmation) comes back into place.
            mailsAdapter?.notifyItemChanged(position)
        }
    }

    private fun showSpotLight(spotLightMode: SpotLightMode) {
        if (spotLightMode == SpotLightMode.NONE ||
            childFragmentManager.findFragmentByTag(MailSpotLightOverlay.MAIL_SPOTLIGHT_FRAGMENT_TAG) != null
        ) {
            return
        }
        val header = binding?.categoriesHeaderLayout ?: return
        MailSpotLightOverlay.newInstance(accountId, spotLightMode, header.top)
            .show(childFragmentManager, MailSpotLightOverlay.MAIL_SPOTLIGHT_FRAGMENT_TAG)
    }

    private fun setSpotLightShown(requestKey: String) {
        if (requestKey == MailSpotLightOverlay.REQUEST_KEY_TOGGLE) {
            viewModel.setOneInboxSpotLightToggleShown()
        } else {
            viewModel.setOneInboxSpotLightExpandIconShown()
        }
    }

    override fun onSpotLightHolderClick(requestKey: String) = setSpotLightShown(requestKey)

    override fun onSpotLightTextClick(requestKey: String) = setSpotLightShown(requestKey)

    /**
     * A tap on the spotlight's hole does what a tap on the control under it would: it turns
     * the categories on, or expands or folds them.
     */
    override fun onSpotLightIconClick(requestKey: String, spotLightText: String) {
        setSpotLightShown(requestKey)
        if (requestKey == MailSpotLightOverlay.REQUEST_KEY_TOGGLE) {
            trackerHelper.callTracker(
                viewModel.accountId,
                MailListTrackerSections.TOGGLE_SPOTLIGHT_TOGGLE_CLICKED_EVENT,
                spotLightText,
            )
            binding?.categoriesHeaderLayout?.setChecked(true)
            viewModel.onOneInboxChange(true)
            viewLifecycleOwner.lifecycleScope.launch { onOneInboxChangedInternal(true, fromUser = true) }
        } else {
            val expand = viewModel.categoriesHeaderLayoutIsExpanded.value != true
            trackerHelper.callTracker(viewModel.accountId, if (expand) MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_EXPAND_EVENT
                else MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_COLLAPSE_EVENT)
            binding?.categoriesHeaderLayout?.setState(expand)
        }
    }

    /**
     * [fromUser] tells a change made on this screen's switch from one made elsewhere; the switch
     * follows only the latter.
     */
    internal suspend fun onOneInboxChangedInternal(isOneInboxEnabled: Boolean, fromUser: Boolean) {
        if (!fromUser) {
            // The settings' answer is for the inbox: one that comes after the user has left it (the view model may not
            // have the folder chosen next yet) leaves the shown folder.
            if (viewModel.folderType !in FolderTypes.FOLDER_TYPES_WITH_ONE_INBOX_SWITCH || viewModel.folder != folder) return
            binding?.categoriesHeaderLayout?.setChecked(isOneInboxEnabled)
        }
        applyOneInboxChange(viewModel, isOneInboxEnabled)
        if (fromUser) {
            // The list turns to the folder the choice leads to: the categories' general folder, or the inbox.
            val target = if (isOneInboxEnabled) {
                viewModel.getVirtualFolder(FOLDER_TYPE_GENERAL)?.let { Folder.withFolderId(it.id, true) }
            } else {
                viewModel.getFolder(FOLDER_TYPE_INBOX)?.let { Folder.withFolderId(it.id, false) }
            }
            target?.takeIf { it != folder }?.let { onFolderSelected(it) }
        }
        updateFabForTrashOrSpam()
    }

    internal fun updateCategoriesHeader() {
        viewModel.updateCategoriesHeader()
    }

    /** The shown header's switch shows the account's choice, labelled with the config's on or off text. */
    private suspend fun showOneInboxChoice() {
        val shownAccountId = accountId
        val (chosen, label) = withContext(Dispatchers.IO) {
            val chosen = mailListModuleAdapter.isOneInboxChosen(shownAccountId)
            chosen to if (chosen) mailListModuleAdapter.getOneInboxOnText() else mailListModuleAdapter.getOneInboxOffText()
        }
        binding?.categoriesHeaderLayout?.run {
            setOneInboxFilter(chosen)
            // The header shows its arrow only once it gets the expanded state with the switch set.
            viewModel.categoriesHeaderLayoutIsExpanded.value?.let { setExpanded(it) }
            setSortByCategoriesLabelText(label)
        }
    }

    /** Moves the compose button out of the way of the action mode's selection. */
    internal fun animateBottomComponentsOut() {
        val fabContainer = binding?.fabContainer ?: return
        fabContainer.animate()
            .translationY(fabContainer.height.toFloat() + fabContainer.paddingBottom)
            .withEndAction { fabContainer.visibility = View.GONE }
            .start()
    }

    private fun animateBottomComponentsIn() {
        val fabContainer = binding?.fabContainer ?: return
        if (fabContainer.translationY == 0f) {
            return
        }
        fabContainer.visibility = View.VISIBLE
        fabContainer.animate().translationY(0f).start()
    }

    /** Drops the delete confirmation of a swiped mail row, if one is shown. */
    internal fun hideDeleteConfirmationOverlayOnMailItem() {
        val adapter = mailsAdapter ?: return
        val mailId = adapter.mailItemIdHasDeleteConfirmation ?: return
        adapter.mailItemIdHasDeleteConfirmation = null
        notifyMailChanged(mailId)
    }

    private fun notifyMailChanged(mailId: Long) {
        val adapter = mailsAdapter ?: return
        val position = adapter.currentList.indexOfFirst { it is MailListMailItem && it.id == mailId }
        if (position >= 0) {
            adapter.notifyItemChanged(position)
        }
    }

    override fun trackItem(trackingData: TrackingData) {
        when (trackingData) {
            is TrackingData.TrustedMailData -> viewModel.trackVisibleTrustedMail(trackingData)
            is TrackingData.PGAMailData -> viewModel.trackVisiblePGAMail(trackingData)
            else -> Unit
        }
    }

    /** Selection needs the view model for the action mode's menu, so it waits for the module. */
    private fun toggleSelection(mailId: Long) {
        val tracker = selectionTracker ?: return
        if (tracker.isSelected(mailId)) tracker.deselect(mailId) else tracker.select(mailId)
        notifyMailChanged(mailId)
        if (tracker.hasSelection()) {
            mailListActionMode.refreshActionMode()
        } else {
            mailListActionMode.closeActionModeIfOpen(true)
        }
    }

    /**
     * An emptied selection ends the action mode; the compose button comes back once no mode is
     * open.
     */
    private fun onSelectionCleared() {
        mailsAdapter?.notifyDataSetChanged()
        if (actionMode != null) {
            mailListActionMode.closeActionModeIfOpen(true)
        } else {
            animateBottomComponentsIn()
        }
    }

    override fun onResume() {
        super.onResume()
        // The general settings' switch of attachment previews may have changed meanwhile.
        mailsAdapter?.updateShowAttachmentsInMailList(AttachmentsPreviewMailListPreferences(requireContext()).getShowAttachmentsInMailList())
        if (MailListModule.isInitialized) {
            // The purchase catalogue may have arrived since the account was selected.
            viewModel.selectedAccountIdLiveData.value?.let { viewModel.initSwipeToUpsellEntryPoint(it) }
            showTitle()
            viewModel.cancelActiveNotifications()
            viewModel.trackOnResume(!resumedBefore)
            resumedBefore = true
            showLoginWizardReminder()
        }
    }

    /** Reminds of the sign-in wizard while the config asks for it; the action opens the wizard. */
    private fun showLoginWizardReminder() {
        val container = view?.findViewById<View>(R.id.mail_list_snackbar_container) ?: return
        if (!mailListModuleAdapter.shouldShowLoginWizardReminder(accountId)) return
        val shownAccountId = accountId
        ColoredSnackbar.make(container, R.string.login_wizard_reminder, Snackbar.LENGTH_LONG)
            .setAction(R.string.login_wizard_reminder_action) { mailListModuleAdapter.onShowLoginWizardClicked(requireContext(), shownAccountId) }
            // Above the compose button, placed again as it is laid out (on a start it shows before the list is).
            .apply { binding?.fabContainer?.takeIf { it.visibility == View.VISIBLE }?.let { anchorView = it; isAnchorViewLayoutListenerEnabled = true } }
            .show()
        mailListModuleAdapter.updateReminderShownTime(shownAccountId)
    }

    override fun onThisTabSelected() {
        if (MailListModule.isInitialized) {
            showTitle()
            viewModel.trackTabSelected()
        }
    }

    /** The folder's name and last sync in the host's toolbar while the mail tab shows, as the orders list shows its own. */
    private fun showTitle() {
        val host = activity as? HostActivityApi ?: return
        if (host.getCurrentMainFragment() is MainFragment) {
            host.updateToolbarTitle(
                viewModel.getFolderDisplayName(),
                MailTimeFormatter(requireContext()).getLastSyncText(viewModel.lastSyncLiveData.value ?: 0L),
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mailListActionMode.closeActionModeIfOpen(true)
        visibleItemTracker?.let { mailListView?.removeOnScrollListener(it) }
        binding = null
        undoSnackbar = null
        mailsAdapter?.disposeDisposableInboxAdViews()
        mailsAdapter = null
        swipeContainer = null
        mailListView = null
        emptyView = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(ACCOUNT_ID, accountId)
        outState.putParcelable(FOLDER, folder)
        selectionTracker?.onSaveInstanceState(outState)
    }

    override fun getCurrentAccountId(): Long = accountId

    override fun getCurrentFolder(): Folder = folder

    fun onFolderSelected(folder: Folder) {
        endUndoOfferOnLeaving(accountId, folder)
        this.folder = folder
        showFolder()
    }

    /**
     * [accountAndFolder] is the account and folder to show, possibly swapped for a smart inbox
     * folder or the account's default one.
     */
    fun onAccountFolderSelected(accountId: Long, accountAndFolder: Pair<Long, Folder>) {
        val nextAccountId = accountAndFolder.first.takeIf { it != NO_ACCOUNT_ID } ?: accountId
        endUndoOfferOnLeaving(nextAccountId, accountAndFolder.second)
        this.accountId = nextAccountId
        this.folder = accountAndFolder.second
        showFolder()
    }

    /**
     * The view model undoes a deletion through the shown folder's store (mail table, drafts, outbox): leaving the
     * folder ends the offer, as its dismissal does (the deletion stands).
     */
    private fun endUndoOfferOnLeaving(nextAccountId: Long, nextFolder: Folder) {
        if (nextAccountId != accountId || nextFolder != folder) {
            undoSnackbar?.dismiss()
        }
    }

    override fun onBackPressed(): Boolean {
        val defaultFolder = defaultFolder?.takeIf { it != folder && !it.isInvalidFolder } ?: return false
        onFolderSelected(defaultFolder)
        return true
    }

    override fun onRefresh() {
        val refreshedFolder = folder
        viewLifecycleOwner.lifecycleScope.launch {
            refreshMailsOnPull()
            withContext(Dispatchers.IO) { mailListModuleAdapter.refreshFolder(accountId, refreshedFolder) }
            swipeContainer?.isRefreshing = false
        }
    }

    private fun showFolder(viewMadeAgain: Boolean = false) {
        if (view == null) {
            return
        }
        if (folder.isInvalidFolder) {
            // An intent that names only the account (as after the password is entered again) shows its default folder.
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) { mailListModuleAdapter.getDefaultFolder(accountId) }
                    ?.takeIf { !it.isInvalidFolder }?.let { onFolderSelected(it) }
            }
            return
        }
        val shownFolder = folder
        mailSelector.setAllSelected(false)
        mailListActionMode.closeActionModeIfOpen(true)
        // The view model follows the shown account and folder for the header, tracking and
        // swipe-to-upsell. A view made again for the folder it shows (back from the orders) leaves it be: set again, it
        // told the drawer that folder while the one chosen next was on its way, and the drawer opened it.
        if (MailListModule.isInitialized && !(viewMadeAgain &&
                viewModel.selectedAccountIdLiveData.value == accountId && viewModel.folder == shownFolder)
        ) {
            viewModel.setAccountIdWithPreselectedFolderId(accountId, shownFolder)
        }
        mailsJob?.cancel()
        mailsJob = viewLifecycleOwner.lifecycleScope.launch {
            folderType = if (shownFolder.folderId == UNIFIED_FOLDER_ID) {
                FOLDER_TYPE_UNIFIED
            } else if (shownFolder.isVirtual) {
                withContext(Dispatchers.IO) {
                    FolderTypes.convertSmartFolderTypeToFolderType(
                        mailListModuleAdapter.provideMailDatabase().get().virtualFolderDao().getVirtualFolder(shownFolder.folderId)?.type
                    )
                }
            } else {
                withContext(Dispatchers.IO) { mailListModuleAdapter.getFolderType(shownFolder.folderId) }
            }
            withContext(Dispatchers.IO) { mailListModuleAdapter.updateLastVisitDateOfFolder(accountId, shownFolder) }
            defaultFolder = withContext(Dispatchers.IO) { mailListModuleAdapter.getDefaultFolder(accountId) }
            if (!MailListModule.isInitialized) {
                return@launch
            }
            // The view model lists the folder: its mails through the folder's filters with the inbox ads merged in,
            // drafts and outbox mails from their sync modules.
            viewModel.mailsUpdateLiveData.asFlow().filter { it.folderUpdate.folderId == shownFolder.folderId }
                .collect { showItems(it) }
        }
    }

    private fun showItems(update: MailListAdapterUpdate) {
        val items = update.newListItems
        shownItems = items
        // Rows that left the list (moved elsewhere) leave the selection; with none left the action mode ends. Its
        // menu follows the selected mails' flags (read, starred), which the change may have set.
        val tracker = selectionTracker as? MailSelectionTracker
        if (tracker != null && actionMode != null) {
            tracker.selectedIds.retainAll(shownIds.toSet())
            if (tracker.hasSelection()) mailListActionMode.refreshActionMode() else mailListActionMode.closeActionModeIfOpen(true)
        }
        mailsAdapter?.setStarSupported(viewModel.isStarSupported())
        mailsAdapter?.updateMails(
            update.copy(folderUpdate = update.folderUpdate.copy(folderType = folderType)),
            folderHasOneInboxMailListEnabled = update.oneInboxFolders.isNotEmpty(),
        ) {}
        binding?.categoriesHeaderLayout?.setNewOneInboxMails(update.oneInboxFolders.sumOf { it.newMailsSenders.size })
        viewLifecycleOwner.lifecycleScope.launch { updateFabForTrashOrSpam() }
        val isEmpty = items.isEmpty()
        mailListView?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        emptyView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        if (isEmpty) {
            emptyView?.setEmptyViewData(
                if (viewModel.filters.getFor(folder).isNotEmpty()) EmptyViewData.forFolderFilter()
                else EmptyViewData.fromFolderType(folderType, mailListModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId))
            )
        }
    }

    private fun openMail(mail: MailListMailItem) {
        val snackbarContainer = view?.findViewById<View>(R.id.mail_list_snackbar_container) ?: return
        // An encrypted mail: a draft is not opened, another asks to set PGP up on this device first.
        if (viewModel.shouldShowPgpOnDraftsNotSupported(mail.isPgpMail)) {
            ColoredSnackbar.make(snackbarContainer, R.string.pgp_drafts_not_supported, Snackbar.LENGTH_LONG).show()
            return
        }
        if (viewModel.shouldShowActivatePgpDialog(mail.accountId, mail.isPgpMail)) {
            mailListModuleAdapter.showActivatePGPOnMobileDialogFragment(mail.accountId, mail.id,
                Folder.withFolderId(mail.folderId, false), requireContext(), childFragmentManager)
            return
        }
        viewModel.mailListItemClicked(mail, requireActivity(), snackbarContainer)
    }

    /**
     * The selected mails of the shown list, kept by mail id; saved with the fragment's state.
     */
    private inner class MailSelectionTracker : SelectionTracker<Long>() {
        val selectedIds = LinkedHashSet<Long>()

        override fun hasSelection() = selectedIds.isNotEmpty()

        override fun isSelected(key: Long?) = key != null && selectedIds.contains(key)

        override fun select(key: Long) = selectedIds.add(key)

        override fun deselect(key: Long) = selectedIds.remove(key)

        override fun clearSelection(): Boolean {
            val hadSelection = hasSelection()
            selectedIds.clear()
            onSelectionCleared()
            return hadSelection
        }

        override fun onSaveInstanceState(state: Bundle) {
            state.putLongArray(SELECTION, selectedIds.toLongArray())
        }

        override fun onRestoreInstanceState(state: Bundle?) {
            val restored = state?.getLongArray(SELECTION) ?: return
            selectedIds.clear()
            selectedIds.addAll(restored.toList())
            mailsAdapter?.notifyDataSetChanged()
            if (selectedIds.isNotEmpty()) {
                mailListActionMode.refreshActionMode()
            }
        }
    }

    private inner class MailSelector : MailSelectorInterface {

        private fun selectedMails(): List<MailListContentItem> {
            val tracker = selectionTracker ?: return emptyList()
            return shownItems.filterIsInstance<MailListContentItem>().filter { tracker.isSelected(it.id) }
        }

        override fun getSelectedIds(): Set<Long> =
            selectionTracker?.let { tracker -> shownIds.filterTo(LinkedHashSet()) { tracker.isSelected(it) } }.orEmpty()

        override fun getSelectedCount(): Int = getSelectedIds().size

        override fun setAllSelected(selected: Boolean) {
            val tracker = selectionTracker ?: return
            if (selected) {
                shownIds.forEach { tracker.select(it) }
                mailsAdapter?.notifyDataSetChanged()
                // The menu follows the whole selection (read/unread and star labels, one-mail actions).
                if (actionMode != null) mailListActionMode.refreshActionMode()
            } else {
                tracker.clearSelection()
            }
        }

        override fun allSelected(): Boolean =
            shownIds.isNotEmpty() && getSelectedCount() == shownIds.size

        override fun noneSelected(): Boolean = getSelectedCount() == 0

        override fun isSelectionUnread(): Boolean =
            selectedMails().any { (it as? MailListMailItem)?.isUnread ?: ((it as? MailListInboxAdItem)?.isRead == false) }

        override fun isSelectionStarred(): Boolean =
            selectedMails().let { it.isNotEmpty() && it.all { mail -> (mail as? MailListMailItem)?.isStarred == true } }

        override fun isEverySelectionInSpam(): Boolean = folderType == FOLDER_TYPE_SPAM

        override fun deleteSelected() {
            val ids = getSelectedIds()
            if (ids.isNotEmpty()) {
                viewModel.deleteMails(ids)
            }
            setAllSelected(false)
        }
    }

    /**
     * What the rows report: a tap opens a mail (or toggles it while selecting), a long tap selects
     * it, and the trash or spam header's button empties the folder.
     */
    private inner class RowActions : MailListItemActions {

        override fun itemClicked(item: MailListItem, position: Int) {
            when (item) {
                is MailListMailItem -> if (actionMode != null && item.id in shownIds) toggleSelection(item.id) else openMail(item)
                is MailListEmptyFolderItem -> emptyShownFolder()
                is MailListFooterItem -> {
                    viewModel.trackLoadMore()
                    viewModel.loadMoreMails(true)
                }
                is MailListFolderItem -> viewModel.mailListFolderItemClicked(requireActivity() as HostActivityApi, item)
                is MailListContentItem -> {
                    if (actionMode == null) viewModel.trackInboxAd(item, TrackerType.CLICK)
                    openAd(item)
                }
                else -> Unit
            }
        }

        override fun itemLongClicked(item: MailListItem, position: Int) {
            if (item is MailListContentItem && item.id in shownIds) {
                toggleSelection(item.id)
            }
        }

        override fun inboxAdDisplayed(item: MailListItem) {
            val uuid = (item as? MailListContentItem)?.uuid ?: return
            if (MailListModule.isInitialized) {
                viewModel.trackInboxAdDisplayed(uuid, System.currentTimeMillis())
                viewModel.trackInboxAd(item, TrackerType.VIEW)
            }
        }

        override fun attachmentClicked(attachmentId: Long, mailId: Long, accountId: Long) {
            viewModel.trackAttachmentClick()
            startActivity(mailListModuleAdapter.getAttachmentGalleryIntent(attachmentId, mailId, accountId))
        }

        override fun starClicked(item: MailListMailItem) {
            viewModel.toggleStar(item.accountId, item.id, !item.isStarred)
            viewModel.trackItemStarClick(item.id)
        }
    }

    /** An ad opens as its type says (the mail view, a tab, the news); while selecting, a tap toggles it. */
    private fun openAd(item: MailListContentItem) {
        if (item.id !in shownIds) return
        val snackbarContainer = view?.findViewById<View>(R.id.mail_list_snackbar_container) ?: return
        if (actionMode != null) {
            toggleSelection(item.id)
        } else {
            mailListModuleAdapter.handleAdClick(item, folderType, requireActivity(), snackbarContainer)
        }
    }

    /** Every mail of the folder goes for good, so the user is asked first. */
    private fun emptyShownFolder() {
        if (childFragmentManager.findFragmentByTag(EMPTY_FOLDER_DIALOG_TAG) == null) {
            EmptyFolderConfirmationDialog.newInstance(accountId, folderType).show(childFragmentManager, EMPTY_FOLDER_DIALOG_TAG)
        }
    }

    companion object {
        const val ACCOUNT_ID = "MailListFragment.AccountId"
        const val FOLDER = "MailListFragment.Folder"

        private const val NO_ACCOUNT_ID = -333L
        private const val UNIFIED_FOLDER_ID = -200L
        private const val FOLDER_TYPE_UNIFIED = -1
        private const val FOLDER_TYPE_UNKNOWN = 6
        private const val FOLDER_TYPE_SPAM = 5
        private const val FOLDER_TYPE_DRAFTS = 1
        private const val FOLDER_TYPE_SENT = 2
        private const val FOLDER_TYPE_OUTBOX = 4
        private const val FOLDER_TYPE_INBOX = 0
        private const val FOLDER_TYPE_GENERAL = 12
        private const val SELECTION = "MailListFragment.Selection"
        private const val EMPTY_FOLDER_DIALOG_TAG = "MailListFragment.EmptyFolder"
        private val FILTER_MENU_ITEMS = mapOf(
            R.id.mail_list_menu_filter_unread to MailFilter.UNREAD,
            R.id.mail_list_menu_filter_starred to MailFilter.FAVORITE,
            R.id.mail_list_menu_filter_attachments to MailFilter.ATTACHMENTS,
        )

        @JvmStatic
        fun newInstance(extras: Bundle) = MailListFragment().apply { arguments = Bundle(extras) }
    }
}

/**
 * Scrolls the list to its top once the newly selected folder's mails are loaded.
 */
internal suspend fun scrollToTopAfterFolderChange(fragment: MailListFragment) {
    fragment.viewModel.deferredUntilFolderLoaded?.await()
    fragment.binding?.mailListView?.scrollToPosition(0)
}
