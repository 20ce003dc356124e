/*
 * Dagger factory for VersionCodeProvider. It holds a Context provider and builds a new
 * VersionCodeProvider from the provider's current value on each get(), without caching the result.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VersionCodeProvider_Factory implements Factory<VersionCodeProvider> {
  private final Provider<Context> contextProvider;

  public VersionCodeProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VersionCodeProvider get() {
    return newInstance(contextProvider.get());
  }

  public static VersionCodeProvider_Factory create(Provider<Context> contextProvider) {
    return new VersionCodeProvider_Factory(contextProvider);
  }

  // Lets a caller build the provider straight from a Context, bypassing any Provider.
  public static VersionCodeProvider newInstance(Context context) {
    return new VersionCodeProvider(context);
  }
}
