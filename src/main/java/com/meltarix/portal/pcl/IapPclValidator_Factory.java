/*
 * Provides IapPclValidator instances for Dagger from the billing user inventory, the pay mail
 * manager and the in-app purchase wrapper. Nothing is resolved when the factory is built. Each
 * get() reads all three providers and passes the values to newInstance, which runs the validator's
 * constructor.
 */
package com.meltarix.portal.pcl;

import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IapPclValidator_Factory implements Factory<IapPclValidator> {
  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  public IapPclValidator_Factory(Provider<BillingUserInventory> billingUserInventoryProvider, Provider<PayMailManager> payMailManagerProvider, Provider<IapWrapper> iapWrapperProvider) {
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.iapWrapperProvider = iapWrapperProvider;
  }

  @Override
  public IapPclValidator get() {
    // Each call returns a new validator. Whether the promo card message provider shares one
    // depends on how its provider is bound, not on this factory.
    return newInstance(billingUserInventoryProvider.get(), payMailManagerProvider.get(), iapWrapperProvider.get());
  }

  public static IapPclValidator_Factory create(Provider<BillingUserInventory> billingUserInventoryProvider, Provider<PayMailManager> payMailManagerProvider, Provider<IapWrapper> iapWrapperProvider) {
    return new IapPclValidator_Factory(billingUserInventoryProvider, payMailManagerProvider, iapWrapperProvider);
  }

  public static IapPclValidator newInstance(BillingUserInventory billingUserInventory, PayMailManager payMailManager, IapWrapper iapWrapper) {
    return new IapPclValidator(billingUserInventory, payMailManager, iapWrapper);
  }
}
