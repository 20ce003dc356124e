/*
 * Dagger factory for BillingUserInventory: get asks the Context provider anew and builds a new
 * inventory on every call, keeping no instance itself. newInstance does the same for a given
 * Context.
 */
package com.meltarix.portal.billing;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillingUserInventory_Factory implements Factory<BillingUserInventory> {
  private final Provider<Context> contextProvider;

  public BillingUserInventory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingUserInventory get() {
    return newInstance(contextProvider.get());
  }

  public static BillingUserInventory_Factory create(Provider<Context> contextProvider) {
    return new BillingUserInventory_Factory(contextProvider);
  }

  public static BillingUserInventory newInstance(Context context) {
    return new BillingUserInventory(context);
  }
}
