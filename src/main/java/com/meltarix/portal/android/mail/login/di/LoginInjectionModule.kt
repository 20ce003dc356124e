package com.meltarix.portal.android.mail.login.di

import android.content.Context
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import dagger.Module
import dagger.Provides
import dagger.Reusable

/**
 * Hands the app context and the host's adapter, built outside the graph, into it.
 */
@Module
class LoginInjectionModule(
    private val appContext: Context,
    private val loginModuleAdapter: LoginModuleAdapter
) {

    @Provides
    @Reusable
    fun provideAppContext(): Context {
        return appContext
    }

    @Provides
    @Reusable
    fun provideLoginModuleAdapter(): LoginModuleAdapter {
        return loginModuleAdapter
    }
}
