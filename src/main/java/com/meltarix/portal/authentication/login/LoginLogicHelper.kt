/*
 * Gets a legacy login token for an account. It maps the account's integer brand to an AccountBrand
 * and passes it, with the credentials, to the token authenticator from the authentication
 * component. The mobile-token prefix is stripped from the result, and a null result is passed
 * through.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.legacy.LegacyTokenAuthenticator
import java.io.IOException

object LoginLogicHelper {
    private fun createToken(authenticator: LegacyTokenAuthenticator, email: String, password: String, brand: AccountBrand): String? {
        // Every occurrence of the prefix is removed, not only a leading one, so
        // "urn:password:mobiletoken:abc" becomes "abc".
        return authenticator.authenticate(brand, email, password)?.replace("urn:password:mobiletoken:", "")
    }

    @Throws(IOException::class)
    fun createToken(account: AccountInterfaceJava, email: String, password: String): String? {
        val intBrand = account.brand
        val brand = AccountBrand.getFromInt(intBrand)
        return createToken(
                AuthenticationModule
                        .authenticationComponent
                        .provideTokenAuthenticatorProvider()
                        .provideTokenAuthenticator(),
                email, password, brand
        )
    }
}
