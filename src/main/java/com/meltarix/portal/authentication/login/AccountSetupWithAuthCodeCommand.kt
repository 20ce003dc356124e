/*
 * Command that sets up a new mail account from an authorization code container instead of a
 * password, taking the login name from the container. Construction triggers injection from the
 * authentication component. doCommand follows the same order as the password flow: a duplicate
 * check in preferences, then a breadcrumb tagged with the login's domain, then provider detection
 * for that domain. Next comes setup through the REST controller with the whole container, and
 * finally notification of the adapter.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import com.meltarix.portal.authentication.setup.AccountProviderDetector
import javax.inject.Inject
import timber.log.Timber

class AccountSetupWithAuthCodeCommand(private val authorizationCodeContainer: AuthorizationCodeContainer) : Command<AccountInterfaceJava> {
    @Inject
    internal lateinit var accountSetUpInterface: RestAccountSetUpController
    @Inject
    lateinit var accountProviderDetector: AccountProviderDetector
    @Inject
    lateinit var moduleAdapter: AuthenticationModuleAdapter
    @Inject
    lateinit var preferences: PreferencesInterface

    init {
        AuthenticationModule.authenticationComponent.inject(this)
    }

    @Throws(CommandException::class)
    override fun doCommand(): AccountInterfaceJava {
        try {
            var accountJava: AccountInterfaceJava?
            if (preferences.getAccountByName(authorizationCodeContainer.loginName.value,
                            null) != null) {
                // An existing account with this login name ends the flow here, before the
                // breadcrumb. The catch below still reports and rethrows it.
                throw AutomaticAccountSetupException(AutomaticAccountSetupException.TYPE_ACCOUNT_ALREADY_EXISTS)
            }

            moduleAdapter.addBreadCrumb("Start login process", "login", mapOf("domain" to authorizationCodeContainer.loginName.domain))
            val provider = accountProviderDetector.findProviderForDomain(authorizationCodeContainer.loginName.domain)
            accountJava = accountSetUpInterface.setUpAccount(authorizationCodeContainer.loginName.value, authorizationCodeContainer, provider)

            moduleAdapter.onCompleteCommand(accountJava)
            return accountJava
        } catch (ex: AutomaticAccountSetupException) {
            // The failure is sent as ACCOUNT_SETUP_AUTH_CODE_FAILED with the numeric error type as
            // a string, for example "5" for a duplicate account. The exception then goes back to
            // the caller.
            moduleAdapter.sendEvent(AuthAppMonEvents.ACCOUNT_SETUP_AUTH_CODE_FAILED,
                    java.lang.Integer.toString(ex.errorType))
            Timber.e(ex, "Could not auto setup account")
            throw ex
        }

    }
}
