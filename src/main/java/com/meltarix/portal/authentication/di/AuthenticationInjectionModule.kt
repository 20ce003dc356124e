/*
 * Dagger module that feeds the authentication graph. It supplies objects handed to its constructor
 * (context, adapter, two HTTP clients, preferences) and objects fetched from the account and
 * tracking modules' own components. Constructor values are returned as they are, under
 * @AuthenticationScope. AccountProviderDetector is assembled from the context each time it is
 * requested. Two methods bind concrete classes to interfaces, so consumers can ask for
 * AuthorizationCodeGrantHandler or AccountSetUpInterface.
 */
package com.meltarix.portal.authentication.di

import android.content.Context
import android.net.ConnectivityManager
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.AuthenticationScope
import com.meltarix.portal.authentication.login.AccountSetUpInterface
import com.meltarix.portal.authentication.login.RestAccountSetUpController
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandlerImpl
import com.meltarix.portal.authentication.setup.AccountProviderDetector
import com.meltarix.portal.authentication.setup.MxLookupExecutor
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
class AuthenticationInjectionModule(
    private val appContext: Context,
    private val moduleAdapter: AuthenticationModuleAdapter,
    private val okHttpClient: OkHttpClient,
    private val nonRedirectOkHttpClient: OkHttpClient,
    private val preferencesInterface: PreferencesInterface
) {
    @AuthenticationScope
    @Provides
    fun providePreferencesInterface() = preferencesInterface

    @AuthenticationScope
    @Provides
    fun provideAppContext() = appContext

    @AuthenticationScope
    @Provides
    fun provideModuleAdapter() = moduleAdapter

    @AuthenticationScope
    @Provides
    fun provideOkHttpClient() = okHttpClient

    @AuthenticationScope
    @Provides
    fun provideNonRedirectOkHttpClient() = nonRedirectOkHttpClient

    /**
     * Reads from the account module's static component, so that component must exist before this
     * binding is first resolved. The scope then keeps the first result for the lifetime of this
     * component.
     */
    @AuthenticationScope
    @Provides
    fun provideAccountManager(): AccountManager {
        return AccountModule.getAccountComponent().provideAccountManager()
    }

    @AuthenticationScope
    @Provides
    fun provideDataStoreProvider(): DataStoreProvider {
        return AccountModule.getAccountComponent().provideDataStoreProvider()
    }

    /**
     * Unscoped, so every injection builds a new detector with its own MxLookupExecutor. The brand
     * is derived from the app's package name.
     */
    @Provides
    fun provideAccountProviderDetector(context: Context, authenticationModuleAdapter: AuthenticationModuleAdapter): AccountProviderDetector {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val resources = context.resources
        val mxLookupExecutor = MxLookupExecutor(connectivityManager)
        val appBrand = BrandHelper.detectBrand(context.packageName)
        return AccountProviderDetector(resources, mxLookupExecutor, authenticationModuleAdapter, appBrand)
    }

    /**
     * Unscoped: the tracker is read from the tracking module's component on each request.
     */
    @Provides
    fun provideTracker(): Tracker {
        return TrackingModule.trackingComponent.tracker
    }

    /**
     * Dagger must be able to build the concrete class itself. Scoping the interface binding makes
     * all consumers share one handler.
     */
    @AuthenticationScope
    @Provides
    fun provideAuthorizationCodeGrantHandler(authorizationCodeGrantHandlerImpl: AuthorizationCodeGrantHandlerImpl): AuthorizationCodeGrantHandler {
        return authorizationCodeGrantHandlerImpl
    }

    /**
     * Binds the interface to RestAccountSetUpController; the commands in this package inject the
     * concrete class directly instead.
     */
    @Provides
    fun providesAccountSetUpInterface(restAccountSetUpController: RestAccountSetUpController):
            AccountSetUpInterface {
        return restAccountSetUpController
    }
}
