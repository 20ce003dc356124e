/*
 * Supplies NetIdViewModelFactory instances from seven providers: module adapter, texts, query
 * parser, follow-URI builder, network executor, login timer and tracker. create stores the
 * providers; get resolves each one and passes the values to newInstance, which calls the
 * constructor. This class caches nothing itself, and the component wraps it in SingleCheck to keep
 * a single instance.
 */
package com.meltarix.portal.android.mail.netid.ui;

import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider;
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder;
import com.meltarix.portal.android.mail.netid.network.QueryParser;
import com.meltarix.portal.android.mail.netid.network.api.NetIdNetworkExecutor;
import com.meltarix.portal.android.mail.netid.timing.LoginTimer;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetIdViewModelFactory_Factory implements Factory<NetIdViewModelFactory>
{
    private final Provider<NetIdModuleAdapter> moduleAdapterProvider;

    private final Provider<NetIdTextsProvider> textsProvider;

    private final Provider<QueryParser> queryParserProvider;

    private final Provider<FollowUriBuilder> followUriBuilderProvider;

    private final Provider<NetIdNetworkExecutor> netIdNetworkExecutorProvider;

    private final Provider<LoginTimer> loginTimerProvider;

    private final Provider<Tracker> trackerProvider;

    /**
     * The providers are only stored here, and none is called until get, so creating this object
     * constructs no dependency.
     */
    public NetIdViewModelFactory_Factory(final Provider<NetIdModuleAdapter> moduleAdapterProvider,
                                         final Provider<NetIdTextsProvider> textsProvider,
                                         final Provider<QueryParser> queryParserProvider,
                                         final Provider<FollowUriBuilder> followUriBuilderProvider,
                                         final Provider<NetIdNetworkExecutor> netIdNetworkExecutorProvider,
                                         final Provider<LoginTimer> loginTimerProvider,
                                         final Provider<Tracker> trackerProvider)
    {
        this.moduleAdapterProvider = moduleAdapterProvider;
        this.textsProvider = textsProvider;
        this.queryParserProvider = queryParserProvider;
        this.followUriBuilderProvider = followUriBuilderProvider;
        this.netIdNetworkExecutorProvider = netIdNetworkExecutorProvider;
        this.loginTimerProvider = loginTimerProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public NetIdViewModelFactory get()
    {
        // Resolves all providers in constructor-parameter order on every call, so each call yields
        // a new NetIdViewModelFactory. Any provider that does not cache its value builds a fresh
        // dependency each time.
        return newInstance(moduleAdapterProvider.get(), textsProvider.get(), queryParserProvider.get(), followUriBuilderProvider.get(), netIdNetworkExecutorProvider.get(), loginTimerProvider.get(), trackerProvider.get());
    }

    /**
     * The seven parameters all have distinct types, so swapping two arguments fails to compile
     * instead of wiring the wrong provider.
     */
    public static NetIdViewModelFactory_Factory create(final Provider<NetIdModuleAdapter> moduleAdapterProviderParam, final Provider<NetIdTextsProvider> textsProviderParam, final Provider<QueryParser> queryParserProviderParam, final Provider<FollowUriBuilder> followUriBuilderProviderParam, final Provider<NetIdNetworkExecutor> netIdNetworkExecutorProviderParam, final Provider<LoginTimer> loginTimerProviderParam, final Provider<Tracker> trackerProviderParam)
    {
        return new NetIdViewModelFactory_Factory(moduleAdapterProviderParam, textsProviderParam, queryParserProviderParam, followUriBuilderProviderParam, netIdNetworkExecutorProviderParam, loginTimerProviderParam, trackerProviderParam);
    }

    /**
     * Used when the dependencies are already resolved. It adds no null checks, so null arguments
     * reach the constructor unchanged.
     */
    public static NetIdViewModelFactory newInstance(final NetIdModuleAdapter moduleAdapter,
                                                    final NetIdTextsProvider textsProvider,
                                                    final QueryParser queryParser,
                                                    final FollowUriBuilder followUriBuilder,
                                                    final NetIdNetworkExecutor netIdNetworkExecutor,
                                                    final LoginTimer loginTimer,
                                                    final Tracker tracker)
    {
        return new NetIdViewModelFactory(moduleAdapter, textsProvider, queryParser, followUriBuilder, netIdNetworkExecutor, loginTimer, tracker);
    }
}
