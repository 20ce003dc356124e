/*
 * Builds an ExternalContentManager from the known receivers repository and the preferences, each
 * taken from its provider when get is called. The constructor and create only store the two
 * providers, and newInstance takes values already in hand.
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider for ExternalContentManager. This class does no caching itself.
 */
public final class ExternalContentManager_Factory implements Factory<ExternalContentManager> {
  private final Provider<KnownReceiversRepo> knownReceiversRepoProvider;

  private final Provider<Preferences> preferencesProvider;

  public ExternalContentManager_Factory(Provider<KnownReceiversRepo> knownReceiversRepoProvider, Provider<Preferences> preferencesProvider) {
    this.knownReceiversRepoProvider = knownReceiversRepoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ExternalContentManager get() {
    // The repository provider is asked first and preferences second, matching the constructor's
    // parameter order.
    return newInstance(knownReceiversRepoProvider.get(), preferencesProvider.get());
  }

  public static ExternalContentManager_Factory create(Provider<KnownReceiversRepo> knownReceiversRepoProvider, Provider<Preferences> preferencesProvider) {
    return new ExternalContentManager_Factory(knownReceiversRepoProvider, preferencesProvider);
  }

  public static ExternalContentManager newInstance(KnownReceiversRepo knownReceiversRepo, Preferences preferences) {
    return new ExternalContentManager(knownReceiversRepo, preferences);
  }
}
