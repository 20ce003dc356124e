/*
 * Supplies NotificationDelayDataStoreManager to Dagger from a Context provider; get() resolves the
 * context on each call and newInstance calls the constructor.
 */
package com.meltarix.portal.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDelayDataStoreManager_Factory implements Factory<NotificationDelayDataStoreManager> {
  private final Provider<Context> contextProvider;

  public NotificationDelayDataStoreManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationDelayDataStoreManager get() {
    // Any context works here, since the manager only uses its applicationContext to reach the
    // shared DataStore.
    return newInstance(contextProvider.get());
  }

  public static NotificationDelayDataStoreManager_Factory create(Provider<Context> contextProvider) {
    return new NotificationDelayDataStoreManager_Factory(contextProvider);
  }

  public static NotificationDelayDataStoreManager newInstance(Context context) {
    return new NotificationDelayDataStoreManager(context);
  }
}
