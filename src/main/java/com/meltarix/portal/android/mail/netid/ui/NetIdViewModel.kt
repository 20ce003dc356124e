/*
 * Drives the netID flow. Init picks between an error redirect, an immediate login and the account
 * picker. onAccountSelected shows the loading state and does the background work on the IO
 * dispatcher. It waits out the minimum loading time, then either publishes a shared login URL in
 * the state or sends a Redirect side effect. Failures map to a NetIdError, are tracked, and go
 * back to the partner as an OAuth error redirect. The state flow and the side-effect channel are
 * the activity's only inputs. requestUri is set once and read by every later step.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder
import com.meltarix.portal.android.mail.netid.network.QueryParser
import com.meltarix.portal.android.mail.netid.network.api.NetIdNetworkExecutor
import com.meltarix.portal.android.mail.netid.timing.LoginTimer
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Answers a netID authorization request with one of the app's accounts: the user picks the
 * account (or the only one is taken), the broker's follow URL of that account is run, and the
 * partner's redirect URI gets the outcome.
 */
class NetIdViewModel(
    private val moduleAdapter: NetIdModuleAdapter,
    private val textsProvider: NetIdTextsProvider,
    private val queryParser: QueryParser,
    private val followUriBuilder: FollowUriBuilder,
    private val netIdNetworkExecutor: NetIdNetworkExecutor,
    private val loginTimer: LoginTimer,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * This is null until init picks a screen. It stays null when init redirects away with an
     * error.
     */
    private val mutableState = MutableStateFlow<NetIdState?>(null)
    val state: StateFlow<NetIdState?> = mutableState.asStateFlow()

    /**
     * The buffered channel keeps events sent while the activity is not collecting. receiveAsFlow
     * hands each event to a single collector, so one Redirect is handled once.
     */
    private val sideEffectChannel = Channel<NetIdSideEffect>(Channel.BUFFERED)
    val sideEffects: Flow<NetIdSideEffect> = sideEffectChannel.receiveAsFlow()

    /**
     * Set by the first init. It guards against a repeated init and supplies the request to later
     * steps.
     */
    private var requestUri: Uri? = null

    /**
     * Runs once; a recreated activity keeps the flow where it is.
     */
    fun init(requestUri: Uri) {
        // A recreated activity calls init again. Returning here keeps the current state and any
        // running login.
        if (this.requestUri != null) {
            return
        }
        this.requestUri = requestUri
        val brand = moduleAdapter.netIdBrand
        // With the feature off, the accounts count as empty, so the flow ends in an
        // ACCOUNT_UNAVAILABLE redirect.
        val accounts = if (moduleAdapter.isNetIdFeatureEnabled) moduleAdapter.netIdAccounts else emptyList()
        when {
            // For example, with a brand set, two accounts show the picker, one account starts the
            // login at once without a picker, and none redirects with an error. A missing brand
            // redirects with an error whatever the accounts are.
            brand == null || accounts.isEmpty() -> redirectWithError(NetIdError.ACCOUNT_UNAVAILABLE)
            accounts.size == 1 -> onAccountSelected(accounts.first())
            else -> mutableState.value = NetIdState.AccountPickerScreen(
                brand,
                queryParser.getLoginType(requestUri),
                textsProvider.accountPickerTitle,
                accounts
            )
        }
    }

    fun onAccountSelected(account: NetIdAccount) {
        // This does nothing before init, or when the adapter no longer reports a brand.
        val requestUri = requestUri ?: return
        val brand = moduleAdapter.netIdBrand ?: return
        val loginType = queryParser.getLoginType(requestUri)
        // A request without redirect_uri gives an empty base here.
        val redirectUriBase = queryParser.getRedirectUri(requestUri).orEmpty()
        // The account label is the name, or the email when the name is null or empty.
        // sharedLoginUrl starts null and is filled only after a hard login resolves.
        val loadingState = NetIdState.LoadingScreenState(
            brand,
            loginType,
            account.name?.takeIf { it.isNotEmpty() } ?: account.email,
            textsProvider.getHeadline(loginType),
            textsProvider.getText(loginType),
            null,
            redirectUriBase
        )
        mutableState.value = loadingState
        // The timer starts as the loading screen appears, so the minimum loading time counts from
        // that moment.
        loginTimer.start()
        viewModelScope.launch {
            // The follow request blocks, so it runs on the IO dispatcher. runCatching turns every
            // exception thrown inside into a failed Result, including the missing-URL one.
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    val followUrl = followUriBuilder.build(account.uuid, requestUri)
                        ?: throw AccountUnavailableException("No netID follow URL for the account")
                    // A hard login asks for the password on the broker's own page.
                    if (loginType == LoginType.HARD_LOGIN) FollowResult.SharedLogin(followUrl)
                    else FollowResult.Redirected(netIdNetworkExecutor.follow(followUrl))
                }
            }
            // For example, if the work took 300 ms, remainingMillis(1000) is 700, so the screen
            // waits 700 ms more. After 1500 ms the value is 0 and the result applies at once.
            // Success and failure both wait.
            delay(loginTimer.remainingMillis(MIN_LOADING_MILLIS))
            result.onSuccess { followResult ->
                when (followResult) {
                    is FollowResult.SharedLogin -> mutableState.value = loadingState.copy(sharedLoginUrl = followResult.url)
                    is FollowResult.Redirected -> {
                        // The measured duration includes the delay above, so it is normally at
                        // least 1000 ms.
                        track(account, LOGIN_SUCCEEDED, "duration=" + loginTimer.elapsedMillis())
                        // On success the redirect target is the broker's Location value, not the
                        // request's redirect_uri.
                        sideEffectChannel.send(Redirect(true, null, followResult.redirectUri))
                    }
                }
            }.onFailure { throwable ->
                val error = when (throwable) {
                    is AccountUnavailableException -> NetIdError.ACCOUNT_UNAVAILABLE
                    is LoginException -> NetIdError.LOGIN_FAILED
                    else -> NetIdError.NETWORK_ERROR
                }
                // The tracked label reads, for example, error=login_failed, taken from the enum
                // name in lower case.
                track(account, LOGIN_FAILED, "error=" + error.name.lowercase())
                redirectWithError(error)
            }
        }
    }

    private fun track(account: NetIdAccount, section: TrackerSection, label: String) {
        tracker.callTracker(account.id, section, label)
    }

    /**
     * Sends the user back to the partner with the OAuth 2 error code of [error], and the request's
     * state when it had one.
     */
    private fun redirectWithError(error: NetIdError) {
        // Before init there is no request, so nothing is sent.
        val requestUri = requestUri ?: return
        // For example, a redirect_uri R with state s and LOGIN_FAILED becomes R with
        // error=login_required&state=s added to its query. Without a state, only the error is
        // added.
        val redirectUri = queryParser.getRedirectUri(requestUri)?.let { base ->
            Uri.parse(base).buildUpon().apply {
                appendQueryParameter(PARAM_ERROR, error.toOAuthErrorCode())
                requestUri.getQueryParameter(PARAM_STATE)?.let { appendQueryParameter(PARAM_STATE, it) }
            }.build().toString()
        }.orEmpty()
        // trySend needs no coroutine, which matters because init calls this directly. An empty URI
        // makes the activity just close.
        sideEffectChannel.trySend(Redirect(false, error, redirectUri))
    }

    /**
     * This maps each NetIdError to an OAuth 2 error code. A new NetIdError value needs its own
     * branch here.
     */
    private fun NetIdError.toOAuthErrorCode(): String = when (this) {
        NetIdError.ACCOUNT_UNAVAILABLE -> "access_denied"
        NetIdError.LOGIN_FAILED -> "login_required"
        NetIdError.NETWORK_ERROR -> "temporarily_unavailable"
    }

    /**
     * Outcome of the background step: either a URL where the user logs in, or the broker's
     * redirect target.
     */
    private sealed class FollowResult {
        class SharedLogin(val url: String) : FollowResult()
        class Redirected(val redirectUri: String) : FollowResult()
    }

    private companion object {
        /** The loading screen stays at least this long, so it does not flash. */
        const val MIN_LOADING_MILLIS = 1000L
        const val PARAM_ERROR = "error"
        const val PARAM_STATE = "state"
        /**
         * These are the tracker sections for the two outcomes. Each tracked event carries the
         * account id and a duration or error label.
         */
        val LOGIN_SUCCEEDED = TrackerSection("event.netid.login.succeeded")
        val LOGIN_FAILED = TrackerSection("event.netid.login.failed")
    }
}
