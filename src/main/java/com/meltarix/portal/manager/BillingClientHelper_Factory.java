/*
 * Dagger factory for BillingClientHelper, which has no dependencies. create() therefore returns
 * one shared factory, while get() still builds a new helper on every call.
 */
package com.meltarix.portal.manager;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillingClientHelper_Factory implements Factory<BillingClientHelper> {
  @Override
  public BillingClientHelper get() {
    return newInstance();
  }

  public static BillingClientHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingClientHelper newInstance() {
    return new BillingClientHelper();
  }

  // The JVM's class initialization builds INSTANCE once, the first time create() touches this
  // holder.
  private static final class InstanceHolder {
    private static final BillingClientHelper_Factory INSTANCE = new BillingClientHelper_Factory();
  }
}
