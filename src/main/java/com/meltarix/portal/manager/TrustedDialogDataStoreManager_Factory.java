/*
 * Dagger factory that makes a TrustedDialogDataStoreManager from the graph's Context.
 */
package com.meltarix.portal.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustedDialogDataStoreManager_Factory implements Factory<TrustedDialogDataStoreManager> {
  private final Provider<Context> contextProvider;

  public TrustedDialogDataStoreManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrustedDialogDataStoreManager get() {
    // Each get makes a new manager. All of them read the one DataStore of the trusted_dialog file,
    // so they see the same values.
    return newInstance(contextProvider.get());
  }

  public static TrustedDialogDataStoreManager_Factory create(Provider<Context> contextProvider) {
    return new TrustedDialogDataStoreManager_Factory(contextProvider);
  }

  public static TrustedDialogDataStoreManager newInstance(Context context) {
    return new TrustedDialogDataStoreManager(context);
  }
}
