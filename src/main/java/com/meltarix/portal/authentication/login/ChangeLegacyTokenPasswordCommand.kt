/*
 * Command that applies a new password to an existing account by logging in again through
 * LegacyLoginController with the account's login name. It reports the outcome as a
 * ChangePasswordStatus rather than throwing for the two caught exception types.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.AuthenticationModule
import javax.inject.Inject
import timber.log.Timber
import java.net.URISyntaxException

class ChangeLegacyTokenPasswordCommand(private var account: AccountInterfaceJava, private var password: String) : Command<ChangePasswordStatus> {

    @Inject
    internal lateinit var loginController: LegacyLoginController

    init {
        AuthenticationModule.authenticationComponent.inject(this)
    }

    override fun doCommand(): ChangePasswordStatus {
        // Starts as success and is replaced only inside a catch, so a login that returns normally
        // yields CHANGE_SUCCESSFUL.
        var status = ChangePasswordStatus.CHANGE_SUCCESSFUL
        try {
            loginController.login(account, account.loginName, password)
        } catch (e: URISyntaxException) {
            // A malformed URI is logged and reported as CHANGE_ERROR rather than thrown.
            Timber.e(e, "Could not change password")
            status = ChangePasswordStatus.CHANGE_ERROR
        } catch (e: LoginException) {
            Timber.e(e, "Error setting up account.")

            // reason 20: wrong credentials, reason 21: account is locked
            status = when (e.reason) {
                // Any other reason falls to CHANGE_ERROR. Exception types other than the two
                // caught here propagate out of doCommand.
                20 -> ChangePasswordStatus.WRONG_CREDENTIALS
                21 -> ChangePasswordStatus.CHANGE_ACCOUNT_LOCKED
                else -> ChangePasswordStatus.CHANGE_ERROR
            }
        }

        return status
    }
}
