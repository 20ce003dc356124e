/*
 * Shows storage details for one online storage account: onCreate picks the account from the launch
 * intent, then saved state, then the manager's selected account, and closes the screen if none is
 * found. It then sets up the upselling button and loads user info on an I/O thread to fill in the
 * quota text and progress bar. Two flags, for whether user info was loaded and whether the
 * upselling screen was opened, are saved across recreation. They stop a second download and a
 * second automatic upsell launch.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.BrandCapabilities
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.FileSizeFormatter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider
import com.meltarix.portal.android.onlinestorage.widget.AccountInfoView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The host must supply an account id, or have a selected account, or the activity closes itself
 * right after creation.
 */
class AccountInfoActivity : AccountStateAwareActivity() {
    companion object {
        /**
         * ACCOUNT_ID_KEY is used both as an intent extra and as a saved-state key, so onCreate can
         * read the id from either place.
         */
        const val ACCOUNT_ID_KEY = "account_id"
        const val UPSELLING_SCREEN_WAS_OPENED_KEY = "upsellingScreenWasOpened"

        const val SHOULD_SHOW_UPSELLING_KEY = "upselling_key"
        private const val USER_INFO_WAS_LOADED = "user_info_loaded"

        @JvmStatic
        fun getLaunchIntent(activity: Context, accountId: AccountId?, shouldLaunchUpselling: Boolean = false): Intent {
            val intent = Intent(activity, AccountInfoActivity::class.java)
            intent.putExtra(ACCOUNT_ID_KEY, accountId)
            intent.putExtra(SHOULD_SHOW_UPSELLING_KEY, shouldLaunchUpselling)

            return intent
        }

        @JvmStatic
        fun openActivity(activity: Activity, accountId: AccountId?) {
            activity.startActivity(getLaunchIntent(activity, accountId))
        }
    }

    /* Dependencies */
    @Inject lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
    @Inject lateinit var tracker: Tracker
    @Inject lateinit var upsellingPerformer: UpsellingPerformer
    @Inject lateinit var quotaNotificationBuilder: QuotaNotificationBuilder
    @Inject lateinit var customTabsLauncher: CustomTabsLauncher
    @Inject lateinit var upsellingLabelBuilder: UpsellingLabelBuilder

    /**
     * Stays null only until onCreate resolves it. When it is null the activity finishes, so later
     * code reads it with !!.
     */
    private var account: OnlineStorageAccount? = null
    private var getUserInfoDisposable: Disposable? = null

    /**
     * Each view is looked up once, on first use, which must come after setContentView in onCreate.
     */
    private val progressSpaceUsed: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progressBar_Space)!! }
    private val spaceUsed: TextView by lazy { findViewById<TextView>(R.id.TextView_storage_used_number)!! }
    private val spaceAll: TextView by lazy { findViewById<TextView>(R.id.TextView_storage_overall_number)!! }
    private val accountInfoView: AccountInfoView by lazy { findViewById<AccountInfoView>(R.id.account_info)!! }

    /**
     * Restored in onCreate so that recreating the screen does not open the upsell flow a second
     * time.
     */
    private var upsellingScreenWasOpened: Boolean = false
    /**
     * When true, updateUserInfo reuses the communicator's cached user info instead of downloading
     * it again.
     */
    private var userInfoWasLoaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.cloud_activity_accountinfo)

        // Injection must come before anything below that uses the injected account manager,
        // tracker or upselling performer.
        ComponentProvider.getApplicationComponent().inject(this)

        setupToolbar()
        setupMadeInGermanyBadge()

        // Both flags are restored before setupUpselling and updateUserInfo run, because both
        // methods read them.
        if (savedInstanceState != null) {
            userInfoWasLoaded = savedInstanceState.getBoolean(USER_INFO_WAS_LOADED)
            upsellingScreenWasOpened = savedInstanceState.getBoolean(UPSELLING_SCREEN_WAS_OPENED_KEY, false)
        }

        // An intent extra wins over a saved id, and either one wins over the currently selected
        // account.
        account = when {
            intent.hasExtra(ACCOUNT_ID_KEY) -> {
                val extras = intent.extras!!
                onlineStorageAccountManager.getAccount(extras.getParcelable(ACCOUNT_ID_KEY))
            }
            savedInstanceState != null && savedInstanceState.containsKey(ACCOUNT_ID_KEY) -> {
                onlineStorageAccountManager.getAccount(savedInstanceState.getParcelable(ACCOUNT_ID_KEY))
            }
            else -> {
                onlineStorageAccountManager.selectedAccount
            }
        }

        if (account != null) {
            setupUpselling()

            // setupUpselling and updateUserInfo both read account with !!, so they run only in
            // this branch.
            accountInfoView.setText(account!!.fullName, account!!.loginName)
            updateUserInfo()
        } else {
            finish()
        }
    }

    private fun setupMadeInGermanyBadge() {
        val isCloudMadeInGermany = BrandCapabilities.isCloudMadeInGermany()
        if (!isCloudMadeInGermany) {
            findViewById<View>(R.id.view_made_in_germany)!!.visibility = View.GONE
        }
    }

    private fun setupUpselling() {
        upsellingPerformer.setupIapLauncher(this, supportFragmentManager)

        lifecycleScope.launch(Dispatchers.Main) {
            // Example: the screen is opened from a launch intent with the flag set, so it launches
            // once. After rotation the restored flag is true, so shouldLaunchUpselling becomes
            // false and the entry point falls back to AccountInfo.
            val shouldLaunchUpselling = intent.getBooleanExtra(SHOULD_SHOW_UPSELLING_KEY, false) && !upsellingScreenWasOpened
            val upsellingEntryPoint: UpsellingEntryPoint = if (shouldLaunchUpselling) UpsellingEntryPoint.Notification() else UpsellingEntryPoint.AccountInfo()

            // The button is wired only if the account's capabilities allow upselling and the
            // performer accepts this entry point. Otherwise the whole upgrade block and its
            // divider are hidden.
            val isUpsellingEntryPointAvailable = account!!.moduleAccountCapabilities.upsellEnabled() && upsellingPerformer.isUpsellingEntryPointAvailable(upsellingEntryPoint)
            if (isUpsellingEntryPointAvailable) {
                findViewById<View>(R.id.button_upselling)!!.setOnClickListener { startUpselling(upsellingEntryPoint) }

                tracker.callTracker(
                    TrackerSection.EVENT_ACCOUNT_INFORMATION_SHOWING_UPSELL,
                    upsellingLabelBuilder.build(upsellingEntryPoint.getCampaign())
                )
            } else {
                findViewById<View>(R.id.ctr_upgrade)!!.visibility = View.GONE
                findViewById<View>(R.id.divider_below_progressbar)!!.visibility = View.GONE
            }

            // This launch does not depend on the availability check above, so it can start even
            // when the button is hidden.
            if (shouldLaunchUpselling) {
                startUpselling(upsellingEntryPoint)
                quotaNotificationBuilder.cancelNotifications(accountId)
                // Set after the launch so onSaveInstanceState keeps it and a recreated screen
                // skips the automatic launch.
                upsellingScreenWasOpened = true
            }
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle(R.string.cloud_storage_info_title)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        tracker.callTracker(TrackerSection.PI_ACCOUNT_INFORMATION)
    }

    /**
     * Maps the account's brand number to a URL string resource and makes the account view open
     * that URL in a custom tab. Brands 0 and 5 share one URL. Brand 4 and any number not listed
     * throw instead of returning a resource.
     */
    private fun initAccountDetailsButton() {
        // brand ids map to the account details URL of the respective brand
        val titleAndUrlResourceId = when (account!!.brand) {
            0, 5 -> R.string.cloud_my_account_url_gmx
            1 -> R.string.cloud_my_account_url_web
            2 -> R.string.cloud_my_account_url_mailcom
            3 -> R.string.cloud_my_account_url_eue
            4 -> throw IllegalArgumentException("Brand has no account details defined")
            6 -> R.string.cloud_my_account_url_gmx_com
            else -> {
                throw java.lang.IllegalArgumentException("Brand has no account details defined")
            }
        }
        accountInfoView!!.setRightIcon(R.drawable.cloud_ic_arrow_right)
        accountInfoView!!.setOnClickListener {
            // The string is resolved at click time, not when the listener is set.
            val url = resources.getString(titleAndUrlResourceId)
            customTabsLauncher.launch(url, this)
        }
    }

    /**
     * Tracks every upsell start, whether it came from the button or from the automatic launch in
     * setupUpselling.
     */
    private fun startUpselling(upsellingEntryPoint: UpsellingEntryPoint) {
        upsellingPerformer.startUpsellFlow(upsellingEntryPoint, this)

        tracker.callTracker(
            TrackerSection.ACTION_STATIC_UPSELLING,
            upsellingLabelBuilder.build(upsellingEntryPoint.getCampaign())
        )
    }

    private fun updateUserInfo() {
        // Cached user info is tried first when an earlier load succeeded. If the cache is null it
        // falls back to a full download. The result is wrapped in Optional because a Single cannot
        // emit null.
        getUserInfoDisposable = Single.fromCallable {
            val communicator = account!!.smartDriveCommunicator

            val userinfo: Userinfo? = if (userInfoWasLoaded) communicator.lastUserInfo else null
            Optional.ofNullable(userinfo ?: communicator.downloadUserInfosAndSystemFolders())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userInfoOptional ->
                userInfoWasLoaded = userInfoOptional.isPresent()
                if (userInfoWasLoaded) {
                    updateSpaceStats(userInfoOptional.value)
                } else {
                    Timber.w("userInfo is null. That should only happen if application is used with wrong credentials")
                }
            }, { throwable: Throwable? -> CrashInfo.submitHandledCrash(throwable) })
    }


    /**
     * Reads only the content-size quota. The overall text shows its max, the second text shows
     * what remains, and the bar shows the rounded usage percentage.
     */
    private fun updateSpaceStats(userInfo: Userinfo) {
        val quotas = userInfo.quotas
        val contentSizeDefinition = quotas.get(Contract.QUOTA_TYPES.CONTENT_SIZE)
        spaceAll.text = getString(
            R.string.cloud_dialog_account_info_storage_overall_text,
            FileSizeFormatter.formatSize(contentSizeDefinition.max, true)
        )
        spaceUsed.text = getString(
            R.string.cloud_dialog_account_info_storage_available_text,
            FileSizeFormatter.formatSize(contentSizeDefinition.remaining)
        )
        val spaceUsagePercentageRound = quotas.get(Contract.QUOTA_TYPES.CONTENT_SIZE).roundedPercentage

        // The bar is switched out of indeterminate mode and scaled to 0 to 100. For example, a
        // roundedPercentage of 73 fills 73 of 100, and the tint color is picked from that same
        // value.
        progressSpaceUsed.isIndeterminate = false
        progressSpaceUsed.max = 100
        progressSpaceUsed.progress = spaceUsagePercentageRound
        progressSpaceUsed.progressTintList = ColorStateList.valueOf(
            StorageIndicatorColorProvider.provideStorageUsageColor(this, spaceUsagePercentageRound)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(USER_INFO_WAS_LOADED, userInfoWasLoaded)
        // Stores the resolved id so onCreate can fall back to it when the intent has no account
        // extra.
        outState.putParcelable(ACCOUNT_ID_KEY, account!!.accountId)
        outState.putBoolean(UPSELLING_SCREEN_WAS_OPENED_KEY, upsellingScreenWasOpened)
    }

    override fun onDestroy() {
        // Disposing stops a download that is still running from delivering its result to the views
        // of a destroyed activity.
        if (getUserInfoDisposable != null) {
            getUserInfoDisposable!!.dispose()
        }
        super.onDestroy()
    }
}
