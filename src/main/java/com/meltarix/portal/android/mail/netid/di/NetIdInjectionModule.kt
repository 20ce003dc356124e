/*
 * Dagger module whose provider methods return the objects held by the module instance, a newly
 * built CustomTabsLauncher and the tracker taken from TrackingModule's component. @Reusable lets
 * Dagger keep and reuse a provided instance, but it does not promise a single instance. The module
 * must be constructed with its three values before the component is built.
 */
package com.meltarix.portal.android.mail.netid.di

import android.content.Context
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingModule
import dagger.Module
import dagger.Provides
import dagger.Reusable
import okhttp3.OkHttpClient

/**
 * Hands the app context, the app's HTTP client and the host's adapter, built outside the graph,
 * into it. The tracker is the tracking module's.
 */
@Module
class NetIdInjectionModule(
    private val appContext: Context,
    private val okHttpClient: OkHttpClient,
    private val netIdModuleAdapter: NetIdModuleAdapter
) {

    @Provides
    @Reusable
    fun provideAppContext(): Context {
        return appContext
    }

    @Provides
    @Reusable
    fun provideOkHttpClient(): OkHttpClient {
        return okHttpClient
    }

    @Provides
    @Reusable
    fun provideNetIdModuleAdapter(): NetIdModuleAdapter {
        return netIdModuleAdapter
    }

    @Provides
    @Reusable
    fun provideCustomTabsLauncher(): CustomTabsLauncher {
        // Each call builds a new launcher, so two injections can get different launchers unless
        // Dagger reuses one.
        return CustomTabsLauncher()
    }

    @Provides
    @Reusable
    fun provideTracker(): Tracker {
        // This is read from TrackingModule each time this method runs, so TrackingModule's
        // component has to be available by then.
        return TrackingModule.trackingComponent.tracker
    }
}
