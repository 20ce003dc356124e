/*
 * Supplies a set of OkHttp interceptors built by NetworkModule.provideAppMonInterceptor from a
 * MailAppMonProxy and a FeatureManager. Each get() call resolves both dependencies from their
 * providers and passes them, together with the module, to the static provideAppMonInterceptor.
 * Nothing is cached here, so every get() returns whatever the module method builds on that call.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideAppMonInterceptorFactory implements Factory<Set<Interceptor>> {
  private final NetworkModule module;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public NetworkModule_ProvideAppMonInterceptorFactory(NetworkModule module, Provider<MailAppMonProxy> mailAppMonProxyProvider, Provider<FeatureManager> featureManagerProvider) {
    this.module = module;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public Set<Interceptor> get() {
    // The providers are resolved in argument order, proxy first and then feature manager, on every
    // call.
    return provideAppMonInterceptor(module, mailAppMonProxyProvider.get(), featureManagerProvider.get());
  }

  public static NetworkModule_ProvideAppMonInterceptorFactory create(NetworkModule module, Provider<MailAppMonProxy> mailAppMonProxyProvider, Provider<FeatureManager> featureManagerProvider) {
    return new NetworkModule_ProvideAppMonInterceptorFactory(module, mailAppMonProxyProvider, featureManagerProvider);
  }

  public static Set<Interceptor> provideAppMonInterceptor(NetworkModule instance, MailAppMonProxy mailAppMonProxy, FeatureManager featureManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null set.
    return Preconditions.checkNotNullFromProvides(instance.provideAppMonInterceptor(mailAppMonProxy, featureManager));
  }
}
