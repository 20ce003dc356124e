/*
 * Dagger factory for MailOperationQueueModuleAdapter: it keeps the CrashManager provider given to
 * create() and, on each get(), takes a CrashManager from it and builds a new adapter through
 * newInstance().
 */
package com.meltarix.portal.queue;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailOperationQueueModuleAdapter_Factory implements Factory<MailOperationQueueModuleAdapter> {
  private final Provider<CrashManager> crashManagerProvider;

  public MailOperationQueueModuleAdapter_Factory(Provider<CrashManager> crashManagerProvider) {
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public MailOperationQueueModuleAdapter get() {
    // Whether adapters share one CrashManager depends on the provider's own scope.
    return newInstance(crashManagerProvider.get());
  }

  public static MailOperationQueueModuleAdapter_Factory create(Provider<CrashManager> crashManagerProvider) {
    return new MailOperationQueueModuleAdapter_Factory(crashManagerProvider);
  }

  public static MailOperationQueueModuleAdapter newInstance(CrashManager crashManager) {
    return new MailOperationQueueModuleAdapter(crashManager);
  }
}
