/*
 * Sends security push subscribe and unsubscribe requests for an account on background coroutines
 * and records a successful subscription in SecurityPushPreferences. Subscribing first asks the
 * preferences whether registration is due and launches nothing if it is not. Unsubscribing always
 * launches and does not change the stored registration data. In both paths, failures are sorted
 * the same way: network errors are only logged as warnings, while other errors are logged and
 * reported to the tracker with the account id.
 */
package com.meltarix.portal.android.securityverification.subscriber

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences
import com.meltarix.portal.android.securityverification.tracking.TrackerSections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.CoroutineContext

class SecurityPushSubscriber(
    private val backgroundDispatcher: CoroutineContext,
    private val securityVerificationModuleAdapter: SecurityVerificationModuleAdapter,
    private val securityPushPreferences: SecurityPushPreferences,
    private val tracker: Tracker
) : CoroutineScope {

    /**
     * The getter builds a new Job on every access, so each launch gets its own Job and the
     * launches share no common parent.
     */
    override val coroutineContext: CoroutineContext
        get() = backgroundDispatcher + Job()

    fun subscribeForSecurityPushes(accountUuid: String, accountId: Long) {
        // This check runs on the caller's thread before the coroutine starts.
        if (securityPushPreferences.needsToBeRegistered(accountUuid)) {
            launch {
                try {
                    val subscribed =
                        securityVerificationModuleAdapter.subscribeSecurityPushes(accountUuid)
                    // Only a true result stores the new expiry; false is turned into an exception
                    // so it takes the tracked error branch below.
                    if (subscribed) {
                        securityPushPreferences.saveRegisterData(accountUuid)
                    } else {
                        throw RuntimeException()
                    }
                } catch (e: Exception) {
                    // An IOException, or a RequestException whose innerException is an
                    // IOException, counts as a network error and is not tracked; anything else,
                    // including the RuntimeException thrown for a false result, is tracked as
                    // ERROR_SUBSCRIPTION.
                    when (e) {
                        is IOException ->
                            Timber.w(e, "Network error when subscribing for security pushes")
                        is RequestException ->
                            if (e.innerException is IOException) {
                                Timber.w(e, "Network error when subscribing for security pushes")
                            }
                            else {
                                Timber.e(e, "Exception when subscribing for security pushes")
                                tracker.callTracker(accountId, TrackerSections.ERROR_SUBSCRIPTION)
                            }
                        else -> {
                            Timber.e(e, "Exception when subscribing for security pushes")
                            tracker.callTracker(accountId, TrackerSections.ERROR_SUBSCRIPTION)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs without checking the preferences first, so the request is sent even if the account was
     * never subscribed.
     */
    fun unsubscribeForSecurityPushes(accountUuid: String, accountId: Long) {
        launch {
            try {
                val unsubscribed =
                    securityVerificationModuleAdapter.unsubscribeSecurityPushes(accountUuid)
                // A false result becomes an exception so it is logged and tracked as
                // ERROR_UNSUBSCRIPTION.
                if (!unsubscribed) {
                    throw RuntimeException()
                }
            } catch (e: Exception) {
                // Uses the same classification as subscribing: direct or wrapped IOExceptions only
                // produce a warning.
                when (e) {
                    is IOException ->
                        Timber.w(e, "Network error when unsubscribing for security pushes")
                    is RequestException ->
                        if (e.innerException is IOException) {
                            Timber.w(e, "Network error when unsubscribing for security pushes")
                        }
                        else {
                            Timber.e(e, "Exception when unsubscribing for security pushes")
                            tracker.callTracker(accountId, TrackerSections.ERROR_UNSUBSCRIPTION)
                        }
                    else ->  {
                        Timber.e(e, "Exception when unsubscribing for security pushes")
                        tracker.callTracker(accountId, TrackerSections.ERROR_UNSUBSCRIPTION)
                    }
                }
            }
        }
    }
}
