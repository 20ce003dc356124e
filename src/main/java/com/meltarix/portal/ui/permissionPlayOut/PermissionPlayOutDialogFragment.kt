/*
 * Shows a web page over the app as a permission layer, times it with three countdowns, and reports
 * each stage to the tracker. newInstance packs the settings, account and use case into the
 * arguments; onCreate reads them back, and onViewCreated sets up the close button, the WebView and
 * the timeouts. The page then calls back through a JavaScript interface to show or close the
 * layer. The root view stays hidden until the page asks to be shown, which also starts the
 * close-button delay. A forced-mode timeout removes the fragment if the page never asks to be
 * shown, and remaining times are written to the saved state so that a recreated fragment resumes
 * them.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.meltarix.portal.account.AccountCapabilities
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.helper.ConnectivityManagerWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.util.TimeTracker
import com.meltarix.portal.worker.PacsRequestWorker
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker
import com.meltarix.portal.worker.TracoUpdateWorker

import de.web.mobile.android.mail.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

class PermissionPlayOutDialogFragment : Fragment() {

    /**
     * Created only when the configured delay is nonzero, and started only once the page calls
     * showWebView, so it stays null when the button is shown at once.
     */
    private var closeButtonCounter: CountDownTimer? = null
    /**
     * Gates onBackPressed; it becomes true at once in campaign mode, when the close delay is 0, or
     * when the close button starts fading in.
     */
    private var isCloseable = false
    private lateinit var accountUuid: String
    /**
     * Created in initShowTimeoutCounter; onDestroyView checks isInitialized because onViewCreated
     * returns early when the settings are missing.
     */
    private lateinit var showCounter: CountDownTimer
    /**
     * Only started in forced mode, and cancelled as soon as the page asks to be shown.
     */
    private var maxDurationSinceInitTimeCounter: CountDownTimer? = null
    private var mainView: CoordinatorLayout? = null
    /**
     * These two stay 0 until their counters tick. A state saved before the first tick, or with a
     * counter that was never started, therefore stores 0.
     */
    private var showTimeLeft: Long = 0
    private var untilShowTimeLeft: Long = 0
    /**
     * Null until onViewCreated runs; onSaveInstanceState then leaves the key out.
     */
    private var closeButtonDelayLeft: Long? = null

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var permissionPlayOutHelper: PermissionPlayOutHelper

    @Inject
    internal lateinit var timeTracker: TimeTracker

    @Inject
    internal lateinit var permissionPlayOutConfigBlock: PermissionPlayOutConfigBlock

    @Inject
    lateinit var accountCapabilities: AccountCapabilities

    @Inject
    lateinit var fakePermissionPlayout: FakePermissionPlayout

    @Inject
    lateinit var onDataChangedParser: OnDataChangedParser

    @Inject
    lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper

    internal lateinit var closeButtonView: ImageButton
    private var accountId: Long = -1
    private var usecase: Usecase = Usecase.Appstart
    private lateinit var pppSettings: PPPSettings
    private lateinit var webView: WebView
    /**
     * Fires on every layout change of the WebView while the fragment is visible, so the shown
     * event can be tracked more than once per layer.
     */
    private val listener: View.OnLayoutChangeListener = View.OnLayoutChangeListener {
        _, _, _, _, _, _, _, _, _ ->
        if (isVisible) {
            tracker.callTracker(accountId,
                MailTrackerSections.PPP_LAYER_SHOWN,
                "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}${webView.layerNameTag}")

            // The last-shown time is stored only for the app start use case.
            if (usecase is Usecase.Appstart) {
                permissionPlayOutHelper.setLastShown(accountUuid)
            }

            // Tells the page that the layer is on screen; the script result is only logged.
            webView.evaluateJavascript("window.PermissionClientConnector._layerDisplayed();") {
                    result -> Timber.v("result %s", result)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any injected field is read, including in
        // removeFromFragmentManager.
        ComponentProvider.getApplicationComponent().inject(this)
        // Missing settings, or settings of another type, make the fragment remove itself and
        // return, which leaves pppSettings uninitialized for the later lifecycle checks.
        pppSettings = arguments?.getSerializable(EXTRA_PPP_SETTINGS) as? PPPSettings
            ?: run {
                removeFromFragmentManager()
                return
            }
        // A null uuid passed to newInstance becomes an empty string here.
        accountUuid = arguments?.getString(EXTRA_ACCOUNT_UUID) ?: ""
        // -1 applies only when there is no arguments bundle; a bundle without the key yields 0
        // from getLong.
        accountId = arguments?.getLong(EXTRA_ACCOUNT_ID) ?: -1
        usecase = arguments?.getParcelable(EXTRA_USECASE) ?: Usecase.Appstart
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_permission_play_out, container, false)
        // The !! throws if the inflated layout lacks either view.
        closeButtonView = view.findViewById<ImageButton>(R.id.permission_play_out_close)!!
        closeButtonView.setOnClickListener { onCloseClicked(it.context.applicationContext) }
        // The button stays unclickable until the delay ends or is found to be 0.
        closeButtonView.isClickable = false
        webView = view.findViewById<WebView>(R.id.permission_play_out_web_view)!!
        mainView = view.findViewById(R.id.permission_play_out_main)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without settings the fragment is already being removed, so nothing is set up.
        if (!::pppSettings.isInitialized) return

        val isCampaignMode = pppSettings.pppMode == "campaign"
        // Campaign mode allows back at once, but the close button itself still waits for its
        // delay.
        if (isCampaignMode) {
            isCloseable = true
        }

        // Created before initWebView, because initWebView starts this counter in forced mode.
        initDurationSinceInitTimeOutCounter(savedInstanceState)

        // CloseButton Setup
        val delayInMillis = permissionPlayOutHelper.getCloseActionTimer(usecase)
        // Holds the full configured delay until the first tick, so a state saved earlier stores
        // the whole delay again.
        closeButtonDelayLeft = delayInMillis
        val closeButtonInitialDelay = getLongWithDefaultIfNull(
            savedInstanceState,
            STATE_REMAINING_CLOSE_BUTTON_TIME,
            delayInMillis)
        // 0 occurs when the helper returns 0 for this use case, or when a previous instance saved
        // 0 after its counter finished. The recreated layer then shows the button without a fade.
        if (closeButtonInitialDelay == 0L) {
            showCloseButtonAndAllowBackActionImmediately()
        } else {
            // Only created here; showWebViewActions starts it once the layer is visible.
            initCloseButtonCounter(closeButtonInitialDelay)
        }

        // A recreated instance skips the show-request timing in showWebViewActions.
        val activityRecreated = savedInstanceState != null
        initWebView(pppSettings, activityRecreated)

        initShowTimeoutCounter(savedInstanceState)
        // The display timeout runs from setup, not from the moment the page is shown, and the
        // debug bypass leaves it unstarted.
        if (!permissionPlayOutConfigBlock.isDebugTimeoutBypassActive) {
            showCounter.start()
        }
    }

    private fun initShowTimeoutCounter(savedInstanceState: Bundle?) {
        // After recreation this is the saved remaining display time; maxPPPValidityTime is passed
        // as the default.
        val duration =
            getLongWithDefaultIfNull(
                savedInstanceState,
                STATE_REMAINING_DISPLAY_TIME,
                permissionPlayOutHelper.maxPPPValidityTime)

        // Ticks once a second. For example, with a 60000 ms validity and a rotation after about 20
        // s, showTimeLeft is about 40000, is saved, and the new counter runs for about 40000 ms.
        showCounter = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                showTimeLeft = millisUntilFinished
            }

            // Removes the fragment whether or not the page ever asked to be shown.
            override fun onFinish() {
                Timber.v("Remove PermissionPlayOutDialogFragment counter finished")
                tracker.callTracker(accountId,
                    MailTrackerSections.PPP_LAYER_MAX_SHOW_TIME_REACHED,
                    "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}")
                Timber.v("show timeout reached for PPP triggered by ${usecase.toString()}")
                showCountdownFinishedDebugToast("show timeout reached")
                removeFromFragmentManager()
            }
        }
    }

    private fun initDurationSinceInitTimeOutCounter(savedInstanceState: Bundle?) {
        val duration =
            getLongWithDefaultIfNull(
                savedInstanceState,
                STATE_REMAINING_PPP_SHOW_TIME,
                permissionPlayOutHelper.maxTimeForPPPShowCallback)

        // Ticks every 100 ms, and every tick is logged.
        maxDurationSinceInitTimeCounter = object : CountDownTimer(duration, 100) {
            override fun onTick(millisUntilFinished: Long) {
                untilShowTimeLeft = millisUntilFinished
                Timber.v("PPP show counter ticking - %s ms remaining", millisUntilFinished)
            }

            override fun onFinish() {
                Timber.v("PPP show counter finished")
                // Lowercasing with Locale.ROOT keeps the tracked label independent of the device
                // language.
                val connectionType = connectivityManagerWrapper.activeNetworkTypeName.lowercase(Locale.ROOT)
                tracker.callTracker(accountId,
                    MailTrackerSections.PPP_LAYER_TIME_OUT_REACHED,
                    "pppstep=pppshow&permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}&connectionType=$connectionType")
                // The blocking progress fragment is removed before the layer goes, so it is not
                // left on screen.
                hidePPPForceModeBlockingProgress()
                Timber.v("durationSinceInit timeout reached for PPP triggered by ${usecase.toString()}")
                showCountdownFinishedDebugToast("durationSinceInit timeout reached")
                removeFromFragmentManager()
            }
        }
    }

    private fun initCloseButtonCounter(remainingTime: Long) {
        // Fades in the close button once the remaining delay has passed
        closeButtonCounter = object : CountDownTimer(remainingTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                closeButtonDelayLeft = millisUntilFinished
            }

            override fun onFinish() {
                // Setting 0 here means a recreation after this point shows the button immediately.
                closeButtonDelayLeft = 0
                startCloseButtonAnimation(closeButtonView)
            }
        }
    }

    /**
     * Fades the button to full opacity over 3000 ms.
     */
    internal fun startCloseButtonAnimation(closeButtonView: ImageButton) {
        val animation = closeButtonView.animate()
        animation.alpha(1f)
        animation.duration = 3000
        animation.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                Timber.v(
                    "Start fading in PPP close button - clickable from now on  (usecase: %s)",
                    usecase.toString()
                )
                // Clicks and back presses are allowed from the start of the fade, not from its
                // end.
                closeButtonView.isClickable = true
                isCloseable = true
            }
        })
        animation.start()
    }

    override fun onResume() {
        super.onResume()
        if (!::pppSettings.isInitialized) return
        // Registered here and removed in onPause, so layout tracking only runs while the fragment
        // is resumed.
        webView.addOnLayoutChangeListener(listener)

        if (isVisible) {
            tracker.callTracker(
                accountId,
                MailTrackerSections.PPP_LAYER_SHOW_RESUMED,
                "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}${webView.layerNameTag}"
            )
        }
    }

    override fun onPause() {
        super.onPause()
        webView.removeOnLayoutChangeListener(listener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(STATE_REMAINING_DISPLAY_TIME, showTimeLeft)
        outState.putLong(STATE_REMAINING_PPP_SHOW_TIME, untilShowTimeLeft)
        // The key is left out while the field is still null, which happens when onViewCreated
        // returned early.
        closeButtonDelayLeft?.let {
            outState.putLong(STATE_REMAINING_CLOSE_BUTTON_TIME, it)
        }
    }

    @Suppress("NestedBlockDepth", "TooGenericExceptionCaught")
    fun onBackPressed(): Boolean {
        return if (isCloseable) {
            // GONE means the page has not yet asked to be shown, so back removes the layer. While
            // the layer is visible, back is only tracked and the fragment stays, though the press
            // is still reported as handled.
            if (mainView != null && mainView!!.visibility == View.GONE) {
                removeFromFragmentManager()
            } else {
                tracker.callTracker(
                    accountId,
                    MailTrackerSections.PPP_LAYER_CLOSED_BY_USER_BACK_PRESS,
                    "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}${webView.layerNameTag}"
                )
            }
            true
        } else {
            // Returning false reports the back press as not handled while the layer may not yet be
            // closed.
            Timber.wtf("NO, NO, NO not yet allowed")
            false
        }
    }

    override fun onDestroyView() {
        // The animation is cancelled first so its listener cannot change the button after the view
        // is gone.
        stopCloseButtonAnimation()
        mainView?.removeAllViews()
        mainView = null
        // The counters are cancelled so that no onFinish can track or remove the fragment after
        // its view is destroyed.
        if (::showCounter.isInitialized) showCounter.cancel()
        maxDurationSinceInitTimeCounter?.cancel()
        closeButtonCounter?.cancel()
        webView.destroy()
        super.onDestroyView()
    }

    private fun stopCloseButtonAnimation() {
        closeButtonView.animate().cancel()
    }

    @Suppress("NestedBlockDepth", "TooGenericExceptionCaught")
    private fun onCloseClicked(applicationContext: Context) {
        tracker.callTracker(
            accountId,
            MailTrackerSections.PPP_LAYER_CLOSED_BY_USER_CROSS,
            "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}${webView.layerNameTag}"
        )

        // The reload workers are enqueued before the fragment removes itself.
        reloadSmartInboxPermissions(applicationContext)
        removeFromFragmentManager()
    }

    private fun onIapPurchaseClicked(accountId: Long) {
        // The layer is removed first, then the activity is asked to redirect to the product.
        removeFromFragmentManager()
        (requireActivity() as TrackFreeInterceptionListener)
            .onRedirectToTrackFreeProduct(accountId)
    }

    private fun reloadSmartInboxPermissions(applicationContext: Context) {
        // This reads the id from the arguments, not the accountId field. Because getLong returns 0
        // for a missing key, the block runs whenever arguments exist.
        arguments?.getLong(EXTRA_ACCOUNT_ID)?.let {
            PacsRequestWorker.Enqueuer(applicationContext).enqueue(it)
            SmartInboxPermissionsReloadWorker.Enqueuer(applicationContext).enqueue(it)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(pppSettings: PPPSettings, isReCreated: Boolean) {
        // When the fake returns true, all of the setup below is skipped: no timeout start, no init
        // tracking, and mainView is never hidden.
        if (fakePermissionPlayout.initWebView(webView)) return
        WebView.setWebContentsDebuggingEnabled(false)
        // The page needs JavaScript and DOM storage, while file and content access stay off.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.isVerticalScrollBarEnabled = true
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowFileAccess = false
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.allowContentAccess = false
        // The default WebChromeClient does not create new windows, so multiple-window requests
        // from the page open nothing.
        webView.webChromeClient = object : WebChromeClient() {}

        val webInterface = createPermissionPlayOutWebInterface(pppSettings, isReCreated)
        // The page reaches this object as window.MaM_Mail_App and drives show and close through
        // it.
        webView.addJavascriptInterface(webInterface, "MaM_Mail_App")
        webView.loadUrl(pppSettings.url)

        // The since-init timeout only guards forced mode, and the debug bypass disables it.
        if (pppSettings.pppMode == "forced" &&
            !permissionPlayOutConfigBlock.isDebugTimeoutBypassActive
        ) {
            maxDurationSinceInitTimeCounter?.start()
        }
        tracker.callTracker(
            accountId,
            MailTrackerSections.PPP_LAYER_INIT,
            "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}"
        )
        timeTracker.trackStart("durationsinceinit")

        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                tracker.callTracker(
                    accountId,
                    MailTrackerSections.PPP_LAYER_ERROR_LOADING,
                    "permtype=${pppSettings.forcePermissionLayer}" +
                        "&permmode=${pppSettings.pppMode}&errtype=$errorCode${webView.layerNameTag}"
                )
            }

            override fun onLoadResource(view: WebView, url: String?) {
                // A null url never matches a non-null purchase URL. Loading the purchase URL as a
                // resource counts as the purchase click.
                if (url.equals(pppSettings.consentParameters.mobileAppPurchaseUrl)) {
                    onIapPurchaseClicked(accountId)
                }
                super.onLoadResource(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true cancels every navigation the page starts; the initial loadUrl is
                // not routed through here.
                return true
            }
        }

        // The layer stays hidden until the page calls showWebView.
        mainView?.visibility = View.GONE
    }

    @Suppress("LongMethod")
    private fun createPermissionPlayOutWebInterface(
        pppSettings: PPPSettings,
        isReCreated: Boolean
    ): PermissionPlayOutWebInterface {
        // JavaScript interface calls arrive on a WebView background thread, which is why the
        // actions below post view work with runOnUiThread.
        return PermissionPlayOutWebInterface(
            pppSettings,
            object : PermissionPlayOutWebInterface.PermissionPlayOutWebInterfaceListener {
                override fun closeWebView() {
                    closeWebViewActions()
                }

                override fun closeWebView(layerTrackingData: String) {
                    // The tag is stored on the WebView first so that later tracking can append it
                    // through layerNameTag.
                    webView.putLayerTrackingDataTag(layerTrackingData)
                    closeWebViewActions(layerTrackingData)
                }

                override fun showWebView() {
                    showWebViewActions()
                }

                override fun showWebView(layerTrackingData: String) {
                    webView.putLayerTrackingDataTag(layerTrackingData)
                    showWebViewActions(layerTrackingData)
                }

                override fun permissionClientReady() {
                    timeTracker.trackStart("durationsinceready")
                }

                override fun onDataChanged(data: String) {
                    // lifecycleScope cancels the parse when the fragment is destroyed, and the
                    // toast is posted on the main dispatcher.
                    lifecycleScope.launch {
                        onDataChangedParser.parse(data)?.let { headerEventList ->
                            headerEventList.firstOrNull { event ->
                                event.type == "MAILBOX_USER_SETTING" && event.details.name == "oneinbox-active"
                            }?.let {
                                launch(Dispatchers.Main) {
                                    Toast.makeText(
                                        context,
                                        "ONE INBOX ACTIVE RECEIVED",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    }
                }

                fun showWebViewActions(layerTrackingData: String? = null) {
                    // The page asked to be shown, so the forced-mode timeout is no longer needed.
                    maxDurationSinceInitTimeCounter?.cancel()
                    activity?.runOnUiThread {
                        hidePPPForceModeBlockingProgress()
                    }
                    // A recreated instance does not track the show-request timing a second time.
                    if (!isReCreated) {
                        permissionPlayOutHelper.trackTimings(
                            timingPoint = MailTrackerSections.PPP_LAYER_SHOW_REQUEST,
                            settings = pppSettings,
                            accountId = accountId,
                            layerName = layerTrackingData
                        )
                    }
                    // The close delay counts from when the layer becomes visible. For example,
                    // with a 5000 ms delay and showWebView arriving 3 s after init, the fade
                    // starts about 8 s after init.
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            mainView?.visibility = View.VISIBLE
                            closeButtonCounter?.start()
                        }
                        Timber.v(
                            "PPP triggered by ${usecase.toString()} is visible to user"
                        )
                    } else {
                        Timber.w("Activity to show PPP is null")
                        tracker.callTracker(
                            accountId,
                            MailTrackerSections.PPP_LAYER_ERROR_WHEN_SHOW,
                            "permtype=${pppSettings.forcePermissionLayer}" +
                                "&permmode=${pppSettings.pppMode}${layerTrackingData.getActivityLabelToAdd()}"
                        )
                    }
                }

                fun closeWebViewActions(layerTrackingData: String? = null) {
                    val fragmentActivity = activity
                    if (fragmentActivity != null) {
                        // A close request while the layer is not visible only tracks timings. A
                        // visible layer tracks the close request and enqueues the permission and
                        // TraCo updates.
                        if (!isVisible) {
                            trackCloseTimings(layerName = layerTrackingData)
                        } else {
                            tracker.callTracker(
                                accountId,
                                MailTrackerSections.PPP_LAYER_CLOSE_REQUEST,
                                "permtype=${pppSettings.forcePermissionLayer}" +
                                    "&permmode=${pppSettings.pppMode}${layerTrackingData.getActivityLabelToAdd()}"
                            )
                            val appContext = fragmentActivity.applicationContext
                            reloadSmartInboxPermissions(appContext)
                            scheduleTraCoUpdated(appContext)
                        }
                        // Removal runs on the UI thread because this callback comes from the
                        // WebView thread.
                        fragmentActivity.runOnUiThread {
                            hidePPPForceModeBlockingProgress()
                            removeFromFragmentManager()
                        }
                    }
                }
            }
        )
    }

    /**
     * Same end state as the fade, but without an animation.
     */
    private fun showCloseButtonAndAllowBackActionImmediately() {
        closeButtonDelayLeft = 0
        closeButtonView.isClickable = true
        closeButtonView.alpha = 1f
        isCloseable = true
    }

    private fun scheduleTraCoUpdated(appContext: Context) {
        arguments?.getLong(EXTRA_ACCOUNT_ID)?.let { accountId ->
            if (accountCapabilities.isTracoAvailable(accountId)) {
                TracoUpdateWorker.Enqueuer(appContext).enqueue(accountId)
            }
        }
    }

    /**
     * Exceptions from timing tracking are logged and swallowed, so the layer still closes.
     */
    private fun trackCloseTimings(layerName: String? = null) = try {
        permissionPlayOutHelper.trackTimings(
            timingPoint = MailTrackerSections.PPP_LAYER_CLOSE_REQUEST,
            settings = pppSettings,
            accountId = accountId,
            layerName = layerName
        )
    } catch (exception: Exception) {
        Timber.w(exception, "Something bad happend when we wanted to track the timing.")
    }

    fun removeFromFragmentManager(isCancelledByLeadGen: Boolean = false) {
        // parentFragmentManager throws when the fragment is not added, so nothing runs then.
        if (isAdded) {
            // A lead-gen cancel also resets the stored check and show times, so this layer can be
            // offered again.
            if (isCancelledByLeadGen) {
                tracker.callTracker(
                    accountId,
                    MailTrackerSections.PPP_LAYER_CANCELLED,
                    "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}"
                )
                permissionPlayOutHelper.resetAccountLastCheckedAndLastShown(accountUuid)
            }
            val fragment =
                parentFragmentManager.findFragmentByTag(TAG)
            if (fragment != null) {
                // Allowing state loss lets removal work even after the host has saved its state.
                parentFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
            // popBackStack throws once the state is saved, so it runs only before that.
            if (!parentFragmentManager.isStateSaved) {
                parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    internal fun hidePPPForceModeBlockingProgress() {
        if (!isAdded) return
        val fragment =
            parentFragmentManager.findFragmentByTag(
                "PermissionPlayOutProgressFragment"
            )

        // The progress fragment is found by its own tag and removed only while the activity is not
        // finishing.
        if (!requireActivity().isFinishing && fragment != null) {
            Timber.d("Hide PermissionPlayOutProgressFragment")
            parentFragmentManager
                .beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }
    }

    @Suppress("EmptyFunctionBlock")
    internal fun showCountdownFinishedDebugToast(finishedCountDownMessage: String) {

    }

    companion object {
        /**
         * Argument keys filled by newInstance and read in onCreate.
         */
        private const val EXTRA_PPP_SETTINGS = "extra:pppSettings"
        private const val EXTRA_ACCOUNT_UUID = "extra:accountUuid"
        private const val EXTRA_ACCOUNT_ID = "extra:accountId"
        private const val EXTRA_USECASE = "extra:usecase"
        /**
         * Saved-state keys for the remaining display, since-init and close-button times.
         */
        private const val STATE_REMAINING_DISPLAY_TIME = "state:remainingDisplayTime"
        private const val STATE_REMAINING_PPP_SHOW_TIME = "state:remainingPPPShowTime"
        private const val STATE_REMAINING_CLOSE_BUTTON_TIME =
            "state:remainingPPPCloseButtonTime"
        /**
         * Used both to find this fragment for removal and as the back stack entry name that is
         * popped.
         */
        const val TAG = "PermissionPlayOutDialogFragment"

        /**
         * The settings are stored as Serializable and the use case as Parcelable, matching the
         * reads in onCreate.
         */
        @JvmStatic
        fun newInstance(
            pppSettings: PPPSettings,
            accountId: Long,
            accountUuid: String?,
            usecase: Usecase
        ): PermissionPlayOutDialogFragment = PermissionPlayOutDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_PPP_SETTINGS, pppSettings)
                putLong(EXTRA_ACCOUNT_ID, accountId)
                putString(EXTRA_ACCOUNT_UUID, accountUuid)
                putParcelable(EXTRA_USECASE, usecase)
            }
        }
    }
}
