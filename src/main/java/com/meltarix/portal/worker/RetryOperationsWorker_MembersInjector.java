/*
 * Fills the four injected fields of a RetryOperationsWorker: the operation queue, preferences, the
 * crash manager and the persistent command enqueuer. injectMembers takes one value from each held
 * provider per call, in that order. It passes each value to a static setter that only assigns the
 * field. The worker reads preferences first to stop early when there are no accounts, then the
 * operation queue, and the crash manager only on failure.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackingcrashes.CrashManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RetryOperationsWorker_MembersInjector implements MembersInjector<RetryOperationsWorker> {
  private final Provider<OperationQueue> operationQueueProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  /**
   * The argument order here, in create and in injectMembers follows the worker's field order. Each
   * provider is typed, so swapping two of them would not compile.
   */
  public RetryOperationsWorker_MembersInjector(
      Provider<OperationQueue> operationQueueProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.operationQueueProvider = operationQueueProvider;
    this.preferencesProvider = preferencesProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  public static MembersInjector<RetryOperationsWorker> create(
      Provider<OperationQueue> operationQueueProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new RetryOperationsWorker_MembersInjector(operationQueueProvider, preferencesProvider, crashManagerProvider, persistentCommandEnqueuerProvider);
  }

  @Override
  public void injectMembers(RetryOperationsWorker instance) {
    injectOperationQueue(instance, operationQueueProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    // Each get runs per injection. A retried run gets a fresh worker object from WorkManager, so
    // it asks all four providers again.
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
  }

  public static void injectOperationQueue(RetryOperationsWorker instance, OperationQueue operationQueue) {
    instance.operationQueue = operationQueue;
  }

  public static void injectPreferences(RetryOperationsWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectCrashManager(RetryOperationsWorker instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  public static void injectPersistentCommandEnqueuer(RetryOperationsWorker instance, PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }
}
