/*
 * Dagger factory for TrustedDialogConfigBlock, whose only dependency is the
 * TrustedDialogDataStoreManager.
 */
package com.meltarix.portal.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustedDialogConfigBlock_Factory implements Factory<TrustedDialogConfigBlock> {
  private final Provider<TrustedDialogDataStoreManager> dataStoreManagerProvider;

  public TrustedDialogConfigBlock_Factory(Provider<TrustedDialogDataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public TrustedDialogConfigBlock get() {
    // Each get builds a new config block. Whether these share one data store manager depends on
    // the scope of the provider.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static TrustedDialogConfigBlock_Factory create(Provider<TrustedDialogDataStoreManager> dataStoreManagerProvider) {
    return new TrustedDialogConfigBlock_Factory(dataStoreManagerProvider);
  }

  public static TrustedDialogConfigBlock newInstance(TrustedDialogDataStoreManager dataStoreManager) {
    return new TrustedDialogConfigBlock(dataStoreManager);
  }
}
