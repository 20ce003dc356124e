/*
 * Dagger factory for EntryPointProvider, which takes no dependencies. One shared factory instance
 * serves every caller, yet each get() still builds a new EntryPointProvider.
 */
package com.meltarix.portal.iap;

import dagger.internal.Factory;

public final class EntryPointProvider_Factory implements Factory<EntryPointProvider> {
  @Override
  public EntryPointProvider get() {
    return newInstance();
  }

  public static EntryPointProvider_Factory create() {
    // The holder class is loaded on the first create() call, which builds the single factory
    // lazily and without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static EntryPointProvider newInstance() {
    return new EntryPointProvider();
  }

  private static final class InstanceHolder {
    private static final EntryPointProvider_Factory INSTANCE = new EntryPointProvider_Factory();
  }
}
