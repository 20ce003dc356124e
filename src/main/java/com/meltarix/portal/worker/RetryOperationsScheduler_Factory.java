/*
 * Supplies RetryOperationsScheduler instances by taking an Enqueuer from the held provider and
 * passing it to the constructor. This factory builds a new scheduler on each get. Keeping the
 * single @Singleton instance is therefore left to the component that uses it.
 */
package com.meltarix.portal.worker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryOperationsScheduler_Factory implements Factory<RetryOperationsScheduler> {
  private final Provider<RetryOperationsWorker.Enqueuer> enqueuerProvider;

  public RetryOperationsScheduler_Factory(Provider<RetryOperationsWorker.Enqueuer> enqueuerProvider) {
    this.enqueuerProvider = enqueuerProvider;
  }

  @Override
  public RetryOperationsScheduler get() {
    return newInstance(enqueuerProvider.get());
  }

  public static RetryOperationsScheduler_Factory create(Provider<RetryOperationsWorker.Enqueuer> enqueuerProvider) {
    return new RetryOperationsScheduler_Factory(enqueuerProvider);
  }

  public static RetryOperationsScheduler newInstance(RetryOperationsWorker.Enqueuer enqueuer) {
    return new RetryOperationsScheduler(enqueuer);
  }
}
