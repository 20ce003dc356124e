/*
 * Holds one process-wide account component. init builds it with Dagger from the app context and
 * preferences, setAccountComponent replaces it directly, and getAccountComponent returns whichever
 * was stored last. One of the two setters must run before getAccountComponent, because reading the
 * lateinit field earlier throws UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.mail.account

import android.content.Context

import com.meltarix.portal.android.mail.account.di.AccountComponent
import com.meltarix.portal.android.mail.account.di.AccountInjectionComponent
import com.meltarix.portal.android.mail.account.di.AccountInjectionModule
import com.meltarix.portal.android.mail.account.di.DaggerAccountInjectionComponent
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface

object AccountModule {

    private lateinit var accountInjectionComponent: AccountComponent

    fun init(appContext: Context, preferencesInterface: PreferencesInterface) {
        val component: AccountInjectionComponent = DaggerAccountInjectionComponent.builder()
            .accountInjectionModule(AccountInjectionModule(appContext, preferencesInterface))
            .build()
        this.accountInjectionComponent = component
    }

    fun setAccountComponent(testAccountComponent: AccountComponent) {
        this.accountInjectionComponent = testAccountComponent
    }

    @JvmStatic
    fun getAccountComponent(): AccountComponent {
        return accountInjectionComponent
    }
}
