/*
 * Creates PclConfigurationProvider for Dagger from seven providers: context, preferences, version
 * code, smart inbox view counter, CocosBucketProvider, billing user inventory and feature manager.
 * The constructor only stores them. Each get() resolves every provider once and passes the values,
 * in constructor order, to newInstance. create() and newInstance() are the static entry points for
 * getting the factory or building the object from ready values.
 */
package com.meltarix.portal.pcl;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PclConfigurationProvider_Factory implements Factory<PclConfigurationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<VersionCodeProvider> versionCodeProviderProvider;

  private final Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;

  private final Provider<CocosBucketProvider> cocosBucketProviderProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Nothing is resolved here, so building the factory starts none of the seven dependencies.
   */
  public PclConfigurationProvider_Factory(Provider<Context> contextProvider, Provider<Preferences> preferencesProvider, Provider<VersionCodeProvider> versionCodeProviderProvider, Provider<SmartInboxViewCounter> smartInboxViewCounterProvider, Provider<CocosBucketProvider> cocosBucketProviderProvider, Provider<BillingUserInventory> billingUserInventoryProvider, Provider<FeatureManager> featureManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionCodeProviderProvider = versionCodeProviderProvider;
    this.smartInboxViewCounterProvider = smartInboxViewCounterProvider;
    this.cocosBucketProviderProvider = cocosBucketProviderProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public PclConfigurationProvider get() {
    // Each call resolves all seven dependencies and constructs a new PclConfigurationProvider; the
    // factory caches none of the values.
    return newInstance(contextProvider.get(), preferencesProvider.get(), versionCodeProviderProvider.get(), smartInboxViewCounterProvider.get(), cocosBucketProviderProvider.get(), billingUserInventoryProvider.get(), featureManagerProvider.get());
  }

  /**
   * Static entry point for getting the factory; it only wraps the seven providers it is given.
   */
  public static PclConfigurationProvider_Factory create(Provider<Context> contextProvider, Provider<Preferences> preferencesProvider, Provider<VersionCodeProvider> versionCodeProviderProvider, Provider<SmartInboxViewCounter> smartInboxViewCounterProvider, Provider<CocosBucketProvider> cocosBucketProviderProvider, Provider<BillingUserInventory> billingUserInventoryProvider, Provider<FeatureManager> featureManagerProvider) {
    return new PclConfigurationProvider_Factory(contextProvider, preferencesProvider, versionCodeProviderProvider, smartInboxViewCounterProvider, cocosBucketProviderProvider, billingUserInventoryProvider, featureManagerProvider);
  }

  public static PclConfigurationProvider newInstance(Context context, Preferences preferences, VersionCodeProvider versionCodeProvider, SmartInboxViewCounter smartInboxViewCounter, CocosBucketProvider cocosBucketProvider, BillingUserInventory billingUserInventory, FeatureManager featureManager) {
    return new PclConfigurationProvider(context, preferences, versionCodeProvider, smartInboxViewCounter, cocosBucketProvider, billingUserInventory, featureManager);
  }
}
