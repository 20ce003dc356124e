/*
 * Holds the login screen's state as LiveData: field errors, whether the login button is enabled,
 * the progress flag, and one-shot events for success, setup errors and failed authorization code
 * grants. login validates the fields and then runs the password setup through the module adapter,
 * while loginAfterAuthCodeGrantFlow runs the setup from a browser redirect. Both go through
 * runAccountSetup, which lets only one setup run at a time and does the work on
 * backgroundDispatcher. setWebDeBrand and setSource should be called first, because validation and
 * the tracking label read them.
 */
package com.meltarix.portal.android.mail.login.view

import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException
import com.meltarix.portal.util.viewmodel.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Checks the entered address and password, sets the account up through the host and reports
 * progress, success and errors to the login screen.
 */
class LoginFragmentViewModel(
    private val tracker: Tracker,
    private val moduleAdapter: LoginModuleAdapter,
    private val backgroundDispatcher: CoroutineContext
) : ViewModel() {

    enum class EmailAddressError {
        MISSING,
        INVALID
    }

    /**
     * Read by validateEmail. Until it is set, a bare local part counts as invalid.
     */
    private var isWebDeBrand = false
    private var source = Source.INSTALL

    val progressBarVisibilityLiveData = MutableLiveData<Boolean>()
    val setMultiFactorIntentLiveData = MutableLiveData<Event<Int>>()
    val startAuthCodeGrantFlowErrorLiveData = MutableLiveData<Event<AuthorizationCodeGrantException>>()
    /**
     * Holds either the setup error already mapped by the module adapter or the generic
     * AccountSetupException from startLoginRedirect.
     */
    val accountSetupExceptionLiveData = MutableLiveData<Event<Exception>>()
    val loginButtonEnableLiveData = MutableLiveData<Boolean>()
    val emailAddressInvalidLiveData = MutableLiveData<EmailAddressError?>()
    val passwordMissingLiveData = MutableLiveData<Boolean>()
    private val loginSuccessfulLiveData = MutableLiveData<Event<String>>()

    val applicationId: String
        get() = moduleAdapter.applicationId

    /** Carries the uuid of the account that was set up. */
    fun isLoginSuccessfulLiveData(): LiveData<Event<String>> = loginSuccessfulLiveData

    /** WEB.DE users may sign in with the local part only. */
    fun setWebDeBrand(isWebDeBrand: Boolean) {
        this.isWebDeBrand = isWebDeBrand
    }

    fun setSource(source: Source) {
        this.source = source
    }

    /**
     * The label is the lowercase source name, so SETTINGS gives "settings".
     */
    fun callTrackerWithSourceLabel(trackerSection: TrackerSection) {
        tracker.callAccountIndependentTracker(trackerSection, source.name.lowercase())
    }

    fun areUsersLoggedIn(): Boolean = moduleAdapter.accountListSize() > 0

    fun isGermanUser(): Boolean = moduleAdapter.isGermanUser

    fun isAddAccount(): Boolean = moduleAdapter.isAddAccount

    /** Clears the field errors as soon as the field has text; the button needs both fields. */
    fun onEmailTextChanged(email: String, password: String) {
        // The email error is cleared only while one is shown, so typing posts no needless updates.
        // A field that turns empty again gets no error until the next login.
        if (email.isNotBlank() && emailAddressInvalidLiveData.value != null) {
            emailAddressInvalidLiveData.value = null
        }
        if (password.isNotEmpty() && passwordMissingLiveData.value == true) {
            passwordMissingLiveData.value = false
        }
        // Whitespace-only addresses keep the button off: "  " with password "x" gives false.
        loginButtonEnableLiveData.value = email.isNotBlank() && password.isNotEmpty()
    }

    fun login(email: String, password: String) {
        val trimmedEmail = email.trim()
        val emailError = validateEmail(trimmedEmail)
        emailAddressInvalidLiveData.value = emailError
        // Both field errors are posted before returning, so an empty address and an empty password
        // are shown together.
        passwordMissingLiveData.value = password.isEmpty()
        if (emailError != null || password.isEmpty()) return

        runAccountSetup { moduleAdapter.createAutomaticAccountSetup(trimmedEmail, password) }
    }

    /** Finishes the sign-in after the browser redirected back with an authorization code. */
    fun loginAfterAuthCodeGrantFlow(uri: Uri) {
        // The redirect has arrived, so the alias that receives it is switched off again.
        setMultiFactorIntentLiveData.value = Event(PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
        runAccountSetup { moduleAdapter.startAuthCodeGrantFlow(uri) }
    }

    fun startLoginRedirect(email: String, brand: String?, activity: Activity) {
        if (brand == null) {
            accountSetupExceptionLiveData.value =
                Event(AccountSetupException(AccountSetupException.ErrorType.TYPE_GENERIC_ERROR))
            return
        }
        // Trimmed, as the password sign-in takes it.
        moduleAdapter.startLoginRedirect(email.trim(), brand, activity)
    }

    /**
     * "" is MISSING. With WEB.DE on, "max" passes, but "max@" still has to match the pattern and
     * is INVALID. Without WEB.DE, "max" is INVALID.
     */
    private fun validateEmail(email: String): EmailAddressError? = when {
        email.isEmpty() -> EmailAddressError.MISSING
        isWebDeBrand && !email.contains("@") -> null
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> EmailAddressError.INVALID
        else -> null
    }

    private fun runAccountSetup(setup: suspend () -> String) {
        // Ignores a second setup while one is running, such as a double tap on the login button.
        if (progressBarVisibilityLiveData.value == true) return
        progressBarVisibilityLiveData.value = true
        viewModelScope.launch {
            try {
                // setup returns the uuid of the account it created.
                val accountUuid = withContext(backgroundDispatcher) { setup() }
                loginSuccessfulLiveData.value = Event(accountUuid)
            } catch (exception: AuthorizationCodeGrantException) {
                Timber.w(exception, "Authorization code grant failed")
                startAuthCodeGrantFlowErrorLiveData.value = Event(exception)
            } catch (exception: Exception) {
                Timber.w(exception, "Account setup failed")
                accountSetupExceptionLiveData.value = Event(moduleAdapter.mapAccountSetupException(exception))
            } finally {
                // Runs on success, failure and cancellation, so the guard above opens again.
                progressBarVisibilityLiveData.value = false
            }
        }
    }
}
