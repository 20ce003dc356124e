/*
 * Builds the OperationQueueHandle by resolving five dependencies and passing them to
 * MailOperationQueueModule.provideMainOperationQueueHandle. That method uses the dependency
 * handler and the module adapter as constructor arguments and wraps the retry scheduler in a
 * lambda that calls scheduleRetry. The context and the mail operation factory are accepted there
 * and ignored. No instance is kept here: each get() resolves all five again and constructs a new
 * handle, so sharing depends on the @Singleton scope of the module method.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter;
import com.meltarix.portal.worker.RetryOperationsScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MailOperationQueueModule_ProvideMainOperationQueueHandleFactory implements Factory<OperationQueueHandle> {
  private final MailOperationQueueModule module;

  private final Provider<Context> contextProvider;

  /**
   * Still resolved on each get() although the module method ignores it, so a MailOperationFactory
   * binding must exist in the graph.
   */
  private final Provider<MailOperationFactory> mailOperationFactoryProvider;

  private final Provider<MailOperationQueueDependencyHandler> dependencyHandlerProvider;

  /**
   * The scheduler is captured by the handle's lambda, so scheduleRetry runs only when the handle
   * invokes that callback, not when the handle is built.
   */
  private final Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider;

  private final Provider<MailOperationQueueModuleAdapter> moduleAdapterProvider;

  public MailOperationQueueModule_ProvideMainOperationQueueHandleFactory(MailOperationQueueModule module, Provider<Context> contextProvider, Provider<MailOperationFactory> mailOperationFactoryProvider, Provider<MailOperationQueueDependencyHandler> dependencyHandlerProvider, Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider, Provider<MailOperationQueueModuleAdapter> moduleAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailOperationFactoryProvider = mailOperationFactoryProvider;
    this.dependencyHandlerProvider = dependencyHandlerProvider;
    this.retryOperationsSchedulerProvider = retryOperationsSchedulerProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public OperationQueueHandle get() {
    // Providers are called left to right, context first, and a failure in any of them stops the
    // build before the module method runs.
    return provideMainOperationQueueHandle(module, contextProvider.get(), mailOperationFactoryProvider.get(), dependencyHandlerProvider.get(), retryOperationsSchedulerProvider.get(), moduleAdapterProvider.get());
  }

  public static MailOperationQueueModule_ProvideMainOperationQueueHandleFactory create(MailOperationQueueModule module, Provider<Context> contextProvider, Provider<MailOperationFactory> mailOperationFactoryProvider, Provider<MailOperationQueueDependencyHandler> dependencyHandlerProvider, Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider, Provider<MailOperationQueueModuleAdapter> moduleAdapterProvider) {
    return new MailOperationQueueModule_ProvideMainOperationQueueHandleFactory(module, contextProvider, mailOperationFactoryProvider, dependencyHandlerProvider, retryOperationsSchedulerProvider, moduleAdapterProvider);
  }

  public static OperationQueueHandle provideMainOperationQueueHandle(MailOperationQueueModule instance, Context context, MailOperationFactory mailOperationFactory, MailOperationQueueDependencyHandler dependencyHandler, RetryOperationsScheduler retryOperationsScheduler, MailOperationQueueModuleAdapter moduleAdapter) {
    // A null handle from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMainOperationQueueHandle(context, mailOperationFactory, dependencyHandler, retryOperationsScheduler, moduleAdapter));
  }
}
