/*
 * Builds the object graph for the NetId activity from a single NetIdInjectionModule. The builder
 * requires that module, the constructor wires every provider once in initialize, and inject later
 * pulls values from those providers into the activity. Values that come from the module (adapter,
 * app context, OkHttp client, tracker, custom-tabs launcher) are wrapped in DoubleCheck, so each
 * is created at most once per component. The texts provider, URI builder, network executor and
 * login timer are passed to their users unwrapped. The view-model factory and the time provider
 * are cached with SingleCheck.
 */
package com.meltarix.portal.android.mail.netid.di;

import android.content.Context;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider;
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider_Factory;
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder;
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder_Factory;
import com.meltarix.portal.android.mail.netid.network.QueryParser_Factory;
import com.meltarix.portal.android.mail.netid.network.api.NetIdNetworkExecutor;
import com.meltarix.portal.android.mail.netid.network.api.NetIdNetworkExecutor_Factory;
import com.meltarix.portal.android.mail.netid.timing.LoginTimer;
import com.meltarix.portal.android.mail.netid.timing.LoginTimer_Factory;
import com.meltarix.portal.android.mail.netid.timing.TimeProvider;
import com.meltarix.portal.android.mail.netid.timing.TimeProvider_Factory;
import com.meltarix.portal.android.mail.netid.ui.NetIdActivity;
import com.meltarix.portal.android.mail.netid.ui.NetIdActivity_MembersInjector;
import com.meltarix.portal.android.mail.netid.ui.NetIdViewModelFactory;
import com.meltarix.portal.android.mail.netid.ui.NetIdViewModelFactory_Factory;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerNetIdInjectionComponent implements NetIdInjectionComponent
{
    private Provider<NetIdModuleAdapter> provideNetIdModuleAdapterProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<NetIdTextsProvider> netIdTextsProvider;

    private Provider<FollowUriBuilder> followUriBuilderProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<NetIdNetworkExecutor> netIdNetworkExecutorProvider;

    private Provider<LoginTimer> loginTimerProvider;

    private Provider<TimeProvider> timeProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<NetIdViewModelFactory> netIdViewModelFactoryProvider;

    private Provider<CustomTabsLauncher> provideCustomTabsLauncherProvider;

    private DaggerNetIdInjectionComponent(NetIdInjectionModule netIdInjectionModuleParam)
    {

        initialize(netIdInjectionModuleParam);

    }

    public static Builder builder()
    {
        return new Builder();
    }

    private void initialize(final NetIdInjectionModule netIdInjectionModuleParam)
    {
        // Each provider must be assigned before any provider that takes it as an argument, because
        // a factory receives the field's current value. Moving a line below its user would hand
        // that factory a null provider.
        this.provideNetIdModuleAdapterProvider = DoubleCheck.provider(NetIdInjectionModule_ProvideNetIdModuleAdapterFactory.create(netIdInjectionModuleParam));
        this.provideAppContextProvider = DoubleCheck.provider(NetIdInjectionModule_ProvideAppContextFactory.create(netIdInjectionModuleParam));
        this.netIdTextsProvider = NetIdTextsProvider_Factory.create(provideNetIdModuleAdapterProvider, provideAppContextProvider);
        this.followUriBuilderProvider = FollowUriBuilder_Factory.create(provideNetIdModuleAdapterProvider);
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetIdInjectionModule_ProvideOkHttpClientFactory.create(netIdInjectionModuleParam));
        this.netIdNetworkExecutorProvider = NetIdNetworkExecutor_Factory.create(provideAppContextProvider, provideOkHttpClientProvider, provideNetIdModuleAdapterProvider);
        // SingleCheck caches the first value without locking, unlike DoubleCheck. A race could
        // therefore build more than one TimeProvider, but only one is kept afterwards.
        this.timeProvider = SingleCheck.provider(TimeProvider_Factory.create());
        this.loginTimerProvider = LoginTimer_Factory.create(timeProvider);
        this.provideTrackerProvider = DoubleCheck.provider(NetIdInjectionModule_ProvideTrackerFactory.create(netIdInjectionModuleParam));
        // Because this provider is SingleCheck, every activity injected by this component gets the
        // same NetIdViewModelFactory, built with the dependencies resolved on the first call.
        this.netIdViewModelFactoryProvider = SingleCheck.provider(NetIdViewModelFactory_Factory.create(provideNetIdModuleAdapterProvider, netIdTextsProvider, QueryParser_Factory.create(), followUriBuilderProvider, netIdNetworkExecutorProvider, loginTimerProvider, provideTrackerProvider));
        this.provideCustomTabsLauncherProvider = DoubleCheck.provider(NetIdInjectionModule_ProvideCustomTabsLauncherFactory.create(netIdInjectionModuleParam));
    }

    @Override
    public void inject(final NetIdActivity netIdActivity)
    {
        // The returned instance is ignored; injection only sets the activity's two members.
        injectNetIdActivity(netIdActivity);
    }

    private NetIdActivity injectNetIdActivity(final NetIdActivity instance)
    {
        // Calling get here is what first triggers construction of the view-model factory and its
        // whole dependency chain, so nothing in that chain is built until the first injection.
        NetIdActivity_MembersInjector.injectNetIdViewModelFactory(instance, netIdViewModelFactoryProvider.get());
        NetIdActivity_MembersInjector.injectCustomTabsLauncher(instance, provideCustomTabsLauncherProvider.get());
        return instance;
    }

    public static final class Builder
    {
        private NetIdInjectionModule netIdInjectionModule;

        private Builder()
        {
        }

        public Builder netIdInjectionModule(final NetIdInjectionModule netIdInjectionModuleParam)
        {
            // checkNotNull throws a NullPointerException on a null module, so a bad argument fails
            // at this call rather than at build or inject time.
            this.netIdInjectionModule = Preconditions.checkNotNull(netIdInjectionModuleParam);
            return this;
        }

        public NetIdInjectionComponent build()
        {
            // Throws IllegalStateException if netIdInjectionModule was never called, because the
            // module is the one required input of this component.
            Preconditions.checkBuilderRequirement(netIdInjectionModule, NetIdInjectionModule.class);
            return new DaggerNetIdInjectionComponent(netIdInjectionModule);
        }
    }
}
