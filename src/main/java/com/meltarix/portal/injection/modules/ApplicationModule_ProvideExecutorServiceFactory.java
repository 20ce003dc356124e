/*
 * Binds java.util.concurrent.ExecutorService to the value from
 * ApplicationModule.provideExecutorService, with no other inputs.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class ApplicationModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideExecutorServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Does not own the executor's lifecycle: it neither stores nor shuts down what the module
   * returns, and each call asks the module again.
   */
  @Override
  public ExecutorService get() {
    return provideExecutorService(module);
  }

  public static ApplicationModule_ProvideExecutorServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideExecutorServiceFactory(module);
  }

  public static ExecutorService provideExecutorService(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideExecutorService());
  }
}
