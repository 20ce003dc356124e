/*
 * Decides whether to show a permission play-out dialog for an account, loads its settings off the
 * main thread and hands them to the UI through LiveData events. checkPermissionPlayOut runs at
 * most one check coroutine at a time. Each check picks an account, reports timings, then
 * checkPermissionPlayOutInternal routes it to a fake layer, the app-start path (forced layer or
 * campaign) or the lead-gen path. displayRequested stays true from the moment a dialog event is
 * posted until the UI calls displayPppRequestHandled, so isPPPInitializationInProgress covers both
 * a running job and a dialog that is still pending.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.accounts.OperationCanceledException
import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.ConnectivityManagerWrapper
import com.meltarix.portal.manager.PermissionPlayOutMode
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.permissionPlayOut.Usecase.Appstart
import com.meltarix.portal.ui.permissionPlayOut.Usecase.LeadgenAd
import com.meltarix.portal.util.ExceptionUtil
import com.meltarix.portal.util.TimeTracker
import com.meltarix.portal.util.viewmodel.Event
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeout
import timber.log.Timber

@SuppressWarnings("LongParameterList", "TooGenericExceptionCaught")
class PermissionPlayOutLogicViewModel
    /**
     * backgroundDispatcher runs both the check coroutine and the interruptible settings fetch
     * inside initializePPPBlocking; it defaults to Dispatchers.IO.
     */
    constructor(
        private val preferences: Preferences,
        private val tracker: Tracker,
        private val permissionPlayOutHelper: PermissionPlayOutHelper,
        private val connectivityManagerWrapper: ConnectivityManagerWrapper,
        private val timeTracker: TimeTracker,
        private val appMonProxy: MailAppMonProxy,
        private val featureManager: FeatureManager,
        private val crashManager: CrashManager,
        private val fakePermissionPlayout: FakePermissionPlayout,
        private val backgroundDispatcher: CoroutineContext = Dispatchers.IO,
    ) : ViewModel() {

        // Written only with postValue, because every writer runs inside the check coroutine on
        // backgroundDispatcher rather than on the main thread.
        val showPPPDialogEvent = MutableLiveData<Event<PPPDialogInfoWrapper>>()
        val showProgressEvent = MutableLiveData<Event<Any>>()
        // Posted only when initializePPPBlocking fails; on success the dialog event is the only
        // event that follows the progress event.
        val hideProgressEvent = MutableLiveData<Event<Any>>()
        // Posted only when the blocking settings fetch ends by timeout or cancellation.
        val debugToastEvent = MutableLiveData<Event<String>>()

        // Holds the most recent check; it is replaced only once the previous one is no longer
        // active, or after a forced cancel.
        private var job: Job? = null
        // Set when a dialog event is posted and cleared by displayPppRequestHandled, either from
        // the UI or after a failed blocking load.
        private val displayRequested = AtomicBoolean(false)

        // A null job (no check started yet) counts as inactive.
        private fun isJobActive(): Boolean = job?.isActive ?: false

        // A non-forced call made while a check is running is dropped and only logged, so two quick
        // calls at app start produce one check. A forced call cancels the running check and starts
        // a new one.
        fun checkPermissionPlayOut(
            usecase: Usecase = Usecase.Appstart,
            userAgentId: String,
            isForced: Boolean = false,
        ) {
            if (isForced) {
                // A cancelled job reports isActive false at once, so the check below always
                // launches a new coroutine after a forced cancel, even if the old one is still
                // unwinding.
                job?.cancel()
            }

            if (!isJobActive()) {
                job =
                    viewModelScope.launch(backgroundDispatcher) {
                        // Resolved inside the coroutine, so the preference and feature lookups run
                        // off the main thread.
                        // -333 marks "no account". It is also the result when a lead-gen account
                        // uuid is unknown. Each check keeps its own, so a cancelled one cannot
                        // act on the next one's account.
                        val accountId =
                            when (usecase) {
                                is LeadgenAd -> usecase.getAccountId()
                                else -> getAccountIdOfNextAccountToCheck()
                            }
                        Timber.v("checkPermissionPlayOut for account $accountId")

                        // Each duration is read once and reused for the tracking string and for
                        // one app-monitoring event, so both report the same number.
                        val durationsincecreate = timeTracker.trackIntermediate("HostActivity.onCreate")
                        val durationsinceresume = timeTracker.trackIntermediate("HostActivity.onResume")
                        this@PermissionPlayOutLogicViewModel.tracker.callTracker(
                            accountId,
                            MailTrackerSections.HOSTACTIVITY_CHECK_FOR_PPP,
                            "durationsincecreate=$durationsincecreate&durationsinceresume=$durationsinceresume",
                        )
                        appMonProxy.sendEvent(SingleDurationEvent("ppp_duration_from_activity_create_to_ppp_init", durationsincecreate))
                        appMonProxy.sendEvent(SingleDurationEvent("ppp_duration_from_activity_resume_to_ppp_init", durationsinceresume))
                        // Tracking above runs even when accountId is -333; only the lookup inside
                        // the internal check stops such a run.
                        checkPermissionPlayOutInternal(usecase, userAgentId, accountId)
                    }
            } else {
                Timber.v(
                    "suppressed PPP layer triggered by %s because another PPP-check is already in progress",
                    usecase,
                )
            }
        }

        // True while the check coroutine runs, and afterwards until the posted dialog has been
        // handled.
        fun isPPPInitializationInProgress(): Boolean = isJobActive() || displayRequested.get()

        @SuppressLint("CheckResult")
        private fun getAccountIdOfNextAccountToCheck(): Long =
            preferences.accounts
                .filterIsInstance<Account>()
                .filter { featureManager.isFeatureActivatedForAccount(it, FeatureEnum.PERMISSION_PLAY_OUT) }
                .maxByOrNull { System.currentTimeMillis() - permissionPlayOutHelper.getLastChecked(it.uuid) }
                ?.id ?: -333

        private suspend fun checkPermissionPlayOutInternal(
            usecase: Usecase,
            userAgentId: String,
            accountId: Long,
        ) {
            // Stops without tracking or dialog when no account is found for the id.
            val account = preferences.getAccount(accountId) ?: return
            Timber.v("checkPermissionPlayOut.launch for account %s", account)

            // The fake layer receives the normal dialog callback and a blocking-load callback that
            // closes over userAgentId. When it reports true, the real checks and the lastChecked
            // update below are skipped.
            val wasFake =
                fakePermissionPlayout.showFakePPPLayer(
                    account = account,
                    showPPPDialogCallback = this::showPPPdialog,
                    initializePPPBlocking = { fakeAccount, layer, fakeUsecase, delayLoadingForFake ->
                        initializePPPBlocking(fakeAccount, layer, fakeUsecase, userAgentId, delayLoadingForFake)
                    },
                )
            if (wasFake) {
                return
            }

            when (usecase) {
                is Usecase.Appstart -> {
                    val accountUuid = account.uuid
                    // When this gate fails the method returns before setLastChecked, so the
                    // account keeps its old timestamp.
                    if (!permissionPlayOutHelper.canInitPpp(accountUuid)) {
                        return
                    }

                    // Any mode other than CAMPAIGN asks for a forced layer first;
                    // checkForForcedLayer may still fall back to the campaign.
                    if (isForceModeAllowed()) {
                        checkForForcedLayer(account, userAgentId)
                    } else {
                        initializePPPCampaign(account, userAgentId)
                    }

                    // Both branches catch their own exceptions, so the timestamp is recorded even
                    // when loading failed. It feeds the oldest-first choice in
                    // getAccountIdOfNextAccountToCheck.
                    permissionPlayOutHelper.setLastChecked(accountUuid)
                }
                is LeadgenAd -> {
                    // The lead-gen gate is keyed by the requested layer, not by the account.
                    if (!permissionPlayOutHelper.canInitLeadgenPpp(usecase.layer)) {
                        return
                    }
                    checkPermissionPlayOutLeadGen(account, usecase, userAgentId)
                }
            }
        }

        private fun showPPPdialog(pppDialogInfoWrapper: PPPDialogInfoWrapper) {
            // The flag is set before posting, so an observer handling the event already sees
            // isPPPInitializationInProgress as true.
            displayRequested.set(true)
            showPPPDialogEvent.postValue(Event(pppDialogInfoWrapper))
        }

        @SuppressLint("CheckResult")
        private suspend fun checkPermissionPlayOutLeadGen(
            account: Account,
            leadgenParameters: LeadgenAd,
            userAgentId: String,
        ) {
            Timber.v("checkPermissionPlayOutLeadGen for account %s", account)
            try {
                val forcedLayer = leadgenParameters.layer
                // The layer carried by the lead-gen usecase is always loaded as a forced layer,
                // through the blocking path with its progress events and timeout.
                initializePPPBlocking(
                    account = account,
                    forcedLayer = forcedLayer,
                    usecase = leadgenParameters,
                    userAgentId = userAgentId,
                )
            } catch (ex: IOException) {
                Timber.w(ex, "IOError while initializing force Leadgen-PPP layer")
            } catch (ex: Exception) {
                Timber.e(ex, "Error while initializing force Leadgen-PPP layer")
                // Every non-IO error is reported here; the campaign path filters its reports
                // through ExceptionUtil.shouldBeLogged.
                crashManager.submitHandledCrash(PermissionPlayOutException(ex.message, ex), "Error while checking for force Leadgen-PPP layer")
            }
        }

        // Not suspending: it fetches the settings on the calling thread, with no timeout and no
        // progress events, and passes no layer.
        private fun initializePPPCampaign(
            account: Account,
            userAgentId: String,
        ) {
            Timber.v("initializePPP for account %s", account)
            try {
                // Only started here; no end call for this timer appears in this class.
                timeTracker.trackStart("durationsinceaccesstoken")
                val usecase = Appstart

                val pppSettings =
                    permissionPlayOutHelper.getPPPSettings(
                        account = account,
                        usecase = usecase,
                        userAgentId = userAgentId,
                    )
                showPPPdialog(
                    PPPDialogInfoWrapper(
                        pppSettings = pppSettings,
                        accountUuid = account.uuid,
                        accountId = account.id,
                        usecase = usecase,
                    ),
                )
            } catch (ex: IOException) {
                Timber.w(ex, "IOError while initializing PPP")
            } catch (ex: Exception) {
                Timber.e(ex, "Error while initializing PPP")
                // IOExceptions were already caught above; other errors are reported only when
                // ExceptionUtil.shouldBeLogged accepts them.
                if (ExceptionUtil.shouldBeLogged(ex)) {
                    crashManager.submitHandledCrash(PermissionPlayOutException(ex.message, ex), "Error while creating PPPSettings")
                }
            }
        }

        private suspend fun checkForForcedLayer(
            account: Account,
            userAgentId: String,
        ) {
            Timber.v("checkForForcedLayer for account %s", account)
            try {
                tracker.callTracker(account.id, MailTrackerSections.PPP_LAYER_REQUEST_TRACO_START)
                // Ended inside the DONE tracking string below, so the reported duration covers
                // only the getForcedLayer call.
                timeTracker.trackStart("durationsincetracocall")
                val forcedLayer = permissionPlayOutHelper.getForcedLayer(account)
                // An empty forced layer means campaign mode. Example: "" gives
                // permmode=campaign&permtype= and a non-empty layer L gives
                // permmode=forced&permtype=L.
                val mode =
                    if (forcedLayer.isEmpty()) {
                        "campaign"
                    } else {
                        "forced"
                    }
                // Locale.ROOT keeps the lowercase mapping independent of the device language.
                val connectionType = connectivityManagerWrapper.activeNetworkTypeName.lowercase(Locale.ROOT)

                tracker.callTracker(
                    account.id,
                    MailTrackerSections.PPP_LAYER_REQUEST_TRACO_DONE,
                    trackingString = "durationsincetracocall=${timeTracker.trackEnd("durationsincetracocall")}" +
                        "&permmode=$mode&permtype=$forcedLayer" +
                        "&connectionType=$connectionType",
                )

                // In mode ALL an empty layer falls back to the campaign. In any mode other than
                // ALL or CAMPAIGN nothing is shown.
                if (forcedLayer.isNotEmpty()) {
                    val usecase = Appstart
                    initializePPPBlocking(
                        account = account,
                        forcedLayer = forcedLayer,
                        usecase = usecase,
                        userAgentId = userAgentId,
                    )
                } else if (isCampaignModeFallbackAllowed()) {
                    initializePPPCampaign(account, userAgentId)
                }
            } catch (ex: IOException) {
                Timber.w(ex, "IOError while checking for force PPP layer")
            } catch (ex: Exception) {
                Timber.e(ex, "Error while checking for force PPP layer")
                crashManager.submitHandledCrash(PermissionPlayOutException(ex.message, ex), "Error while checking for force PPP layer")
            }
        }

        // Shows progress, then fetches settings under a timeout and posts the dialog. Any failure
        // hides the progress and clears displayRequested. delayLoadingForFake is non-zero only
        // when the fake layer passes it.
        private suspend fun initializePPPBlocking(
            account: Account,
            forcedLayer: String,
            usecase: Usecase,
            userAgentId: String,
            delayLoadingForFake: Long = 0,
        ) {
            Timber.v("initializePPPBlocking for account %s with layer '%s'", account, forcedLayer)

            val connectionType = connectivityManagerWrapper.activeNetworkTypeName.lowercase(Locale.ROOT)
            tracker.callTracker(
                account.id,
                MailTrackerSections.PPP_LAYER_SHOW_BLOCKING_PROGRESS,
                trackingString =
                "permmode=forced&permtype=$forcedLayer" +
                    "&connectionType=$connectionType",
            )
            showProgressEvent.postValue(Event(Any()))

            var funnelId: String? = null
            // For Appstart the last-shown mark is set before the fetch, so it counts even if
            // loading fails. For LeadgenAd only the funnelId is passed on.
            when (usecase) {
                is Appstart -> permissionPlayOutHelper.setLastShown(account.uuid)
                is LeadgenAd -> funnelId = usecase.funnelId
            }
            try {
                // runInterruptible lets the timeout interrupt the blocking fetch thread. The fake
                // delay runs inside the same limit. Example: with a 5000 ms limit, a 3000 ms fetch
                // plus a 3000 ms delay times out before the dialog is posted.
                withTimeout(permissionPlayOutHelper.getMaxTimeForAccessTokenCreation()) {
                    val pppSettings =
                        runInterruptible(backgroundDispatcher) {
                            timeTracker.trackStart("durationsinceaccesstoken")
                            permissionPlayOutHelper.getPPPSettings(account, usecase, forcedLayer, userAgentId, funnelId)
                        }
                    delay(delayLoadingForFake)

                    showPPPdialog(
                        PPPDialogInfoWrapper(
                            pppSettings = pppSettings,
                            accountUuid = account.uuid,
                            accountId = account.id,
                            usecase = usecase,
                        ),
                    )
                }
            } catch (ex: Exception) {
                // Clearing displayRequested here lets isPPPInitializationInProgress turn false
                // even though no dialog was posted.
                hideProgressEvent.postValue(Event(Any()))
                displayPppRequestHandled()

                // Timeouts and cancellations are tracked as a token-step timeout and trigger the
                // debug toast; they are then also logged below like any other non-IO error.
                if (ex is TimeoutCancellationException || ex is OperationCanceledException || ex is CancellationException) {
                    val connectionType = connectivityManagerWrapper.activeNetworkTypeName.lowercase(Locale.ROOT)
                    tracker.callTracker(
                        account.id,
                        MailTrackerSections.PPP_LAYER_TIME_OUT_REACHED,
                        trackingString =
                        "pppstep=token&permtype=$forcedLayer&permmode=forced" +
                            "&connectionType=$connectionType",
                    )
                    debugToastEvent.postValue(Event("AccessToken Timeout reached"))
                }

                if (ex is IOException) {
                    Timber.w(ex, "IOError while initializing PPP blocking")
                } else {
                    Timber.e(ex, "Error while initializing PPP blocking")
                    if (ExceptionUtil.shouldBeLogged(ex)) {
                        crashManager.submitHandledCrash(
                            PermissionPlayOutException(ex.message, ex),
                            "Error while initializing PPP blocking",
                        )
                    }
                }
            }
        }

        // CAMPAIGN allows the campaign only; every other mode tries a forced layer first.
        private fun isForceModeAllowed(): Boolean = permissionPlayOutHelper.getPPPMode() != PermissionPlayOutMode.CAMPAIGN

        // Only ALL lets an empty forced layer fall back to the campaign.
        private fun isCampaignModeFallbackAllowed(): Boolean = permissionPlayOutHelper.getPPPMode() == PermissionPlayOutMode.ALL

        // The account is resolved by uuid; an unknown uuid gives -333, which makes the later
        // getAccount lookup end the check.
        private fun Usecase.LeadgenAd.getAccountId(): Long = this@PermissionPlayOutLogicViewModel.preferences.getAccount(this.accountUuid)?.id ?: -333

        // The UI is expected to call this once the dialog event has been handled; until then
        // isPPPInitializationInProgress stays true.
        fun displayPppRequestHandled() {
            displayRequested.set(false)
        }
    }
