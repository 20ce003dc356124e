/*
 * Builds SecurityPushPreferences from a Context and a SecurityVerificationModuleAdapter, either
 * from stored providers through get() or directly through newInstance. Nothing is cached here, so
 * each get() resolves both providers again and constructs a new object; any sharing has to come
 * from the providers passed to create.
 */
package com.meltarix.portal.android.securityverification.prefs;

import android.content.Context;

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityPushPreferences_Factory implements Factory<SecurityPushPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<SecurityVerificationModuleAdapter> securityVerificationModuleAdapterProvider;

  public SecurityPushPreferences_Factory(Provider<Context> contextProvider,
      Provider<SecurityVerificationModuleAdapter> securityVerificationModuleAdapterProvider) {
    this.contextProvider = contextProvider;
    this.securityVerificationModuleAdapterProvider = securityVerificationModuleAdapterProvider;
  }

  @Override
  public SecurityPushPreferences get() {
    // Both providers are resolved on every call, context first and then adapter, and if either one
    // throws, no preferences object is constructed.
    return newInstance(contextProvider.get(), securityVerificationModuleAdapterProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until the first get().
   */
  public static SecurityPushPreferences_Factory create(Provider<Context> contextProvider,
      Provider<SecurityVerificationModuleAdapter> securityVerificationModuleAdapterProvider) {
    return new SecurityPushPreferences_Factory(contextProvider, securityVerificationModuleAdapterProvider);
  }

  public static SecurityPushPreferences newInstance(Context context,
      SecurityVerificationModuleAdapter securityVerificationModuleAdapter) {
    return new SecurityPushPreferences(context, securityVerificationModuleAdapter);
  }
}
