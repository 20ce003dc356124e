/*
 * Supplies OneInboxTextConfigBlock to Dagger. On each get() it resolves an
 * OneInboxTextDataStoreManager from a provider and passes it to the constructor.
 */
package com.meltarix.portal.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneInboxTextConfigBlock_Factory implements Factory<OneInboxTextConfigBlock> {
  private final Provider<OneInboxTextDataStoreManager> dataStoreManagerProvider;

  public OneInboxTextConfigBlock_Factory(Provider<OneInboxTextDataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public OneInboxTextConfigBlock get() {
    // Blocks from separate calls still read and write one store, since every manager reaches the
    // single one_inbox_text DataStore.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static OneInboxTextConfigBlock_Factory create(Provider<OneInboxTextDataStoreManager> dataStoreManagerProvider) {
    return new OneInboxTextConfigBlock_Factory(dataStoreManagerProvider);
  }

  public static OneInboxTextConfigBlock newInstance(OneInboxTextDataStoreManager dataStoreManager) {
    return new OneInboxTextConfigBlock(dataStoreManager);
  }
}
