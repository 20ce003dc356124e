/*
 * Builds the mail OperationQueue from the queue handle and the connectivity wrapper. The module
 * method turns these into a new single-thread scheduled executor, the handle, and a reference to
 * isConnectedToInternet. This factory keeps no instance, so each get() would create another queue
 * with its own executor thread. Singleton scoping of the module method must be applied around it
 * to keep the app to one queue.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MailOperationQueueModule_ProvideMainOperationQueueFactory implements Factory<OperationQueue> {
  private final MailOperationQueueModule module;

  private final Provider<OperationQueueHandle> operationQueueHandleProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public MailOperationQueueModule_ProvideMainOperationQueueFactory(MailOperationQueueModule module, Provider<OperationQueueHandle> operationQueueHandleProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.module = module;
    this.operationQueueHandleProvider = operationQueueHandleProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  @Override
  public OperationQueue get() {
    // Only the wrapper's isConnectedToInternet is passed on, as a function reference, so
    // connectivity is checked each time the queue calls it rather than once here.
    return provideMainOperationQueue(module, operationQueueHandleProvider.get(), connectivityManagerWrapperProvider.get());
  }

  public static MailOperationQueueModule_ProvideMainOperationQueueFactory create(MailOperationQueueModule module, Provider<OperationQueueHandle> operationQueueHandleProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new MailOperationQueueModule_ProvideMainOperationQueueFactory(module, operationQueueHandleProvider, connectivityManagerWrapperProvider);
  }

  public static OperationQueue provideMainOperationQueue(MailOperationQueueModule instance, OperationQueueHandle operationQueueHandle, ConnectivityManagerWrapper connectivityManagerWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainOperationQueue(operationQueueHandle, connectivityManagerWrapper));
  }
}
