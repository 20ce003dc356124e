/*
 * Fills the three lateinit properties of an InterstitialFactory: context, trackerHelper and
 * configHandler. The injector holds one provider per property, and injectMembers resolves them in
 * that order. It hands each value to a static inject method that assigns the property directly.
 * isInterstitialAllowed reads configHandler, so that property must be set before the check runs.
 */
package com.meltarix.portal.ads.interstitial;

import android.content.Context;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.manager.ConfigHandler;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InterstitialFactory_MembersInjector implements MembersInjector<InterstitialFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConfigHandler> configHandlerProvider;

  public InterstitialFactory_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<ConfigHandler> configHandlerProvider) {
    this.contextProvider = contextProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.configHandlerProvider = configHandlerProvider;
  }

  public static MembersInjector<InterstitialFactory> create(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<ConfigHandler> configHandlerProvider) {
    return new InterstitialFactory_MembersInjector(contextProvider, trackerHelperProvider, configHandlerProvider);
  }

  /**
   * Resolves the providers on every call, so the factory receives whatever objects they return at
   * that time. If a provider throws, injection stops and the properties after it stay unset.
   */
  @Override
  public void injectMembers(InterstitialFactory instance) {
    injectContext(instance, contextProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConfigHandler(instance, configHandlerProvider.get());
  }

  /**
   * These static setters write the properties directly, so one dependency can be replaced without
   * going through the providers.
   */
  public static void injectContext(InterstitialFactory instance, Context context) {
    instance.context = context;
  }

  public static void injectTrackerHelper(InterstitialFactory instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectConfigHandler(InterstitialFactory instance, ConfigHandler configHandler) {
    instance.configHandler = configHandler;
  }
}
