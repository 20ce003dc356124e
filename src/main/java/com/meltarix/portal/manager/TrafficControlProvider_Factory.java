/*
 * Dagger factory that builds a TrafficControlProvider from four providers: the preferences
 * wrapper, the time provider, the config block and the MailAppMonProxy. The graph calls create
 * once with the providers and then calls get whenever it needs an instance. get takes a value from
 * every provider and hands the values to newInstance, which calls the constructor with the
 * arguments in the same order.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.util.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrafficControlProvider_Factory implements Factory<TrafficControlProvider> {
  private final Provider<TrafficControlPreferencesWrapper> preferencesWrapperProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<TrafficControlConfigBlock> configBlockProvider;

  private final Provider<MailAppMonProxy> appMonProxyProvider;

  public TrafficControlProvider_Factory(
      Provider<TrafficControlPreferencesWrapper> preferencesWrapperProvider,
      Provider<TimeProvider> timeProvider, Provider<TrafficControlConfigBlock> configBlockProvider,
      Provider<MailAppMonProxy> appMonProxyProvider) {
    this.preferencesWrapperProvider = preferencesWrapperProvider;
    this.timeProvider = timeProvider;
    this.configBlockProvider = configBlockProvider;
    this.appMonProxyProvider = appMonProxyProvider;
  }

  @Override
  public TrafficControlProvider get() {
    // Nothing is cached here, so each get builds a new TrafficControlProvider. Whether repeated
    // calls share their dependencies depends on how the passed providers are scoped.
    return newInstance(preferencesWrapperProvider.get(), timeProvider.get(), configBlockProvider.get(), appMonProxyProvider.get());
  }

  public static TrafficControlProvider_Factory create(
      Provider<TrafficControlPreferencesWrapper> preferencesWrapperProvider,
      Provider<TimeProvider> timeProvider, Provider<TrafficControlConfigBlock> configBlockProvider,
      Provider<MailAppMonProxy> appMonProxyProvider) {
    return new TrafficControlProvider_Factory(preferencesWrapperProvider, timeProvider, configBlockProvider, appMonProxyProvider);
  }

  // This can be called without a factory instance when the dependencies are already resolved,
  // since it needs no Provider for any of them.
  public static TrafficControlProvider newInstance(TrafficControlPreferencesWrapper preferencesWrapper,
      TimeProvider timeProvider, TrafficControlConfigBlock configBlock, MailAppMonProxy appMonProxy) {
    return new TrafficControlProvider(preferencesWrapper, timeProvider, configBlock, appMonProxy);
  }
}
