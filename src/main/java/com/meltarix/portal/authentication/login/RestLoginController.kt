/*
 * Declares how account setup signs an account in, either with username and password or with an
 * authorization-code container. Failures surface as AutomaticAccountSetupException or, for the
 * password variant, as IO, login or URI errors.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer

import java.io.IOException
import java.net.URISyntaxException

interface RestLoginController {
    @Throws(IOException::class, AutomaticAccountSetupException::class, LoginException::class, URISyntaxException::class)
     fun login(account: AccountInterfaceJava, username: String, password: String)

    @Throws(AutomaticAccountSetupException::class)
    fun login(account: AccountInterfaceJava, authorizationCodeContainer: AuthorizationCodeContainer)
}
