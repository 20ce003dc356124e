/*
 * Dagger factory for AdFreeIAPConfigBlock. The constructor and create() only store the four
 * providers and query none of them. get() asks them in constructor order (context, preferences,
 * billing helper, dispatcher provider) and builds a new block from the results. newInstance()
 * skips the providers entirely.
 */
package com.meltarix.portal.manager;

import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.helper.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdFreeIAPConfigBlock_Factory implements Factory<AdFreeIAPConfigBlock> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<BillingClientHelper> billingClientHelperProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public AdFreeIAPConfigBlock_Factory(Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider, Provider<BillingClientHelper> billingClientHelperProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.billingClientHelperProvider = billingClientHelperProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public AdFreeIAPConfigBlock get() {
    // Each call builds a separate block, and each of those blocks starts its own coroutine scope
    // whenever persist runs.
    return newInstance(contextProvider.get(), preferencesProvider.get(), billingClientHelperProvider.get(), dispatcherProviderProvider.get());
  }

  public static AdFreeIAPConfigBlock_Factory create(Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider, Provider<BillingClientHelper> billingClientHelperProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new AdFreeIAPConfigBlock_Factory(contextProvider, preferencesProvider, billingClientHelperProvider, dispatcherProviderProvider);
  }

  // Parameters follow the block constructor's order, so the two sides must be changed together.
  public static AdFreeIAPConfigBlock newInstance(Context context, SharedPreferences preferences, BillingClientHelper billingClientHelper, DispatcherProvider dispatcherProvider) {
    return new AdFreeIAPConfigBlock(context, preferences, billingClientHelper, dispatcherProvider);
  }
}
