/*
 * Dagger component scoped to AuthenticationScope that builds its graph from
 * AuthenticationInjectionModule. The inject methods fill the @Inject lateinit fields of objects
 * created by hand, such as the commands that call inject from their own init blocks. The provide
 * methods hand module bindings to code outside the graph. Bindings scoped in the module live as
 * long as the component instance.
 */
package com.meltarix.portal.authentication.di

import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.AuthenticationScope
import com.meltarix.portal.authentication.authenticator.Authenticator
import com.meltarix.portal.authentication.legacy.TokenAuthenticatorProvider
import com.meltarix.portal.authentication.login.AccountSetUpInterface
import com.meltarix.portal.authentication.login.AccountSetupCommand
import com.meltarix.portal.authentication.login.AccountSetupWithAuthCodeCommand
import com.meltarix.portal.authentication.login.ChangeLegacyTokenPasswordCommand
import com.meltarix.portal.authentication.login.ChangeOAuthPasswordCommand
import com.meltarix.portal.authentication.login.InitializeContactSyncCommand
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import dagger.Component

@AuthenticationScope
@Component(modules = [AuthenticationInjectionModule::class])
interface AuthenticationInjectionComponent : AuthenticationComponent {

    /**
     * Dagger injects members by the declared parameter type, so each inject overload fills only
     * the fields of that exact class. A new command type needs its own overload here.
     */
    fun inject(authenticator: Authenticator)

    fun inject(accountSetupCommand: AccountSetupCommand)

    fun inject(initializeContactSyncCommand: InitializeContactSyncCommand)

    fun inject(changeLegacyTokenPasswordCommand: ChangeLegacyTokenPasswordCommand)

    fun inject(accountSetupWithAuthCodeCommand: AccountSetupWithAuthCodeCommand)

    fun inject(changeOAuthPasswordCommand: ChangeOAuthPasswordCommand)

    fun provideTokenAuthenticatorProvider(): TokenAuthenticatorProvider

    /**
     * Scoped in the module, so repeated calls on one component return the same handler.
     */
    fun provideAuthorizationCodeGrantHandler(): AuthorizationCodeGrantHandler

    fun provideAccountSetUpInterface(): AccountSetUpInterface

    fun provideModuleAdapter(): AuthenticationModuleAdapter
}
