/*
 * Contract for creating a mail account either from a password or from an authorization code grant,
 * using a provider chosen by the caller. Both overloads return the new account and signal failure
 * through AutomaticAccountSetupException.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.legacy.setup.Provider
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer

interface AccountSetUpInterface {
    @Throws(AutomaticAccountSetupException::class)
    fun setUpAccount(username: String, password: String, provider: Provider): AccountInterfaceJava

    @Throws(AutomaticAccountSetupException::class)
    fun setUpAccount(
        username: String,
        authorizationCodeContainer: AuthorizationCodeContainer,
        provider: Provider
    ): AccountInterfaceJava
}
