/*
 * Keeps the login module's Dagger component for the whole process; init builds it from the app
 * context and the host's adapter.
 */
package com.meltarix.portal.android.mail.login

import android.content.Context
import com.meltarix.portal.android.mail.login.di.DaggerLoginInjectionComponent
import com.meltarix.portal.android.mail.login.di.LoginInjectionComponent
import com.meltarix.portal.android.mail.login.di.LoginInjectionModule

object LoginModule {

    lateinit var loginComponent: LoginInjectionComponent
        private set

    fun init(appContext: Context, loginModuleAdapter: LoginModuleAdapter) {
        loginComponent = DaggerLoginInjectionComponent
            .builder()
            .loginInjectionModule(LoginInjectionModule(appContext, loginModuleAdapter))
            .build()
    }

    /**
     * Reading either before init throws UninitializedPropertyAccessException; a second init
     * replaces the component for later injections.
     */
    fun getLoginInjectionComponent(): LoginInjectionComponent = loginComponent
}
