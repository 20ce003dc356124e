/*
 * Runs one re-login of an OAuth2 account and reports the outcome as a ChangePasswordStatus. The
 * constructor used picks the path: an AuthorizationCodeContainer leads to a code sign-in followed
 * by an identity check, and a password leads to a sign-in by login name. Injection runs in init,
 * so the lateinit fields are set before doCommand can be called. On success, the account's
 * failed-login flag is cleared and saved.
 */
package com.meltarix.portal.authentication.login

import android.content.Context
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import java.net.URISyntaxException
import javax.inject.Inject
import timber.log.Timber

/**
 * Signs an OAuth2 account in again, with a new password or with the code of an authorization code
 * grant, and maps the failures to a status instead of throwing.
 */
class ChangeOAuthPasswordCommand private constructor(
    private val account: AccountInterfaceJava,
    private val password: String?,
    private val authorizationCodeContainer: AuthorizationCodeContainer?
) : Command<ChangePasswordStatus> {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var loginController: OAuth2LoginController

    @Inject
    lateinit var moduleAdapter: AuthenticationModuleAdapter

    @Inject
    lateinit var preferences: PreferencesInterface

    /**
     * Password path: the code container stays null, which makes doCommand choose the password
     * login.
     */
    constructor(account: AccountInterfaceJava, password: String) : this(account, password, null)

    /**
     * Code path: the password stays null, and doCommand checks for the container first.
     */
    constructor(account: AccountInterfaceJava, authorizationCodeContainer: AuthorizationCodeContainer) :
            this(account, null, authorizationCodeContainer)

    init {
        // Must run before any lateinit field is read; if it is skipped, doCommand's first use of
        // moduleAdapter throws UninitializedPropertyAccessException.
        AuthenticationModule.authenticationComponent.inject(this)
    }

    override fun doCommand(): ChangePasswordStatus {
        moduleAdapter.addBreadCrumb("Start change password", "login")
        return try {
            if (authorizationCodeContainer != null) {
                loginController.login(account, authorizationCodeContainer)
                // In the browser someone else may have signed in: a login that is not the account's is given back.
                try {
                    moduleAdapter.verifyCorrectIdentity(account)
                } catch (e: AutomaticAccountSetupException) {
                    // The refresh token just obtained is removed before rethrowing, so the account
                    // keeps no token from a sign-in that failed the identity check; the outer
                    // catch then maps the error to a status.
                    loginController.deleteRefreshToken(account)
                    throw e
                }
            } else {
                // A null password is sent as the empty string; the login name comes from the
                // account itself.
                loginController.login(account, account.loginName, password.orEmpty())
            }
            // Signed in again: the account may log in and notify once more.
            account.setLastLoginFailed(false)
            // Saving after clearing the flag stores the change; without this step, the stored
            // preferences would still hold the failed state.
            account.save(preferences)
            ChangePasswordStatus.CHANGE_SUCCESSFUL
        } catch (e: AutomaticAccountSetupException) {
            Timber.e(e, "Could not change password")
            // A setup error carries a type code, and toStatus picks the status from it.
            toStatus(e.errorType)
        } catch (e: URISyntaxException) {
            Timber.e(e, "Could not change password")
            // Caught separately and always reported as CHANGE_ERROR, since it has no error type to
            // map.
            ChangePasswordStatus.CHANGE_ERROR
        }
    }

    private fun toStatus(errorType: Int): ChangePasswordStatus {
        // A locked user and a blocked IP both map to CHANGE_ACCOUNT_LOCKED, and any code not
        // listed falls to CHANGE_ERROR; AUTH_GRANT_ERROR is never produced here.
        return when (errorType) {
            AutomaticAccountSetupException.TYPE_WRONG_CREDENTIALS -> ChangePasswordStatus.WRONG_CREDENTIALS
            AutomaticAccountSetupException.TYPE_USER_LOCKED,
            AutomaticAccountSetupException.TYPE_IP_BLOCKED -> ChangePasswordStatus.CHANGE_ACCOUNT_LOCKED
            AutomaticAccountSetupException.TYPE_USE_AUTHORIZATION_CODE_GRANT -> ChangePasswordStatus.USE_AUTH_CODE_GRANT
            else -> ChangePasswordStatus.CHANGE_ERROR
        }
    }
}
