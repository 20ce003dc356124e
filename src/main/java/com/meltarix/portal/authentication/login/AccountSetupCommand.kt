/*
 * Command that sets up a new mail account from a login name and password. Its init block fills the
 * injected fields, so the authentication component must exist before construction. doCommand
 * rejects logins already in preferences and detects the provider from the login's domain. It then
 * delegates setup to the REST controller and reports success to the module adapter. An
 * AutomaticAccountSetupException is reported as an event with its error type, logged and rethrown.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.authentication.legacy.setup.Provider
import com.meltarix.portal.authentication.setup.AccountProviderDetector
import javax.inject.Inject
import timber.log.Timber

class AccountSetupCommand(private val login: LoginName, private val password: String)
    : Command<AccountInterfaceJava> {
    @Inject
    internal lateinit var accountSetUpInterface: RestAccountSetUpController
    @Inject
    lateinit var accountProviderDetector: AccountProviderDetector
    @Inject
    lateinit var authenticationModuleAdapter: AuthenticationModuleAdapter
    @Inject
    lateinit var preferences: PreferencesInterface

    init {
        AuthenticationModule.authenticationComponent.inject(this)
    }

    override fun doCommand(): AccountInterfaceJava {
        try {
            // A non-null result means an account with this name already exists. That fails with
            // TYPE_ACCOUNT_ALREADY_EXISTS (5) before any provider lookup or network call.
            val accountByName = preferences.getAccountByName(login.value, null)
            val provider: Provider?

            if (accountByName != null) {
                throw AutomaticAccountSetupException(AutomaticAccountSetupException.TYPE_ACCOUNT_ALREADY_EXISTS)
            }
            authenticationModuleAdapter.addBreadCrumb("Start login process", "login")
            provider = accountProviderDetector.findProviderForDomain(login.domain)

            val accountInterfaceJava = accountSetUpInterface.setUpAccount(login.value, password, provider)
            authenticationModuleAdapter.onCompleteCommand(accountInterfaceJava)
            return accountInterfaceJava
        } catch (ex: AutomaticAccountSetupException) {
            authenticationModuleAdapter.sendEvent(
                    AuthAppMonEvents.ACCOUNT_SETUP_FAILED,
                    Integer.toString(ex.errorType))
            Timber.e(ex, "Could not auto setup account")
            throw ex
        }

    }

    companion object {
        const val WEB_DE = "@web.de"
    }
}
