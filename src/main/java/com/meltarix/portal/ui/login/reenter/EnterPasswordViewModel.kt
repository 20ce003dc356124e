/*
 * Runs the screen where a user re-enters credentials for an existing account, and reports every
 * outcome to the UI only through LiveData, mostly as one-shot Event values posted with postValue
 * so background coroutines can publish them. A login either sends a typed password through a
 * command picked by the account's authentication method, or completes an authorization-code-grant
 * redirect. Both paths end in handleChangePasswordResponse, which maps the returned
 * ChangePasswordStatus to navigation, a snackbar or a new grant request. loadAccount, or setting
 * account directly, has to come first: login, removal, notification and tracking calls skip their
 * work while account or accountId is null.
 */
package com.meltarix.portal.ui.login.reenter

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.account.data.AuthenticationMethod
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.login.ChangePasswordCommandProvider
import com.meltarix.portal.authentication.login.ChangePasswordStatus
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Type
import com.meltarix.portal.ui.login.PasswordChangeSnackBarEvent
import com.meltarix.portal.util.viewmodel.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import timber.log.Timber

class EnterPasswordViewModel(
    private val preferences: Preferences,
    private val authorizationCodeGrantHandler: AuthorizationCodeGrantHandler,
    private val mailRefresherProvider: MailRefresherProvider,
    private val changePasswordCommandProvider: ChangePasswordCommandProvider,
    private val backgroundDispatcher: CoroutineContext,
    private val enterPasswordNotificationManager: EnterPasswordNotificationManager,
    private val tracker: Tracker,
    private val accountRemover: AccountRemover,
    private val crashManager: CrashManager
) : ViewModel() {

    /**
     * Setting a non-null account also posts its email to accountEmail before the field is stored.
     * Setting null leaves the last posted email in place.
     */
    var account: Account? = null
        set(value) {
            if (value != null) {
                accountEmail.postValue(value.email)
            }
            field = value
        }

    /**
     * Only loadAccount sets this, so an account found through an auth-grant redirect does not
     * enable callTracker.
     */
    private var accountId: Long? = null

    /**
     * Events carry PROGRESS_SHOW or PROGRESS_HIDE from the companion object.
     */
    val loginProgress = MutableLiveData<Event<String>>()
    val removeAccountProgress = MutableLiveData<Event<String>>()
    val showSnackBar = MutableLiveData<Event<PasswordChangeSnackBarEvent>>()
    val startHostActivity = MutableLiveData<Event<Long>>()
    val startAuthGrant = MutableLiveData<Event<Account>>()
    /**
     * Carries ENABLE_INTENT_FILTER or DISABLE_INTENT_FILTER. The filter is enabled just before a
     * grant is started and disabled as soon as a redirect has been parsed.
     */
    val intentFilterEvent = MutableLiveData<Event<String>>()
    val finishActivityEvent = MutableLiveData<Event<Any>>()

    val accountEmail = MutableLiveData<String>()

    fun triggerAuthGrantLogin(uri: Uri) {
        // A redirect with a non-matching scheme is rejected at once, on the caller's thread, with
        // an AUTH_GRANT_ERROR snackbar.
        if (authorizationCodeGrantHandler.isSchemeMatches(uri.scheme)) {
            viewModelScope.launch(backgroundDispatcher) {
                try {
                    val container = authorizationCodeGrantHandler.parseRedirect(uri)
                    // The loaded account is replaced by the one whose name matches the redirect's
                    // login name, so a redirect decides which account this model works on. If no
                    // name matches, account becomes null.
                    account = preferences.getAccountByName(container.loginName.value, null)
                    intentFilterEvent.postValue(Event(DISABLE_INTENT_FILTER))
                    loginProgress.postValue(Event(PROGRESS_SHOW))
                    if (account != null) {
                        // Unlike the password path, this OAuth command is built from the parsed
                        // grant container.
                        val response = changePasswordCommandProvider.provideOAuthCommand(
                            account!!,
                            container
                        ).doCommand()
                        handleChangePasswordResponse(response)
                    } else {
                        Timber.e("Could not find matching account for %s", container.loginName.value)
                        loginProgress.postValue(Event(PROGRESS_HIDE))
                        showSnackBar.postValue(
                            Event(
                                PasswordChangeSnackBarEvent(
                                    ChangePasswordStatus.AUTH_GRANT_ERROR,
                                    -2
                                )
                            )
                        )
                    }
                } catch (ex: AuthorizationCodeGrantException) {
                    // Only AuthorizationCodeGrantException is caught here. It is reported like the
                    // missing-account case, but with the exception attached to the snackbar event.
                    Timber.e(ex, "Exception while parsing redirect.")
                    showSnackBar.postValue(
                        Event(
                            PasswordChangeSnackBarEvent(
                                ChangePasswordStatus.AUTH_GRANT_ERROR,
                                -2,
                                ex
                            )
                        )
                    )
                }
            }
        } else {
            Timber.e("Uri scheme does not match")
            showSnackBar.postValue(
                Event(
                    PasswordChangeSnackBarEvent(
                        ChangePasswordStatus.AUTH_GRANT_ERROR,
                        -2
                    )
                )
            )
        }
    }

    fun triggerPasswordLogin(password: String) {
        loginProgress.postValue(Event(PROGRESS_SHOW))
        viewModelScope.launch(backgroundDispatcher) {
            // When no account is loaded, the coroutine does nothing.
            account?.let { existingAccount ->
                try {
                    // OAUTH2 accounts send the password through the OAuth command, and every other
                    // method uses the legacy token command. Both return a ChangePasswordStatus.
                    val response = if (existingAccount.authenticationMethod == AuthenticationMethod.OAUTH2) {
                        val container =
                            changePasswordCommandProvider.provideOAuthCommand(existingAccount, password)
                        container.doCommand()
                    } else {
                        val container =
                            changePasswordCommandProvider.provideLegacyTokenCommand(
                                existingAccount,
                                password
                            )
                        container.doCommand()
                    }
                    handleChangePasswordResponse(response)
                } catch (e: Exception) {
                    // A failed command is logged and reported as a change error.
                    Timber.e(e, "Error while changing the password, should not happen")
                    // Any exception from building or running either command is routed through the
                    // same mapping, so it hides progress and shows a snackbar.
                    handleChangePasswordResponse(ChangePasswordStatus.CHANGE_ERROR)
                }
            }
        }
    }

    /**
     * The id is stored before the lookup, so tracking keeps working even when the account is
     * missing. A missing account ends the screen through finishActivityEvent.
     */
    fun loadAccount(accountId: Long) {
        this.accountId = accountId

        account = preferences.getAccount(accountId)

        if (account == null) {
            finishActivityEvent.postValue(Event(Any()))
        }
    }

    private fun handleChangePasswordResponse(result: ChangePasswordStatus) {
        // Progress is hidden first for every status, including those that fall through to the else
        // branch.
        loginProgress.postValue(Event(PROGRESS_HIDE))
        when (result) {
            ChangePasswordStatus.CHANGE_SUCCESSFUL -> {
                account?.let {
                    // For example, CHANGE_SUCCESSFUL for account id 7 posts startHostActivity with
                    // 7, then calls refresh on a refresher built for id 7 with
                    // Folder.InvalidFolder.
                    startHostActivity.postValue(Event(it.id))
                    val mailRefresher = mailRefresherProvider.getRefresher(
                        it.id,
                        Folder.InvalidFolder,
                        4,
                        false,
                        false
                    )
                    mailRefresher.refresh()
                }
            }
            ChangePasswordStatus.CHANGE_ERROR,
            ChangePasswordStatus.WRONG_CREDENTIALS -> {
                showSnackBar.postValue(Event(PasswordChangeSnackBarEvent(result)))
            }
            // The login must go through a code grant instead. The intent filter is enabled before
            // startAuthGrant, so the screen can receive the redirect that triggerAuthGrantLogin
            // handles.
            ChangePasswordStatus.USE_AUTH_CODE_GRANT -> {
                account?.let {
                    intentFilterEvent.postValue(Event(ENABLE_INTENT_FILTER))
                    startAuthGrant.postValue(Event(it))
                }
            }
            ChangePasswordStatus.CHANGE_ACCOUNT_LOCKED -> {
                showSnackBar.postValue(
                    Event(
                        PasswordChangeSnackBarEvent(ChangePasswordStatus.CHANGE_ACCOUNT_LOCKED)
                    )
                )
            }
            ChangePasswordStatus.AUTH_GRANT_ERROR -> {
                showSnackBar.postValue(
                    Event(
                        PasswordChangeSnackBarEvent(ChangePasswordStatus.AUTH_GRANT_ERROR)
                    )
                )
            }

            else -> {
                // Nothing to do here
            }
        }
    }

    /**
     * When an account is loaded, a breadcrumb is recorded before removal by uuid, and the
     * hide-progress event follows the removal. finishActivityEvent is posted in every case, even
     * with no account loaded.
     */
    fun removeAccount() {
        removeAccountProgress.postValue(Event(PROGRESS_SHOW))
        viewModelScope.launch(backgroundDispatcher) {
            account?.let {
                crashManager.addBreadcrumb(
                    GenericBreadcrumb(
                        message = "Remove account and login again: Initiate remove account",
                        type = Type.USER,
                        category = "AMAIL-32406"
                    )
                )
                accountRemover.removeAccount(it.uuid)
                removeAccountProgress.postValue(Event(PROGRESS_HIDE))
            }

            finishActivityEvent.postValue(Event(Any()))
        }
    }

    /**
     * Builds the URI that the screen opens to start the grant. The resulting redirect comes back
     * through triggerAuthGrantLogin.
     */
    fun getAuthGrantUri(loginName: LoginName, brand: String): Uri {
        return authorizationCodeGrantHandler.startAuthorizationCodeGrant(loginName, brand)
    }

    fun cancelNotification() {
        // When no account is loaded, nothing is cancelled.
        account?.let { enterPasswordNotificationManager.cancelNotification(it) }
    }

    /**
     * Keyed on accountId rather than account. A null label selects the tracker overload without a
     * label.
     */
    fun callTracker(trackerSection: HostTrackerSection, label: String? = null) {
        accountId?.let {
            if (label == null) {
                tracker.callTracker(it, trackerSection)
            } else {
                tracker.callTracker(it, trackerSection, label)
            }
        }
    }

    companion object {
        const val PROGRESS_SHOW = "progress_show"
        const val PROGRESS_HIDE = "progress_hide"

        const val ENABLE_INTENT_FILTER = "enable_intent_filter"
        const val DISABLE_INTENT_FILTER = "disable_intent_filter"
    }
}
