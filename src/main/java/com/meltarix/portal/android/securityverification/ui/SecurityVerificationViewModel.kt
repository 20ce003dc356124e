/*
 * Drives a login-confirmation screen for one account. After init stores the account identifiers,
 * it fetches metadata for the confirmation process and publishes a WarningInfo state. It then
 * sends the user's block or confirm answer and moves the state to LoginBlocked or LoginConfirmed,
 * or to ChangePassword with a fetched URL. Network and adapter calls run in viewModelScope on the
 * injected dispatcher, and any failure is logged, tracked and emitted on errorState. A collector
 * started in init records a page impression for each info, confirmed or blocked state, and back
 * clicks are tracked by whichever state is current.
 */
package com.meltarix.portal.android.securityverification.ui

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.brand.Brand
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.UserAnswer
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.android.securityverification.tracking.TrackerSections.CLICK_BACK_IN_BLOCKED
import com.meltarix.portal.android.securityverification.tracking.TrackerSections.CLICK_BACK_IN_CONFIRMED
import com.meltarix.portal.android.securityverification.tracking.TrackerSections.CLICK_BACK_IN_INFO
import com.meltarix.portal.android.securityverification.tracking.TrackerSections.CLICK_BLOCK
import com.meltarix.portal.android.securityverification.tracking.TrackerSections.CLICK_CHANGE_PASSWORD_IN_BLOCKED
import com.meltarix.portal.android.securityverification.tracking.TrackerSections.CLICK_CLOSE_IN_CONFIRMED
import com.meltarix.portal.android.securityverification.tracking.TrackerSections.CLICK_CONFIRM
import com.meltarix.portal.android.securityverification.tracking.TrackerSections.ERROR_GENERAL
import com.meltarix.portal.android.securityverification.tracking.TrackerSections.NOTIFICATION_OPEN
import com.meltarix.portal.android.securityverification.tracking.TrackerSections.PI_BLOCKED
import com.meltarix.portal.android.securityverification.tracking.TrackerSections.PI_CONFIRMED
import com.meltarix.portal.android.securityverification.tracking.TrackerSections.PI_INFO
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActionsState.LoginBlocked
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActionsState.LoginConfirmed
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActionsState.WarningInfo
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationState.ChangePassword
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The view model for the security verification screen
 *
 * @param moduleAdapter needed to reach other modules through the app
 */
internal class SecurityVerificationViewModel(
    private val moduleAdapter: SecurityVerificationModuleAdapter,
    private val tracker: Tracker,
    private val securityNotificationManager: SecurityNotificationManager,
    private val confirmationProcessMetadataResponseProcessor: ConfirmationProcessMetadataResponseProcessor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * A StateFlow must always hold a value, so until the metadata arrives the impression collector
     * and onBackClicked treat the screen as the info page.
     */
    private val _state = MutableStateFlow<SecurityVerificationState>(WarningInfo("", ""))
    val state = _state.asStateFlow()

    /**
     * With replay 1, a collector that subscribes after an error still receives the latest one, and
     * each new error replaces the replayed one.
     */
    private val _errorState = MutableSharedFlow<SecurityVerificationError>(
        replay = 1, // hold a single event that can be collected lazily but at least once.
        extraBufferCapacity = 0
    )
    val errorState = _errorState.asSharedFlow()

    /**
     * Built on first use, after init has set accountUuid. If it is read before init, the lateinit
     * read throws, which the launched blocks catch and report as an error.
     */
    private val securityVerificationCommunicator by lazy { moduleAdapter.getSecurityVerificationNetworkCommunicator(accountUuid) }

    private lateinit var confirmationProcessUuid: String
    private lateinit var accountUuid: String
    private lateinit var accountBrand: String
    /**
     * Stays -1 until init, so any tracker call made before init sends -1.
     */
    private var accountId: Long = -1

    /**
     * Initializes the ViewModel
     */
    fun init(accountUuid: String, confirmationProcessUuid: String, accountBrandValue: Int) {
        // accountUuid is set only below, so every call after the first is ignored even with other
        // arguments, and the notification-open tracking and the metadata fetch happen once per
        // ViewModel.
        if (this::accountUuid.isInitialized) {
            return
        }
        this.accountUuid = accountUuid
        this.confirmationProcessUuid = confirmationProcessUuid
        // Set before the tracker calls below because each of them sends accountId.
        this.accountId = moduleAdapter.getAccountId(accountUuid)
        this.accountBrand = Brand.getBrandName(accountBrandValue)

        tracker.callTracker(accountId, NOTIFICATION_OPEN)
        securityNotificationManager.cancelNotificationsForAccount(accountUuid)
        // Launched before getLoginConfirmationMetadata, so the collection is started ahead of the
        // state change that the fetch produces.
        trackPageImpressions()
        getLoginConfirmationMetadata()
    }

    /**
     * Function to be triggered when the user declines the login request
     */
    fun blockLogin() {
        tracker.callTracker(accountId, CLICK_BLOCK)
        viewModelScope.launch(dispatcher) {
            try {
                val response = securityVerificationCommunicator.sendUserAnswer(confirmationProcessUuid, UserAnswer.BLOCK)
                // Turns a non-successful response into an exception, so it shares the catch path
                // and the error report used for network failures.
                if (!response.isSuccessful) {
                    throw RequestException("Response is not successful")
                }
                // The state changes only after a successful answer; on failure the screen keeps
                // its current state and only an error is emitted.
                _state.value = LoginBlocked(brand = getBrand())
            } catch (e: Exception) {
                Timber.e(e, "Error while blocking login")
                displayError(SecurityVerificationError.BLOCK_LOGIN_ERROR)
            }
        }
    }

    /**
     * Function to be triggered when the user confirms the login request
     */
    fun confirmLogin() {
        tracker.callTracker(accountId, CLICK_CONFIRM)
        viewModelScope.launch(dispatcher) {
            try {
                val response = securityVerificationCommunicator.sendUserAnswer(confirmationProcessUuid, UserAnswer.CONFIRM)
                if (!response.isSuccessful) {
                    throw RequestException("Response is not successful")
                }
                // Unlike LoginBlocked, this state carries no brand.
                _state.value = LoginConfirmed
            } catch (e: Exception) {
                Timber.e(e, "Error while confirming login")
                displayError(SecurityVerificationError.CONFIRM_LOGIN_ERROR)
            }
        }
    }

    /**
     * Function to be triggered when the inbox should be opened
     *
     * @param activity required to launch the inbox user interface
     */
    fun goToInbox(activity: Activity) {
        tracker.callTracker(accountId, CLICK_CLOSE_IN_CONFIRMED)
        // Only tracks and navigates; the state does not change.
        moduleAdapter.goToMainActivity(activity)
    }

    /**
     * Function to be triggered when changing the password is requested
     */
    fun changePassword() {
        tracker.callTracker(accountId, CLICK_CHANGE_PASSWORD_IN_BLOCKED)
        viewModelScope.launch(dispatcher) {
            try {
                // Any exception from fetching the link ends in CHANGE_PASSWORD_ERROR, and the
                // state stays as it was.
                val url = moduleAdapter.getChangePasswordUrl(accountUuid, confirmationProcessUuid)
                _state.value = ChangePassword(url)
            } catch (e: Exception) {
                Timber.e(e, "Exception occurred during the retrieval of the change password link")
                displayError(SecurityVerificationError.CHANGE_PASSWORD_ERROR)
            }
        }
    }

    /**
     * Fetch confirmation meta data from the security-verification service
     */
    private fun getLoginConfirmationMetadata() = viewModelScope.launch(dispatcher) {
        try {
            val metaDataResponse =
                securityVerificationCommunicator.requestConfirmationMetadata(confirmationProcessUuid)
            if (metaDataResponse.isSuccessful) {
                // The user name is the account's email from the adapter, and the description is
                // built by the processor from the same response.
                _state.value = WarningInfo(
                    getUserName(),
                    confirmationProcessMetadataResponseProcessor.createLoginDescriptionFromResponse(metaDataResponse)
                )
            } else {
                throw RequestException("Response is not successful")
            }
        } catch (e: Exception) {
            // Unlike the other handlers, this logs without the exception itself.
            Timber.w("Fetching metadata for security verification failed")
            displayError(SecurityVerificationError.FETCH_METADATA_ERROR)
        }
    }

    private fun getUserName(): String {
        return moduleAdapter.getEmailFromUuid(accountUuid)
    }

    /**
     * Returns the name that init resolved from the numeric brand value.
     */
    private fun getBrand(): String {
        return accountBrand
    }
    private fun trackPageImpressions() {
        viewModelScope.launch {
            // Runs for the lifetime of viewModelScope. A StateFlow skips a value equal to the
            // current one, so setting an equal state again records no extra impression.
            // ChangePassword maps to null and is not tracked.
            state.collect {
                val pageImpression = when (it) {
                    is WarningInfo -> PI_INFO
                    is LoginConfirmed -> PI_CONFIRMED
                    is LoginBlocked -> PI_BLOCKED
                    else -> null
                }
                pageImpression?.let { section -> tracker.callTracker(accountId, section) }
            }
        }
    }

    fun onBackClicked() {
        // Reads the current state only for tracking; the back navigation itself is not handled
        // here.
        val backButton = when (state.value) {
            is WarningInfo -> CLICK_BACK_IN_INFO
            is LoginConfirmed -> CLICK_BACK_IN_CONFIRMED
            is LoginBlocked -> CLICK_BACK_IN_BLOCKED
            else -> null
        }
        backButton?.let { tracker.callTracker(accountId, it) }
    }

    /**
     * The tracker is called on the caller's thread, often the injected dispatcher's thread, while
     * the emit runs in a new coroutine on viewModelScope's default dispatcher.
     */
    private fun displayError(error: SecurityVerificationError) {
        // The extra argument is the label key joined to the error's tracking label, giving
        // errtype= followed by trackingErrLabel.
        tracker.callTracker(accountId, ERROR_GENERAL, "$ERROR_TYPE_LABEL=${error.trackingErrLabel}")
        viewModelScope.launch {
            _errorState.emit(error)
        }
    }

    companion object {
        /**
         * Key used in the extra tracking argument of displayError.
         */
        private const val ERROR_TYPE_LABEL = "errtype"
    }
}
