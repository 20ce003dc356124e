package com.meltarix.portal.android.mail.login.di

import android.content.Context
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import dagger.Module
import dagger.Provides
import dagger.Reusable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Hands the app context and the host's adapter, built outside the graph, into it. The tracker is
 * the host's, taken from its component when first needed.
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

    @Provides
    @Reusable
    fun provideCustomTabsLauncher(): CustomTabsLauncher {
        return CustomTabsLauncher()
    }

    @Provides
    fun provideTracker(): Tracker {
        return ComponentProvider.getApplicationComponent().tracker
    }

    @Provides
    fun provideBackgroundDispatcher(): CoroutineContext {
        return Dispatchers.IO
    }
}
