/*
 * Creates a new command on each call, passing the account and the password or code container
 * straight into the command's constructor; the OAuth command injects its own dependencies when it
 * is constructed.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import javax.inject.Inject

/**
 * Hands out the commands that sign an account in again after its password changed.
 */
class ChangePasswordCommandProvider @Inject constructor() {

    /**
     * The two overloads choose the OAuth path by argument type: a container gives the code
     * sign-in, and a String gives the password sign-in.
     */
    fun provideOAuthCommand(account: AccountInterfaceJava, authorizationCodeContainer: AuthorizationCodeContainer) =
        ChangeOAuthPasswordCommand(account, authorizationCodeContainer)

    fun provideOAuthCommand(account: AccountInterfaceJava, password: String) =
        ChangeOAuthPasswordCommand(account, password)

    fun provideLegacyTokenCommand(account: AccountInterfaceJava, password: String) =
        ChangeLegacyTokenPasswordCommand(account, password)
}
