/*
 * Fills the three injected fields of a TracoUpdateWorker: preferences, the feature manager and the
 * TraCo consent updater. injectMembers takes one value from each held provider per call, in that
 * order. It passes each value to a static setter that only assigns the package-visible field, and
 * the setters can also be called alone. create mirrors the constructor.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.consents.TracoConsentUpdater;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TracoUpdateWorker_MembersInjector implements MembersInjector<TracoUpdateWorker> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<TracoConsentUpdater> tracoConsentUpdaterProvider;

  public TracoUpdateWorker_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TracoConsentUpdater> tracoConsentUpdaterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.tracoConsentUpdaterProvider = tracoConsentUpdaterProvider;
  }

  public static MembersInjector<TracoUpdateWorker> create(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TracoConsentUpdater> tracoConsentUpdaterProvider) {
    return new TracoUpdateWorker_MembersInjector(preferencesProvider, featureManagerProvider, tracoConsentUpdaterProvider);
  }

  @Override
  public void injectMembers(TracoUpdateWorker instance) {
    // Preferences come first. doWork reads them before the updater to check that the account still
    // exists, but injection finishes before doWork reads any field, so the order here does not
    // matter.
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectTracoConsentUpdater(instance, tracoConsentUpdaterProvider.get());
  }

  public static void injectPreferences(TracoUpdateWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFeatureManager(TracoUpdateWorker instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectTracoConsentUpdater(TracoUpdateWorker instance, TracoConsentUpdater tracoConsentUpdater) {
    instance.tracoConsentUpdater = tracoConsentUpdater;
  }
}
