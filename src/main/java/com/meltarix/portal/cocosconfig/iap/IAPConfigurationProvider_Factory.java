/*
 * Builds IAPConfigurationProvider instances for Dagger from six providers: the Android Context,
 * Preferences, VersionCodeProvider, PayMailManager, CocosBucketProvider and BillingUserInventory.
 * The constructor only keeps the providers, so building the factory creates none of these
 * dependencies. get() asks each provider once, in the constructor's parameter order, and passes
 * the results to newInstance. newInstance is the one spot that calls the IAPConfigurationProvider
 * constructor.
 */
package com.meltarix.portal.cocosconfig.iap;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IAPConfigurationProvider_Factory implements Factory<IAPConfigurationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<VersionCodeProvider> versionCodeProviderProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<CocosBucketProvider> cocosBucketProviderProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  /**
   * Provider references are kept rather than resolved values, so each get() call asks them anew at
   * that moment.
   */
  public IAPConfigurationProvider_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProviderProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<CocosBucketProvider> cocosBucketProviderProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionCodeProviderProvider = versionCodeProviderProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.cocosBucketProviderProvider = cocosBucketProviderProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
  }

  @Override
  public IAPConfigurationProvider get() {
    // This makes six provider calls per instance. If any of them throws, no
    // IAPConfigurationProvider is built and the exception reaches the caller.
    return newInstance(contextProvider.get(), preferencesProvider.get(), versionCodeProviderProvider.get(), payMailManagerProvider.get(), cocosBucketProviderProvider.get(), billingUserInventoryProvider.get());
  }

  /**
   * This is the same as calling the constructor: the same six providers in the same order.
   */
  public static IAPConfigurationProvider_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProviderProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<CocosBucketProvider> cocosBucketProviderProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider) {
    return new IAPConfigurationProvider_Factory(contextProvider, preferencesProvider, versionCodeProviderProvider, payMailManagerProvider, cocosBucketProviderProvider, billingUserInventoryProvider);
  }

  public static IAPConfigurationProvider newInstance(Context context,
      Preferences preferences,
      VersionCodeProvider versionCodeProvider,
      PayMailManager payMailManager,
      CocosBucketProvider cocosBucketProvider,
      BillingUserInventory billingUserInventory) {
    // Every call makes a new IAPConfigurationProvider from dependencies that are already built, so
    // a caller holding them needs no providers.
    return new IAPConfigurationProvider(context, preferences, versionCodeProvider, payMailManager, cocosBucketProvider, billingUserInventory);
  }
}
