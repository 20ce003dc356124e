/*
 * Supplies OneInboxTextDataStoreManager to Dagger from a Context provider; get() resolves the
 * context on each call and newInstance calls the constructor.
 */
package com.meltarix.portal.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneInboxTextDataStoreManager_Factory implements Factory<OneInboxTextDataStoreManager> {
  private final Provider<Context> contextProvider;

  public OneInboxTextDataStoreManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OneInboxTextDataStoreManager get() {
    // Managers from separate calls all end up on the same one_inbox_text DataStore through the
    // application context.
    return newInstance(contextProvider.get());
  }

  public static OneInboxTextDataStoreManager_Factory create(Provider<Context> contextProvider) {
    return new OneInboxTextDataStoreManager_Factory(contextProvider);
  }

  public static OneInboxTextDataStoreManager newInstance(Context context) {
    return new OneInboxTextDataStoreManager(context);
  }
}
