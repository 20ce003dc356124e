/*
 * Supplies a set of OkHttp interceptors built by NetworkModule.provideTrafficControlInterceptor
 * from a TrafficControlProvider, a MailAppMonProxy and a FeatureManager. The constructor and
 * create() only store the module and the three providers. Each get() resolves all three
 * dependencies and passes them to the static method, which calls the module and rejects a null
 * result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.TrafficControlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideTrafficControlInterceptorFactory implements Factory<Set<Interceptor>> {
  private final NetworkModule module;

  private final Provider<TrafficControlProvider> trafficControlProviderProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public NetworkModule_ProvideTrafficControlInterceptorFactory(NetworkModule module, Provider<TrafficControlProvider> trafficControlProviderProvider, Provider<MailAppMonProxy> mailAppMonProxyProvider, Provider<FeatureManager> featureManagerProvider) {
    this.module = module;
    this.trafficControlProviderProvider = trafficControlProviderProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public Set<Interceptor> get() {
    // The providers are resolved left to right: traffic control provider, proxy, then feature
    // manager. Nothing is kept between calls, so each get() asks every provider again.
    return provideTrafficControlInterceptor(module, trafficControlProviderProvider.get(), mailAppMonProxyProvider.get(), featureManagerProvider.get());
  }

  public static NetworkModule_ProvideTrafficControlInterceptorFactory create(NetworkModule module, Provider<TrafficControlProvider> trafficControlProviderProvider, Provider<MailAppMonProxy> mailAppMonProxyProvider, Provider<FeatureManager> featureManagerProvider) {
    return new NetworkModule_ProvideTrafficControlInterceptorFactory(module, trafficControlProviderProvider, mailAppMonProxyProvider, featureManagerProvider);
  }

  public static Set<Interceptor> provideTrafficControlInterceptor(NetworkModule instance, TrafficControlProvider trafficControlProvider, MailAppMonProxy mailAppMonProxy, FeatureManager featureManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing set fails here rather than later inside OkHttp.
    return Preconditions.checkNotNullFromProvides(instance.provideTrafficControlInterceptor(trafficControlProvider, mailAppMonProxy, featureManager));
  }
}
