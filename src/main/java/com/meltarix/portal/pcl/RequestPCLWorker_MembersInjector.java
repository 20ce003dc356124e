/*
 * Fills the five injected lateinit properties of a RequestPCLWorker from Dagger providers. The
 * providers are kept at construction and asked for values only when injectMembers runs, and each
 * value goes through its own static setter that writes the property's backing field. Until that
 * has happened, reading any injected property of the worker throws, so the worker must be injected
 * before doWork touches preferences or the display filter manager.
 */
package com.meltarix.portal.pcl;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.PayMailManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RequestPCLWorker_MembersInjector implements MembersInjector<RequestPCLWorker> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<PayMailManager> payMailManagerProvider;

    private final Provider<PclConfigurationProvider> pclConfigurationProviderProvider;

    private final Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider;

    private final Provider<Preferences> preferencesProvider;

    public RequestPCLWorker_MembersInjector(
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<PayMailManager> payMailManagerProvider,
            Provider<PclConfigurationProvider> pclConfigurationProviderProvider,
            Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider,
            Provider<Preferences> preferencesProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.payMailManagerProvider = payMailManagerProvider;
        this.pclConfigurationProviderProvider = pclConfigurationProviderProvider;
        this.pclLocalDisplayFilterManagerProvider = pclLocalDisplayFilterManagerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Same result as the constructor, returned as a MembersInjector so callers that hold only
     * providers can get the injector.
     */
    public static MembersInjector<RequestPCLWorker> create(
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<PayMailManager> payMailManagerProvider,
            Provider<PclConfigurationProvider> pclConfigurationProviderProvider,
            Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider,
            Provider<Preferences> preferencesProvider) {
        return new RequestPCLWorker_MembersInjector(okHttpClientProvider, payMailManagerProvider, pclConfigurationProviderProvider, pclLocalDisplayFilterManagerProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(RequestPCLWorker instance) {
        // Each call asks every provider again, in the order of the fields, so a second call may
        // hand the worker different instances. If one get() throws, the properties before it stay
        // set and the rest stay uninitialized.
        injectOkHttpClient(instance, okHttpClientProvider.get());
        injectPayMailManager(instance, payMailManagerProvider.get());
        injectPclConfigurationProvider(instance, pclConfigurationProviderProvider.get());
        injectPclLocalDisplayFilterManager(instance, pclLocalDisplayFilterManagerProvider.get());
        injectPreferences(instance, preferencesProvider.get());
    }

    /**
     * Kotlin exposes a lateinit property's backing field with the property's visibility, which is
     * why the worker's public properties can be assigned here directly. A null instance throws
     * NullPointerException.
     */
    public static void injectOkHttpClient(RequestPCLWorker instance, OkHttpClient okHttpClient) {
        instance.okHttpClient = okHttpClient;
    }

    public static void injectPayMailManager(RequestPCLWorker instance, PayMailManager payMailManager) {
        instance.payMailManager = payMailManager;
    }

    public static void injectPclConfigurationProvider(RequestPCLWorker instance, PclConfigurationProvider pclConfigurationProvider) {
        instance.pclConfigurationProvider = pclConfigurationProvider;
    }

    public static void injectPclLocalDisplayFilterManager(RequestPCLWorker instance, PclLocalDisplayFilterManager pclLocalDisplayFilterManager) {
        instance.pclLocalDisplayFilterManager = pclLocalDisplayFilterManager;
    }

    public static void injectPreferences(RequestPCLWorker instance, Preferences preferences) {
        instance.preferences = preferences;
    }
}
