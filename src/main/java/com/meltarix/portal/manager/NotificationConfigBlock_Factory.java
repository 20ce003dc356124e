/*
 * Supplies NotificationConfigBlock to Dagger. On each get() it resolves a
 * NotificationDelayDataStoreManager from its provider and passes it to the constructor through
 * newInstance.
 */
package com.meltarix.portal.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationConfigBlock_Factory implements Factory<NotificationConfigBlock> {
  private final Provider<NotificationDelayDataStoreManager> dataStoreManagerProvider;

  public NotificationConfigBlock_Factory(Provider<NotificationDelayDataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public NotificationConfigBlock get() {
    // The delay lives in the one DataStore file behind the manager, so blocks built by separate
    // calls read the same stored value.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static NotificationConfigBlock_Factory create(Provider<NotificationDelayDataStoreManager> dataStoreManagerProvider) {
    return new NotificationConfigBlock_Factory(dataStoreManagerProvider);
  }

  public static NotificationConfigBlock newInstance(NotificationDelayDataStoreManager dataStoreManager) {
    return new NotificationConfigBlock(dataStoreManager);
  }
}
