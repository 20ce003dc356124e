/*
 * Builds ConfigUpdater instances for Dagger from four providers: a command provider, a time
 * provider, a config handler and a coroutine dispatcher. The constructor only stores the
 * providers, so nothing is resolved until get() runs. get() asks each provider once and passes the
 * four results to newInstance. newInstance is the one place that calls the ConfigUpdater
 * constructor, so create, get and direct callers all build it the same way.
 */
package com.meltarix.portal.cocosconfig;

import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.util.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ConfigUpdater_Factory implements Factory<ConfigUpdater> {
  private final Provider<CocosCommandProvider> commandProviderProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<ConfigHandler> configHandlerProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ConfigUpdater_Factory(Provider<CocosCommandProvider> commandProviderProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<ConfigHandler> configHandlerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.commandProviderProvider = commandProviderProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.configHandlerProvider = configHandlerProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public ConfigUpdater get() {
    // Each call yields a new ConfigUpdater, because newInstance always calls the constructor.
    // Whether the four dependencies are shared across calls depends on how each provider is bound.
    return newInstance(commandProviderProvider.get(), timeProviderProvider.get(), configHandlerProvider.get(), coroutineDispatcherProvider.get());
  }

  public static ConfigUpdater_Factory create(Provider<CocosCommandProvider> commandProviderProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<ConfigHandler> configHandlerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ConfigUpdater_Factory(commandProviderProvider, timeProviderProvider, configHandlerProvider, coroutineDispatcherProvider);
  }

  public static ConfigUpdater newInstance(CocosCommandProvider commandProvider,
      TimeProvider timeProvider,
      ConfigHandler configHandler,
      CoroutineDispatcher coroutineDispatcher) {
    // The arguments follow the constructor's parameter order. A change to that constructor has to
    // be carried into get(), create and the fields together.
    return new ConfigUpdater(commandProvider, timeProvider, configHandler, coroutineDispatcher);
  }
}
