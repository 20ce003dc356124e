/*
 * Dagger factory for IapWrapper. A single lazily loaded factory is shared by all callers, and each
 * get() returns a new IapWrapper.
 */
package com.meltarix.portal.iap;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IapWrapper_Factory implements Factory<IapWrapper> {
  @Override
  public IapWrapper get() {
    return newInstance();
  }

  public static IapWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IapWrapper newInstance() {
    return new IapWrapper();
  }

  // Nested holder class, so the shared factory is created only when create() is first called.
  private static final class InstanceHolder {
    private static final IapWrapper_Factory INSTANCE = new IapWrapper_Factory();
  }
}
