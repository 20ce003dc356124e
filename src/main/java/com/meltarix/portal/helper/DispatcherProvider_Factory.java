/*
 * Supplies DispatcherProvider to Dagger with no dependencies. create hands out one factory held in
 * a lazily loaded holder class, while get and newInstance make a new DispatcherProvider every
 * time.
 */
package com.meltarix.portal.helper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DispatcherProvider_Factory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return newInstance();
  }

  public static DispatcherProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatcherProvider newInstance() {
    return new DispatcherProvider();
  }

  private static final class InstanceHolder {
    private static final DispatcherProvider_Factory INSTANCE = new DispatcherProvider_Factory();
  }
}
