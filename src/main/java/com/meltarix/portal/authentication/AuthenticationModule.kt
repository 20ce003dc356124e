/*
 * Holds the one authentication injection component, built from the app context, the adapter, two
 * HTTP clients and preferences access. init must run before anything reads the component, and
 * calling it again replaces it.
 */
package com.meltarix.portal.authentication

import android.content.Context

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.di.AuthenticationInjectionComponent
import com.meltarix.portal.authentication.di.AuthenticationInjectionModule
import com.meltarix.portal.authentication.di.DaggerAuthenticationInjectionComponent

import okhttp3.OkHttpClient

object AuthenticationModule {

    /**
     * Because this is lateinit, reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authenticationComponent: AuthenticationInjectionComponent

    fun init(
            appContext: Context,
            moduleAdapter: AuthenticationModuleAdapter,
            okHttpClient: OkHttpClient,
            nonRedirectOkHttpClient: OkHttpClient,
            preferencesInterface: PreferencesInterface
    ) {
        // One module instance carries every init argument into the generated builder.
        authenticationComponent = DaggerAuthenticationInjectionComponent.builder().authenticationInjectionModule(
                AuthenticationInjectionModule(
                        appContext,
                        moduleAdapter,
                        okHttpClient,
                        nonRedirectOkHttpClient,
                        preferencesInterface
                )
        ).build()
    }
}
