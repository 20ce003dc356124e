/*
 * Drives the online-storage navigation drawer, which holds an account picker, a storage quota bar,
 * menu items that switch the sub-screen of the main SmartDriveFragment, a lock-app button and an
 * in-app-purchase banner. onAttach keeps the host activity. onCreateView then restores or derives
 * the selected item, binds the views, builds the picker and starts a quota load. onResume and the
 * sticky GenericAccountEvent handler refresh the quota, the banner and the picker. The quota is
 * optionally refreshed from the server through the command executor, then read from the database
 * on an io thread and applied on the main thread only while the fragment is still added. Selection
 * indices 0 to 3 (root, trash, shares, photos) are shared by the saved state, the main-fragment
 * lookup, the click handler and setSelection.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi
import com.meltarix.portal.android.inapppurchase.ui.AdBannerFragment
import com.meltarix.portal.android.inapppurchase.ui.OnBannerClickListener
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.module.NavigationDrawerFragmentApi
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.looksui.LooksContentAlpha
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPicker
import com.meltarix.portal.android.looksui.components.accountspicker.UpdateIndicator
import com.meltarix.portal.android.looksui.isEueBrandLightMode
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.FileSizeFormatter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import com.meltarix.portal.android.onlinestorage.modules.FileModule
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider
import com.meltarix.portal.android.onlinestorage.widget.DrawerMenuItem

import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnBannerClickListener so the child AdBannerFragment placed in the banner slot can
 * report clicks back through onBannerClicked.
 */
class NavigationDrawerFragment :
    Fragment(),
    NavigationDrawerFragmentApi,
    OnBannerClickListener {

    private lateinit var textSpaceAvailable: TextView
    private lateinit var textSpaceTotal: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var settingsMenuItem: DrawerMenuItem
    private lateinit var lockAppButton: RelativeLayout
    private lateinit var downloadsMenuItem: DrawerMenuItem
    private lateinit var rootMenuItem: DrawerMenuItem
    private lateinit var photosMenuItem: DrawerMenuItem
    private lateinit var sharesMenuItem: DrawerMenuItem
    private lateinit var trashMenuItem: DrawerMenuItem
    private lateinit var aboutMenuItem: DrawerMenuItem
    private lateinit var navigationDrawerScrollviewContainer: FrameLayout
    private lateinit var navigationDrawerScrollview: ScrollView
    private lateinit var notSupportedView: View
    private lateinit var drawerItemContainer: LinearLayout
    private lateinit var accountPicker: ComposeView
    private lateinit var iapAdBanner: FrameLayout
    /**
     * Captured in onCreateView after the views are bound. changeLockAppButtonVisibility
     * dereferences it with !!, so that method must only run after onCreateView, as it does from
     * onResume.
     */
    private var containerLayoutParams: RelativeLayout.LayoutParams? = null

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var upsellingPerformer: UpsellingPerformer

    @Inject
    internal lateinit var folderManagerOpener: FolderManagerOpener

    @Inject
    lateinit var fileModule: FileModule

    @Inject
    lateinit var upsellingLabelBuilder: UpsellingLabelBuilder

    @Inject
    lateinit var hostApi: HostApi

    /**
     * Drawer index of the highlighted item: 0 root, 1 trash, 2 shares, 3 photos. It survives
     * recreation through onSaveInstanceState.
     */
    private var selectedItem: Int = 0

    /**
     * Holds only the latest database quota read. Each new load disposes the previous one, and
     * onPause disposes it too, so callbacks from an older read never reach the views.
     */
    private var quotaDefinitionDisposable: Disposable? = null

    /**
     * Written asynchronously by the coroutine in setUpIapAdBanner. Until that check finishes it
     * stays false, so any earlier setIapAdBannerVisibility call hides the banner.
     */
    private var isUpsellingEntryPointAvailable: Boolean = false

    /**
     * Set in onAttach, which rejects activities not implementing HostActivityApi. The !! uses
     * elsewhere rely on that.
     */
    private var hostActivityApi: HostActivityApi? = null

    init {
        // Injection runs at construction, so every @Inject field is ready before onAttach and
        // onCreateView use them.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Builds the picker from host or module accounts. In all-in-one mode the list holds at most
     * the host's selected account. Otherwise it holds every account known to the manager. The
     * display name is trimmed, so first name "Ann" with an empty last name becomes "Ann", not "Ann
     * ".
     */
    private fun updateAccountPicker() {
        val selectedAccount = ComponentProvider.getApplicationComponent().hostApi.currentSelectedAccount

        val selectedHostAccount =
            if (selectedAccount != null) {
                AccountItem(
                    (selectedAccount.firstName + " " + selectedAccount.lastName).trim(),
                    selectedAccount.loginName,
                    selectedAccount.uuid,
                    0
                )
            } else {
                null
            }

        val listOfHostAccounts =
            if (hostApi.isAllInOne) {
                if (selectedHostAccount != null) {
                    listOf(selectedHostAccount)
                } else {
                    emptyList()
                }
            } else {
                onlineStorageAccountManager.listOfAccounts.map {
                    AccountItem(
                        it.fullName,
                        it.loginName,
                        it.accountId.value
                    )
                }
            }

        // With an empty list setContent is skipped, so the ComposeView keeps whatever content it
        // already had.
        if (listOfHostAccounts.isNotEmpty()) {
            accountPicker.setContent {
                LooksTheme {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The highlighted account always comes from the host's selected account,
                        // even when the list comes from the module's account manager.
                        AccountPicker(
                            listOfHostAccounts,
                            selectedHostAccount,
                            UpdateIndicator(false, null),
                            onAccountSelected = {
                                onlineStorageAccountManager.selectAccount(
                                    AccountId(
                                        it.accountUuid
                                    )
                                )
                            },
                            onCurrentAccountItemClicked = {
                                AccountInfoActivity.openActivity(requireActivity(), AccountId(it.accountUuid))
                            }
                        )

                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color =
                                when (isEueBrandLightMode()) {
                                    true -> looksContentColorFor(LooksTheme.colors.primary)
                                    false -> LooksTheme.colors.onSurface.copy(alpha = LooksContentAlpha.disabled)
                                },
                            thickness = 1.dp
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Prefers the saved index. On a fresh start it derives the index from the host's current
        // main fragment, which needs hostActivityApi from onAttach.
        selectedItem =
            if (savedInstanceState != null && savedInstanceState.containsKey(SELECTED_ITEM_KEY)) {
                savedInstanceState.getInt(SELECTED_ITEM_KEY)
            } else {
                getSelectionFromMainFragment()
            }

        val view = inflater.inflate(R.layout.cloud_fragment_navigation_drawer, container, false)
        // Binding must come first, because the picker, the quota callbacks and setSelection all
        // touch lateinit views that bindView assigns.
        bindView(view)
        updateAccountPicker()
        loadQuotaDetailsFromServer()

        // The cast assumes the container's parent in the layout is a RelativeLayout. Any other
        // parent type throws ClassCastException here.
        containerLayoutParams = navigationDrawerScrollviewContainer.layoutParams as RelativeLayout.LayoutParams
        setSelection(selectedItem)

        return view
    }

    private fun openSettings() {
        // Opens the settings screen using the intent supplied by the file module, then records the
        // tracking event.
        requireActivity().startActivity(fileModule.settings.getIntentToSettingsActivity(requireActivity()))
        tracker.callTracker(TrackerSection.SETTINGS_OPEN)
    }

    /**
     * Each lookup uses !!, so a layout missing any of these ids fails at inflation time rather
     * than on first use.
     */
    private fun bindView(view: View) {
        progressBar = view.findViewById(R.id.drawer_progressbar_spaceused)!!
        textSpaceAvailable = view.findViewById(R.id.drawer_text_storage_used)!!
        textSpaceTotal = view.findViewById(R.id.drawer_text_storage_total)!!
        aboutMenuItem = view.findViewById(R.id.drawer_item_about)!!
        rootMenuItem = view.findViewById(R.id.drawer_item_root)!!
        photosMenuItem = view.findViewById(R.id.drawer_item_photos)!!
        downloadsMenuItem = view.findViewById(R.id.drawer_item_downloads)!!
        settingsMenuItem = view.findViewById(R.id.drawer_item_settings)!!
        trashMenuItem = view.findViewById(R.id.drawer_item_trash)!!
        sharesMenuItem = view.findViewById(R.id.drawer_item_shares)!!
        lockAppButton = view.findViewById(R.id.drawer_lock_app)!!
        navigationDrawerScrollviewContainer = view.findViewById(R.id.drawer_scrollview_container)!!
        navigationDrawerScrollview = view.findViewById(R.id.drawer_scrollview)!!
        notSupportedView = view.findViewById(R.id.not_supported_view_drawer)!!
        drawerItemContainer = view.findViewById(R.id.drawer_item_container)!!
        accountPicker = view.findViewById(R.id.account_picker)!!

        // Applies a text style read from an integer resource on top of the logo's current
        // typeface, so the style can vary per resource configuration.
        val textViewLogo = view.findViewById<TextView>(R.id.drawer_logo_text)!!
        textViewLogo.setTypeface(
            textViewLogo.typeface,
            resources.getInteger(R.integer.cloud_navigation_drawer_logo_text_style)
        )

        // Starts the asynchronous banner setup here, so it runs once per created view.
        setUpIapAdBanner(view)

        view.findViewById<View>(R.id.drawer_storageleft_container)!!.setOnClickListener {
            onStorageLeftContainerClick()
        }

        lockAppButton.setOnClickListener {
            onLockAppClicked()
        }

        // All drawer items share one handler that dispatches on the view id.
        trashMenuItem.setOnClickListener { onDrawerItemClicked(it) }
        aboutMenuItem.setOnClickListener { onDrawerItemClicked(it) }
        rootMenuItem.setOnClickListener { onDrawerItemClicked(it) }
        photosMenuItem.setOnClickListener { onDrawerItemClicked(it) }
        downloadsMenuItem.setOnClickListener { onDrawerItemClicked(it) }
        sharesMenuItem.setOnClickListener { onDrawerItemClicked(it) }
        settingsMenuItem.setOnClickListener { onDrawerItemClicked(it) }
    }

    /**
     * Maps the active child's navigation tag to a drawer index. For example "SharesFragment" gives
     * 2. Any other main fragment, an untagged child or an unknown tag gives 0 (root).
     */
    private fun getSelectionFromMainFragment(): Int {
        val mainFragment = hostActivityApi!!.currentMainFragment

        var selectionForDrawer = 0
        if (mainFragment is SmartDriveFragment) {
            val activeFragment = mainFragment.currentActiveFragment
            if (activeFragment is Tagable) {
                selectionForDrawer =
                    when {
                        StringUtils.areEqual(activeFragment.navigationTag, "AllFilesFragment") -> 0
                        StringUtils.areEqual(activeFragment.navigationTag, "TrashFragment") -> 1
                        StringUtils.areEqual(activeFragment.navigationTag, "SharesFragment") -> 2
                        StringUtils.areEqual(activeFragment.navigationTag, "TimelineFragment") -> 3
                        else -> 0
                    }
            }
        }

        return selectionForDrawer
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when a subscriber is registered twice, so registration is checked first.
        // Because onEvent is sticky, registering also delivers the last posted GenericAccountEvent
        // straight away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Paired with the registration in onStart, so no events arrive while the fragment is
        // stopped.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Binds the banner slot, then decides in a lifecycle-scoped coroutine on the main thread
     * whether to fill and show it. The coroutine is cancelled with the fragment's lifecycle.
     */
    private fun setUpIapAdBanner(view: View) {
        iapAdBanner = view.findViewById(R.id.iap_ad_banner)!!

        // Registers the in-app-purchase launcher with this fragment and its child manager before
        // any upsell flow can be started from the banner.
        upsellingPerformer.setupIapLauncher(this, childFragmentManager)

        lifecycleScope.launch(Dispatchers.Main) {
            isUpsellingEntryPointAvailable = InAppPurchaseApi.isEntryPointAvailable(UpsellingEntryPoint.DrawerBanner().iapIdentifier)
            if (isUpsellingEntryPointAvailable) {
                val bannerTitle = resources.getString(R.string.cloud_iap_banner_title)
                val bannerDetail = resources.getString(R.string.cloud_iap_banner_detail)
                val bannerFooter = resources.getString(R.string.cloud_iap_banner_footer)
                // commitAllowingStateLoss lets the transaction go through even if the coroutine
                // resumes after state was saved, instead of throwing.
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.iap_ad_banner,
                        AdBannerFragment.newInstance(R.drawable.cloud_iap_banner_icon, bannerTitle, bannerDetail, bannerFooter),
                        "AdBannerFragment"
                    )
                    .commitAllowingStateLoss()
            }

            if (onlineStorageAccountManager.selectedAccount?.obfuscatedIapUserId == null) {
                delay(5000)
            }
            setIapAdBannerVisibility()
        }
    }

    /**
     * Shows the banner only when all four conditions hold: an account is selected, its
     * capabilities allow upselling, the entry point is available, and IAP is available for the
     * current account. Otherwise the banner is hidden.
     */
    private fun setIapAdBannerVisibility() {
        val selectedAccount = onlineStorageAccountManager.selectedAccount
        val shouldDisplayIapBanner = selectedAccount != null &&
            selectedAccount.moduleAccountCapabilities.upsellEnabled() &&
            isUpsellingEntryPointAvailable &&
            upsellingPerformer.isIapAvailableForCurrentAccount(UpsellingEntryPoint.DrawerBanner())

        (navigationDrawerScrollview.layoutParams as FrameLayout.LayoutParams).let { layoutParams ->
            if (shouldDisplayIapBanner) {
                // While the banner is visible, 112 dp are reserved at the bottom of the scroll
                // view so the banner sits below the drawer items.
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    layoutParams.rightMargin,
                    DeviceUtils.dpToPx(requireActivity(), 112.0f).toInt()
                )
                iapAdBanner.visibility = View.VISIBLE
            } else {
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    layoutParams.rightMargin,
                    0
                )
                iapAdBanner.visibility = View.GONE
            }
            // Reassigning the layout params makes the view request a new layout, so the margin
            // change takes effect.
            navigationDrawerScrollview.layoutParams = layoutParams
        }
    }

    /**
     * Does nothing without a selected account. When the cloud tab is selected, it first downloads
     * user info from the server and reads the database in the executor callback. Otherwise it
     * reads only the cached database values.
     */
    private fun loadQuotaDetailsFromServer() {
        val accountToLoadAccountInfoFor = onlineStorageAccountManager.selectedAccount
        if (accountToLoadAccountInfoFor != null) {
            if (HostHelper.isCloudTabSelected(activity)) {
                rxCommandExecutor.execute(
                    DownloadUserInfoCommand(accountToLoadAccountInfoFor)
                ) { loadQuotaFromDBForSelectedAccount() }
            } else {
                loadQuotaFromDBForSelectedAccount()
            }
        }
    }

    /**
     * Tints the bar by usage level. It then animates from 0 to the target at 5 ms per percent, so
     * 60% takes 300 ms. If the bar already shows that percent, the tint is updated and no
     * animation runs.
     */
    private fun setStorageBarValue(percent: Int) {
        progressBar.progressTintList = ColorStateList.valueOf(
            StorageIndicatorColorProvider.provideStorageUsageColor(requireActivity(), percent)
        )

        if (percent != progressBar.progress) {
            progressBar.max = 100
            val animation = ValueAnimator.ofInt(0, percent)
            animation.duration = (5 * percent).toLong()
            animation.interpolator = LinearInterpolator()
            animation.addUpdateListener { animation -> progressBar.progress = animation.animatedValue as Int }
            animation.start()
        }
    }

    /**
     * Sticky and on the main thread, so it runs both on registration and on each later account
     * event. The event content itself, including null, is not inspected.
     */
    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: GenericAccountEvent?) {
        loadQuotaDetailsFromServer()
        setIapAdBannerVisibility()
        updateAccountPicker()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the index that onCreateView reads back under the same key.
        outState.putInt(SELECTED_ITEM_KEY, selectedItem)
    }

    override fun onResume() {
        super.onResume()

        // Reserves room for the lock button only when the host has a lock configured.
        changeLockAppButtonVisibility(ComponentProvider.getApplicationComponent().hostApi.lockScreen.isLockConfigured)
        // Reads only the cached quota here, without a server round trip, to replace the read
        // cancelled in onPause.
        loadQuotaFromDBForSelectedAccount()
        setIapAdBannerVisibility()

        val currentAccount = ComponentProvider.getApplicationComponent().hostApi.currentSelectedAccount

        // Only ever shows the not-supported view. Switching back to the drawer items needs an
        // explicit showCloudNotSupportedView(false) from outside.
        if (currentAccount == null || !currentAccount.capabilities.contains(Capability.CLOUD)) {
            showCloudNotSupportedView(true)
        }
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)

        if (activity is HostActivityApi) {
            hostActivityApi = activity
        } else {
            // Failing here at attach time surfaces a wrong host activity immediately instead of as
            // a later null dereference.
            throw IllegalArgumentException("Activity needs to implement HostActivityApi")
        }
    }

    /**
     * A visible lock button takes 51 dp at the bottom of the container's parent, so the
     * container's bottom margin is set to match. A hidden button sets the margin to 0.
     */
    private fun changeLockAppButtonVisibility(shouldLockButtonBeVisible: Boolean) {
        if (shouldLockButtonBeVisible) {
            containerLayoutParams!!.setMargins(
                containerLayoutParams!!.leftMargin,
                containerLayoutParams!!.topMargin,
                containerLayoutParams!!.rightMargin,
                DeviceUtils.dpToPx(
                    requireActivity(),
                    51.0f
                ).toInt()
            )
        } else {
            containerLayoutParams!!.setMargins(
                containerLayoutParams!!.leftMargin,
                containerLayoutParams!!.topMargin,
                containerLayoutParams!!.rightMargin,
                0
            )
        }

        lockAppButton.visibility = if (!shouldLockButtonBeVisible) View.GONE else View.VISIBLE
        navigationDrawerScrollviewContainer.layoutParams = containerLayoutParams
    }

    private fun onStorageLeftContainerClick() {
        // The intent carries no account id, unlike the picker's current-account tap.
        val intent = Intent(context, AccountInfoActivity::class.java)
        hostActivityApi!!.closeDrawer()
        requireActivity().startActivity(intent)
        tracker.callTracker(TrackerSection.DRAWER_SPACE_LEFT_CLICK)
    }

    private fun onLockAppClicked() {
        // Does nothing when the fragment is detached. Otherwise it locks first and then shows the
        // lock screen on the attached activity.
        activity?.let {
            val lockScreen = hostApi.lockScreen
            lockScreen.lockApp()
            lockScreen.callLockScreen(it)
        }
    }

    /**
     * Closes the drawer, then acts only when the host's main fragment is a SmartDriveFragment. The
     * switchFragment indices match getSelectionFromMainFragment and setSelection. Downloads,
     * settings and about open other screens and leave the highlighted item unchanged.
     */
    private fun onDrawerItemClicked(view: View) {
        hostActivityApi!!.closeDrawer()
        val activity = activity
        if (activity is HostActivityApi) {
            val activeFragment = activity.currentMainFragment

            if (activeFragment is SmartDriveFragment) {
                when (view.id) {
                    R.id.drawer_item_trash -> {
                        activeFragment.switchFragment(1)
                        tracker.callTracker(TrackerSection.DRAWER_TRASH_CLICK)
                        setSelection(1)
                    }
                    R.id.drawer_item_root -> {
                        activeFragment.switchFragment(0)
                        tracker.callTracker(TrackerSection.DRAWER_ROOT_CLICK)
                        setSelection(0)
                    }
                    R.id.drawer_item_shares -> {
                        activeFragment.switchFragment(2)
                        setSelection(2)
                    }
                    R.id.drawer_item_photos -> {
                        activeFragment.switchFragment(3)
                        setSelection(3)
                    }
                    R.id.drawer_item_downloads -> {
                        tracker.callTracker(TrackerSection.DRAWER_DOWNLOADS_CLICK)
                        launchExternalDownloads()
                    }
                    R.id.drawer_item_settings -> {
                        hostActivityApi!!.closeDrawer()
                        openSettings()
                    }
                    R.id.drawer_item_about -> {
                        val intent = Intent(this.activity, AboutActivity::class.java)
                        requireActivity().startActivity(intent)
                    }
                }
            }
        }
    }

    private fun launchExternalDownloads() {
        folderManagerOpener.openFolderManager()
    }

    /**
     * Clears the five selectable items before highlighting one. Settings and about are never
     * highlighted.
     */
    private fun setSelection(view: DrawerMenuItem) {
        downloadsMenuItem.isSelected = false
        trashMenuItem.isSelected = false
        rootMenuItem.isSelected = false
        sharesMenuItem.isSelected = false
        photosMenuItem.isSelected = false

        view.isSelected = true
    }

    /**
     * Public entry that also records the index. Values outside 0 to 3 are stored but leave the
     * highlighting as it was.
     */
    fun setSelection(typeToSelect: Int) {
        selectedItem = typeToSelect
        when (typeToSelect) {
            0 -> setSelection(rootMenuItem)
            1 -> setSelection(trashMenuItem)
            2 -> setSelection(sharesMenuItem)
            3 -> setSelection(photosMenuItem)
        }
    }

    /**
     * Swaps the drawer item list and the not-supported view, so exactly one of them is visible.
     */
    fun showCloudNotSupportedView(showNotSupportedView: Boolean) {
        if (showNotSupportedView) {
            drawerItemContainer.visibility = View.GONE
            notSupportedView.visibility = View.VISIBLE
        } else {
            drawerItemContainer.visibility = View.VISIBLE
            notSupportedView.visibility = View.GONE
        }
    }

    /**
     * Runs the account's server download of user infos and system folders when executed by the
     * command executor in loadQuotaDetailsFromServer.
     */
    private class DownloadUserInfoCommand(private val selectedAccount: OnlineStorageAccount) :
        CompletableCommand {
        override fun doCommand() {
            selectedAccount.smartDriveCommunicator.downloadUserInfosAndSystemFolders()
        }
    }

    /**
     * Replaces any pending read with a new one. The content-size quota is read on an io thread,
     * and the result is delivered on the main thread. A found quota fills the views. No quota, or
     * an error, resets them to the "calculating" state. isAdded is checked before starting and
     * again in every callback, because the fragment may detach while the read runs.
     */
    private fun loadQuotaFromDBForSelectedAccount() {
        val selectedAccount = onlineStorageAccountManager.selectedAccount
        if (selectedAccount != null && isAdded) {
            val userAccountInfoManager = selectedAccount.userAccountInfoManager

            quotaDefinitionDisposable?.dispose()
            quotaDefinitionDisposable =
                Maybe
                    .create { emitter: MaybeEmitter<QuotaDefinition> ->
                        val quota = userAccountInfoManager.getQuotaDefinition(
                            Contract.QUOTA_TYPES.CONTENT_SIZE,
                            false
                        )
                        // A missing quota completes the Maybe empty, which leads to the reset path
                        // instead of an error.
                        if (quota != null) emitter.onSuccess(quota) else emitter.onComplete()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { space: QuotaDefinition? ->
                            if (isAdded) {
                                if (space != null) {
                                    updateQuotaView(space)
                                } else {
                                    resetQuotaViewWithInitialValues()
                                }
                            }
                        },
                        { _: Throwable? -> if (isAdded) resetQuotaViewWithInitialValues() },
                        { if (isAdded) resetQuotaViewWithInitialValues() }
                    )
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops any read still in flight, so its result is never applied to a paused fragment.
        quotaDefinitionDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Shows 0% with the 0% colour and the "calculating" text. The total-size text is left as it
     * was.
     */
    private fun resetQuotaViewWithInitialValues() {
        progressBar.max = 100
        progressBar.progress = 0
        progressBar.progressTintList =
            ColorStateList.valueOf(StorageIndicatorColorProvider.provideStorageUsageColor(requireActivity(), 0))
        textSpaceAvailable.setText(R.string.cloud_drawer_text_storage_calculating)
        textSpaceAvailable.visibility = View.VISIBLE
    }

    private fun updateQuotaView(space: QuotaDefinition) {
        // The formatted size goes into a string resource placeholder, for example the
        // overall-storage text.
        val sizeTotal = FileSizeFormatter.formatSize(space.max, true)
        val remaining = space.remaining
        val sizeAvailable = FileSizeFormatter.formatSize(remaining)
        textSpaceTotal.text = getString(R.string.cloud_dialog_account_info_storage_overall_text, sizeTotal)
        textSpaceAvailable.text = getString(R.string.cloud_dialog_account_info_storage_available_text, sizeAvailable)
        textSpaceAvailable.visibility = View.VISIBLE
        textSpaceTotal.visibility = View.VISIBLE
        // Uses the quota's rounded percentage, so the bar and its colour follow whole-number
        // steps.
        setStorageBarValue(space.roundedPercentage)
    }

    /**
     * Defaults to the drawer-banner entry point. It tracks the start with that entry point's
     * campaign label, then hands the flow to the upselling performer with the host activity.
     */
    private fun launchIapPages(upsellingEntryPoint: UpsellingEntryPoint = UpsellingEntryPoint.DrawerBanner()) {
        tracker.callTracker(TrackerSection.DRAWER_START_UPSELLING, upsellingLabelBuilder.build(upsellingEntryPoint.campaign))

        with(requireActivity()) {
            upsellingPerformer.startUpsellFlow(upsellingEntryPoint, this)
        }
    }

    /**
     * Called by the banner child fragment and always uses the default drawer-banner entry point.
     */
    override fun onBannerClicked() {
        launchIapPages()
    }

    companion object {

        /**
         * Bundle key shared by onSaveInstanceState and onCreateView.
         */
        const val SELECTED_ITEM_KEY = "SELECTED_ITEM"

        @JvmField
        val TAG: String = NavigationDrawerFragment::class.java.canonicalName

        /**
         * Creates the fragment with the given bundle as its arguments. A null bundle leaves the
         * arguments null.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): NavigationDrawerFragment {
            val navigationDrawerFragment = NavigationDrawerFragment()
            navigationDrawerFragment.arguments = bundle

            return navigationDrawerFragment
        }
    }
}
