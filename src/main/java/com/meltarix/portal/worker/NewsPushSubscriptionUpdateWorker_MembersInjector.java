/*
 * Dagger members injector for NewsPushSubscriptionUpdateWorker that writes its featureManager and
 * preferences fields from two providers. injectMembers sets both on each call, and the static
 * setters each write one field on their own.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPushSubscriptionUpdateWorker_MembersInjector implements MembersInjector<NewsPushSubscriptionUpdateWorker> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Providers are stored as given and only queried when injectMembers runs.
   */
  public NewsPushSubscriptionUpdateWorker_MembersInjector(Provider<FeatureManager> featureManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NewsPushSubscriptionUpdateWorker> create(
      Provider<FeatureManager> featureManagerProvider, Provider<Preferences> preferencesProvider) {
    return new NewsPushSubscriptionUpdateWorker_MembersInjector(featureManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NewsPushSubscriptionUpdateWorker instance) {
    // The feature manager is set before preferences; doWork reads both only after the whole
    // injection has finished.
    injectFeatureManager(instance, featureManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectFeatureManager(NewsPushSubscriptionUpdateWorker instance, FeatureManager featureManager) {
    // Direct field write, possible because the worker's field is package-private.
    instance.featureManager = featureManager;
  }

  public static void injectPreferences(NewsPushSubscriptionUpdateWorker instance, Preferences preferences) {
    // Supplies the Preferences that getPushAccount uses to look up accounts.
    instance.preferences = preferences;
  }
}
