/*
 * Hosts the mail module's screens inside one child container and switches it between the mail
 * list, the shopping list (orders) and the newsletter web view. The host activity drives it
 * through the module API (intents, back presses, tab changes, bottom navigation, drawer toggle),
 * while account and folder events go into the view model and come back as LiveData that triggers
 * navigation. The child back stack is shared state: the mail list is kept at the bottom and any
 * special screen is pushed above it. Shopping list filters persist across recreation through the
 * saved state bundle and the child's filter callback. onAttach must set hostActivityApi, and
 * onCreate must inject dependencies, before the view model or host API is used.
 */
package com.meltarix.portal.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.mail.maillist.view.NewsletterWebviewSubscriptionListener
import com.meltarix.portal.model.Folder
import com.meltarix.portal.modules.MailIntentResolver
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import com.meltarix.portal.newsletter.ui.NewsletterWebViewFragment
import com.meltarix.portal.newsletter.ui.NewsletterWebViewLoadFailureListener
import com.meltarix.portal.newsletter.webview.NewsletterWebHandshakeStatus
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFilterStateHolder
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.folder.FolderSelectedListener
import com.meltarix.portal.ui.maildetails.getResultFromActivityResult
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl
import com.meltarix.portal.ui.maillist.MainFragmentDrawerToggle

import de.web.mobile.android.mail.R

import javax.inject.Inject

import timber.log.Timber

/**
 * The mail ui module.
 */

@Suppress("TooManyFunctions")
class MainFragment : Fragment(), ModuleFragmentApi, FolderIdProvider,
    AccountIdProvider, FolderSelectedListenerProvider, NewsletterWebViewLoadFailureListener,
    NewsletterWebviewSubscriptionListener, ShoppingListFilterStateHolder {

    @Inject
    lateinit var mainFragmentViewModelFactory: MainFragmentViewModelFactory

    @Inject
    internal lateinit var tracker: MailModuleTracker

    @Inject
    lateinit var folderRepository: FolderRepository

    @Inject
    lateinit var mailListModuleAdapterImpl: MailListModuleAdapterImpl

    @Inject
    lateinit var navigationDrawerManager: NavigationDrawerManager

    @Inject
    lateinit var mailIntentResolver: MailIntentResolver

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Set only when the host asks for a drawer toggle; navigation keeps its accountId in sync, and
     * stays a no-op while it is null.
     */
    private var mainFragmentDrawerToggle: MainFragmentDrawerToggle? = null

    /**
     * Assigned only when the attaching context implements HostActivityApi; otherwise onResume,
     * onTabSelected, onDestroy and the teaser tracking would throw on first access.
     */
    private lateinit var hostActivityApi: HostActivityApi

    private lateinit var viewModel: MainFragmentViewModel
    private lateinit var fragmentsSharedViewModel: FragmentsSharedViewModel
    /**
     * Available only after onViewCreated; onBottomNavigationHidden called before that would throw.
     */
    private lateinit var fragmentContainer: FrameLayout

    /**
     * Written by the shopping list through setFilterState, saved in onSaveInstanceState, restored
     * in onCreate and handed to a new ShoppingListFragment as arguments, all under the same key.
     */
    private var shoppingListFilters = emptySet<OrderFilter>()

    private fun setupViewModel() {
        // Fragment-scoped view model built by the injected factory; the second one is scoped to
        // the activity so other fragments of the same HostActivity see the same instance, which
        // requires the activity to be a HostActivity.
        viewModel = ViewModelProvider(this, mainFragmentViewModelFactory).get(MainFragmentViewModel::class.java)
        fragmentsSharedViewModel = ViewModelProvider(activity as HostActivity).get(
            FragmentsSharedViewModel::class.java
        )
        // Each emission pairs an account id with a folder; the shared view model is told first so
        // sibling fragments update even when no navigation follows.
        viewModel.getAccountChangeLiveData().observe(this) {
            val accountId = it.first
            val folder = it.second
            fragmentsSharedViewModel.onAccountChange(accountId, folder)

            // Navigation happens only when both values differ; e.g. switching to another account
            // whose folder equals the current folder only updates the shared view model and
            // tracking.
            if (currentAccountId != accountId && currentFolder != folder) {
                navigateToMailListFragment(accountId, folder)
            }
            tracker.callIndexPixel(requireContext())
        }
        viewModel.getFolderChangeLiveData().observe(this) {
            // The event wrapper hands out its content once, so a re-delivered value (for example
            // after the fragment is re-observed) does not open the folder again.
            it?.getContentIfNotHandled()?.let {
                handleFolderToOpen(it)
            }
        }
    }

    private fun handleFolderToOpen(folderToOpen: FolderToOpen) {
        // Reopening the folder already shown does nothing, so repeated drawer taps keep the
        // current screen and its state.
        if (currentFolder == folderToOpen.folder) {
            return
        }

        // A special screen needs both the flag and a non-null folder; any other combination falls
        // through to the mail list, where a null folder requires a non-null account id.
        if (folderToOpen.hasSpecialFragment && folderToOpen.folder != null) {
            when (folderToOpen.folderType) {
                // Folder type 11 opens the shopping list; type 10 opens the newsletter web view;
                // any other type with the flag set is only logged.
                11 -> switchToOrdersFragment(
                    folderToOpen.accountId,
                    folderToOpen.folder,
                )

                10 -> switchToNewsletterFragment(
                    folderToOpen.accountId,
                    folderToOpen.folder,
                )

                else -> Timber.e("Incorrect folder to open combination: %s", folderToOpen)
            }
        } else {
            navigateToMailListFragment(
                folderToOpen.accountId,
                folderToOpen.folder
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to precede setupViewModel, which reads the injected factory and tracker.
        ComponentProvider.getApplicationComponent().inject(this)
        setupViewModel()

        if (savedInstanceState != null) {
            // API 33 and above use the typed overload; older releases use the untyped deprecated
            // call on the same key.
            val filters: ArrayList<OrderFilter?>? = if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState.getParcelableArrayList("ShoppingListViewModel.Filters", OrderFilter::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelableArrayList("ShoppingListViewModel.Filters")
            }
            if (filters != null) {
                // Each element is cast to OrderFilter, so a null entry in the list would throw
                // here; an absent list keeps the empty default.
                shoppingListFilters = filters.map { it as OrderFilter }.toSet()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HostActivityApi) {
            hostActivityApi = context
        } else {
            Timber.v("The fragment doesn't have access to HostActivityApi.")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain fragment_container; the !! throws immediately if it does not.
        fragmentContainer = view.findViewById<FrameLayout>(R.id.fragment_container)!!
        updateContainerPadding()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Empties the menu passed in, so this fragment contributes no items of its own once
        // options menus are enabled for it.
        menu.clear()
    }

    override fun onResume() {
        super.onResume()

        // Read before the initial fragment is added, so on a first resume with an empty container
        // this is -333L.
        val accountId: Long = currentAccountId
        // Uses requireArguments(), so the fragment must have been created with a non-null bundle
        // or this throws.
        addInitialFragmentIfNeeded()

        val currentFragment =
            mailListModuleAdapterImpl.isCurrentFragmentMailMainFragment(
                hostActivityApi.currentMainFragment
            )
        // The options menu is enabled only when the host reports this module as current and the
        // container holds the mail list.
        if (currentFragment && currentActiveFragment is MailListFragment) {
            setHasOptionsMenu(true)
        }

        val accountFromId = viewModel.getAccountFromId(accountId)
        // A missing account counts as not OneInbox; the view model's flag is written only when the
        // state changed.
        val isNowOneInbox = accountFromId != null && accountFromId.isOneInboxActive()
        if (viewModel.wasAccountOneInbox != isNowOneInbox) {
            viewModel.wasAccountOneInbox = isNowOneInbox
        }
    }

    private fun trackSmartInboxTeaser(accountId: Long) {
        val navigationDrawerFragment = navigationDrawerFragment

        // Tracks only when the drawer is open, the drawer fragment has a view and the teaser
        // exists and is visible; each missing step returns silently.
        if (hostActivityApi.isDrawerOpened && navigationDrawerFragment != null) {
            val drawerLayout = navigationDrawerFragment.view ?: return
            val smartInboxTeaserTextView = drawerLayout.findViewById<View>(R.id.smartInboxTeaserTextView)
                ?: return

            if (smartInboxTeaserTextView.visibility == View.VISIBLE) {
                tracker.callTracker(
                    accountId, MailTrackerSections.SMART_INBOX_ONBOARDING_DRAWER_ENTRY_VIEW,
                    "campaign=onboarding_navdrawer"
                )
            }
        }
    }

    /**
     * The view model serves as both account and folder listener, so host events flow into it and
     * come back through the LiveData observed in setupViewModel.
     */
    override fun getAccountEventListener(): AccountUiEvents {
        return viewModel
    }

    override fun getFolderSelectedListener(): FolderSelectedListener {
        return viewModel
    }

    override fun onBackPressed(): Boolean {
        val active = currentActiveFragment

        // The child gets the first chance; && skips its onBackPressed when it does not implement
        // the listener.
        val backPressHandled = (active is OnBackPressedListener && active.onBackPressed())
        if (backPressHandled) {
            // After the child consumed back, drawer selection is reset to the account's default
            // folder once the lifecycle is at least CREATED.
            lifecycleScope.launchWhenCreated {
                navigationDrawerManager.setSelectedFolder(viewModel.getDefaultFolderIdForAccount(currentAccountId))
                navigationDrawerFragment?.updateFolder(viewModel.getDefaultFolderIdForAccount(currentAccountId))
            }
        }
        return backPressHandled || run {
            // More than one entry means a screen sits above the base mail list; navigating with
            // only a folder pops back to that base entry and reports the press as handled.
            if (childFragmentManager.backStackEntryCount > 1) {
                lifecycleScope.launchWhenCreated {
                    navigateToMailListFragment(folder = viewModel.getDefaultFolderIdForAccount(currentAccountId))
                }
                true
            } else {
                false
            }
        }
    }

    override fun handleIntent(activity: Activity?, intent: Intent): Boolean {
        // Returns true whenever the resolver accepts the intent, even when extras are missing or
        // the context is not a HostActivity and nothing navigates.
        if (mailIntentResolver.canHandleIntent(intent)) {
            val extras: Bundle? = intent.extras
            if (extras != null && requireContext() is HostActivity) {
                // Missing extras fall back to -333L and InvalidFolder, so both arguments are
                // non-null and navigation takes the account-and-folder branch.
                val accountIdToOpen = extras.getLong("MailListFragment.AccountId", -333L)
                val folderToOpen = extras.getParcelable<Folder?>("MailListFragment.Folder")
                    ?: Folder.InvalidFolder
                navigateToMailListFragment(accountIdToOpen, folderToOpen)
            }
            return true
        }

        return false
    }

    override fun getActionBarDrawerToggle(
        activity: AppCompatActivity,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int,
    ): ModuleActionBarDrawerToggle {
        // Every call builds a new toggle and replaces the kept one; it starts with the account
        // currently shown.
        mainFragmentDrawerToggle =
            MainFragmentDrawerToggle(
                activity,
                drawerLayout,
                toolbar,
                openDrawerContentDescRes,
                closeDrawerContentDescRes,
                tracker,
                featureManager,
            )
        mainFragmentDrawerToggle?.accountId = currentAccountId
        return mainFragmentDrawerToggle!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A parsed result opens the matching smart inbox category; otherwise the result goes to
        // the active child. super is called in both cases.
        val result = getResultFromActivityResult(resultCode, data)
        result?.let {
            val accountId = it.accountId
            val folder = it.folder
            viewModel.openSmartInboxCategory(accountId, folder, viewModel.getFolderType(it.folder))
        } ?: run {
            currentActiveFragment?.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onTabSelected() {
        setHasOptionsMenu(true)

        // Selecting the tab re-enables the drawer and lets a child that implements
        // TabSelectionListener react.
        hostActivityApi.enableDrawer(true)

        val currentFragment = currentActiveFragment
        if (currentFragment is TabSelectionListener) {
            (currentFragment as TabSelectionListener).onThisTabSelected()
        }
    }

    override fun onTabUnselected() {
        setHasOptionsMenu(false)
    }

    /**
     * Hidden bottom navigation removes all padding; showing it again restores the mode-dependent
     * bottom padding.
     */
    override fun onBottomNavigationHidden() = fragmentContainer.setPadding(0, 0, 0, 0)

    override fun onBottomNavigationShown() = updateContainerPadding()

    // Adds bottom padding to the container in multi module mode
    private fun updateContainerPadding() {
        // baseBottomPadding calls requireActivity, so the guard keeps a detached fragment from
        // throwing.
        if (isAdded) {
            fragmentContainer.setPadding(0, 0, 0, baseBottomPadding)
        }
    }

    private val baseBottomPadding: Int
        get() {
            val activity = requireActivity() as HostActivity
            // Only multi module mode reserves space at the bottom, sized from the action mode
            // toolbar height; otherwise padding is 0.
            return if (activity.isInMultiModuleMode) {
                activity.resources.getDimension(R.dimen.action_mode_toolbar_min_height).toInt()
            } else {
                0
            }
        }

    private fun switchToOrdersFragment(accountId: Long, folderToOpen: Folder) {
        // Does nothing if the shopping list is already shown, so the back stack never gets two of
        // them in a row.
        if (currentActiveFragment !is ShoppingListFragment) {
            val transaction = childFragmentManager.beginTransaction()
            val args = Bundle().apply {
                putParcelableArrayList("ShoppingListViewModel.Filters", ArrayList(shoppingListFilters))
            }
            transaction.replace(
                R.id.fragment_container,
                ShoppingListFragment.newInstance(accountId, folderToOpen, args),
                "ShoppingListFragment"
            ).addToBackStack("ShoppingListFragment").commitAllowingStateLoss()
            // Runs the commit at once so currentActiveFragment and the drawer update below already
            // see the new fragment.
            childFragmentManager.executePendingTransactions()

            navigationDrawerFragment?.updateFolder(folderToOpen)
            requireActivity().invalidateOptionsMenu()
        }
    }

    private fun switchToNewsletterFragment(accountId: Long, folderToOpen: Folder) {
        // After a failed handshake the newsletter folder opens in the mail list instead of the web
        // view.
        if (NewsletterWebHandshakeStatus.isNewsletterHandshakeFailed()) {
            navigateToMailListFragment(folder = folderToOpen)
        } else if (currentActiveFragment !is NewsletterWebViewFragment) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    NewsletterWebViewFragment.newInstance(accountId, folderToOpen),
                    "NewsletterWebViewFragment.TAG"
                )
                .addToBackStack("NewsletterWebViewFragment.TAG").commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()

            navigationDrawerFragment?.updateFolder(folderToOpen)
            requireActivity().invalidateOptionsMenu()
        }
    }

    /**
     * Whatever child currently occupies the container, or null when it is empty.
     */
    private val currentActiveFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Looked up by tag in the activity's fragment manager; null when detached, not found, or of
     * another type.
     */
    private val navigationDrawerFragment: NavigationDrawerFragment?
        get() {
            var navigationDrawerFragment: NavigationDrawerFragment? = null
            if (activity != null) {
                val fragment =
                    requireActivity().supportFragmentManager.findFragmentByTag(NavigationDrawerFragment.TAG)
                if (fragment != null && fragment is NavigationDrawerFragment) {
                    navigationDrawerFragment = fragment
                }
            }
            return navigationDrawerFragment
        }

    /**
     * Packs account and folder under the keys MailListFragment and the bundle overload read.
     */
    private fun addInitialFragmentIfNeeded(accountIdToOpen: Long, folderToOpen: Folder) {
        val args = Bundle()
        args.putLong("MailListFragment.AccountId", accountIdToOpen)
        args.putParcelable("MailListFragment.Folder", folderToOpen)
        addInitialFragmentIfNeeded(args)
    }

    private fun addInitialFragmentIfNeeded(extras: Bundle = requireArguments()) {
        val currentFragment: Fragment? = currentActiveFragment
        // needsBackStack is true for an empty container or any of the three known screens; e.g.
        // empty gives add plus back stack entry, a mail list gives no change, and an unknown child
        // gets replaced without a new entry.
        val needsBackStack = currentFragment == null
                || currentFragment is ShoppingListFragment
                || currentFragment is NewsletterWebViewFragment
                || currentFragment is MailListFragment
        if (currentFragment == null || !needsBackStack) {
            val mailFragment = MailListFragment.newInstance(extras)
            val tag = "NewMail/MailListFragment"

            val transaction = childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, mailFragment, tag)
            if (needsBackStack) {
                transaction.addToBackStack(tag)
            }
            transaction.commitAllowingStateLoss()

            // The commit is executed at once so the drawer update below and later container
            // lookups see the new mail list.
            childFragmentManager.executePendingTransactions()
            navigationDrawerFragment?.updateAccountAndFolder(
                extras.getLong("MailListFragment.AccountId", -333L),
                extras.getParcelable("MailListFragment.Folder") ?: Folder.InvalidFolder
            )
        }
    }

    private fun navigateToMailListFragment(accountId: Long? = null, folder: Folder? = null) {
        // Pops until only the base entry remains; the drawer selection is set on every pop when a
        // folder is known.
        while (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStackImmediate()
            if (folder != null) {
                navigationDrawerManager.setSelectedFolder(folder)
            }
        }

        when {
            folder == null -> {
                // With no folder an account id is required; a null here throws.
                val account = accountId!!
                // only an account was given
                viewModel.openDefaultFolderForAccount(account)

                mainFragmentDrawerToggle?.accountId = account
            }

            // Folder only: the shown mail list switches folder in place, and nothing changes if
            // the container holds another screen.
            accountId == null -> {
                // means that just a change of folder within the same account
                val fragment = currentActiveFragment as? MailListFragment
                fragment?.onFolderSelected(folder)

                navigationDrawerFragment?.updateFolder(folder)
            }

            else -> {
                // means we have an account and a folder
                if (childFragmentManager.backStackEntryCount == 0) {
                    // that is the initial call
                    addInitialFragmentIfNeeded(accountId, folder)
                } else {
                    // The view model may replace the folder with a smart inbox folder before it
                    // reaches the mail list.
                    val accountAndFolderPair = viewModel.getSmartInboxFolderOrDefault(folder, accountId)
                    (currentActiveFragment as? MailListFragment)?.onAccountFolderSelected(
                        accountId,
                        accountAndFolderPair,
                    )
                }

                // Drawer, teaser tracking and toggle all receive the new account after either
                // path.
                navigationDrawerFragment?.updateAccountAndFolder(accountId, folder)
                trackSmartInboxTeaser(accountId)
                mainFragmentDrawerToggle?.accountId = accountId
            }
        }
    }

    override fun getCurrentFolder(): Folder {
        val currentFragment = currentActiveFragment
        // Cases are checked in order: a child that provides its folder wins, the newsletter web
        // view maps to the current account's type 10 folder, anything else yields InvalidFolder.
        return when (currentFragment) {
            is FolderIdProvider -> currentFragment.currentFolder
            is NewsletterWebViewFragment -> viewModel.getFolderForType(
                10,
                currentAccountId
            )
            else -> Folder.InvalidFolder
        }
    }

    override fun getCurrentAccountId(): Long {
        // Only a child that provides an account id supplies one; an empty container or any other
        // child yields -333L.
        return if (currentActiveFragment == null || currentActiveFragment is AccountIdProvider) {
            (currentActiveFragment as? AccountIdProvider)?.currentAccountId
                ?: -333L
        } else -333L
    }

    override fun onDestroy() {
        super.onDestroy()
        // The destroy event is tracked only while the host still reports a MainFragment as its
        // current main fragment.
        if (hostActivityApi.currentMainFragment is MainFragment) {
            tracker.onMainFragmentDestroyed()
        }
    }

    override fun getFragment(): Fragment {
        return this
    }

    /**
     * Called when the web view cannot load; shows the current account's type 10 folder in the mail
     * list.
     */
    override fun fallBackToNativeNewsletter() {
        navigateToMailListFragment(folder = viewModel.getFolderForType(10, currentAccountId))
    }

    override fun subscribeToNewsletterWebview() {
        val accountIdForNewsletter = currentAccountId
        // With no stored account the flag is not set, but the switch to the web view still
        // happens.
        val activeAccount: Account? = preferences.getAccount(accountIdForNewsletter)
        activeAccount?.setIsNewsletterWebViewUserEnabled(true)
        val folderForType = viewModel.getFolderForType(10, accountIdForNewsletter)
        switchToNewsletterFragment(currentAccountId, folderForType)
    }

    override fun setFilterState(filters: Set<OrderFilter>) {
        shoppingListFilters = filters
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the filters are part of the state the next onCreate reads.
        outState.putParcelableArrayList("ShoppingListViewModel.Filters", ArrayList(shoppingListFilters))
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * The bundle becomes the arguments that addInitialFragmentIfNeeded later passes to the
         * first mail list.
         */
        fun newInstance(bundle: Bundle?): MainFragment = MainFragment().apply {
            arguments = bundle
        }
    }
}
