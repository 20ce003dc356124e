/*
 * Runs the after-login steps on backgroundDispatcher, once per view model: it tracks the showing,
 * downloads the configs, then syncs contacts, calendar and news push for the account. Each step
 * goes through runStep, so one failing step does not stop the others. Afterwards the helper counts
 * the showing and supplies the intent for the account's mails. finishedLiveData delivers that
 * intent as a one-shot event on the main thread.
 */
package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.tracking.LoginTrackerSections
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.util.viewmodel.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Runs the steps after a login: fresh remote configs, contact, calendar and news-push sync for the
 * new account. Then it hands over the screen showing the account's mails.
 */
class LoginWizardViewModel(
    private val tracker: Tracker,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val loginWizardHelper: LoginWizardHelper,
    private val context: Context,
    private val backgroundDispatcher: CoroutineContext
) : ViewModel() {

    val finishedLiveData = MutableLiveData<Event<Intent>>()
    private var started = false

    fun start(accountUuid: String, source: String) {
        // Guards against a second start, for example from a recreated activity that reuses this
        // view model.
        if (started) return
        started = true
        viewModelScope.launch {
            val hostIntent = withContext(backgroundDispatcher) {
                tracker.callTracker(loginModuleAdapter.getAccountId(accountUuid), LoginTrackerSections.PI_LOGIN_WIZARD_IS_SHOWN, source)
                runStep("configs") { loginModuleAdapter.downloadCocosConfigs() }
                runStep("contacts") { loginModuleAdapter.synchronizeContacts(accountUuid) }
                runStep("calendar") { loginModuleAdapter.synchronizeCalendar(accountUuid) }
                runStep("news push") { loginModuleAdapter.subscribeForNewsPush(accountUuid) }
                // The showing is counted only after all steps have been tried, right before the
                // host intent is fetched.
                loginWizardHelper.onWizardShown(accountUuid)
                loginWizardHelper.getHostActivityIntent(accountUuid)
            }
            finishedLiveData.value = Event(hostIntent)
        }
    }

    /** A failing step is logged and skipped; the account is usable without it. */
    private suspend fun runStep(name: String, step: suspend () -> Unit) {
        try {
            step()
        } catch (exception: Exception) {
            // The log line carries the step name and the package name.
            Timber.w(exception, "Login wizard step %s failed for %s", name, context.packageName)
        }
    }
}
