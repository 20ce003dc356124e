/*
 * Binds the CoroutineDispatcher returned by ApplicationModule.provideBackgroundDispatcher; the
 * factory has no dependencies of its own.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplicationModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBackgroundDispatcherFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Asks the module on each call, and nothing is stored here, so whether callers share one
   * dispatcher is decided by the module method.
   */
  @Override
  public CoroutineDispatcher get() {
    return provideBackgroundDispatcher(module);
  }

  public static ApplicationModule_ProvideBackgroundDispatcherFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBackgroundDispatcherFactory(module);
  }

  /**
   * Rejects a null result with a NullPointerException.
   */
  public static CoroutineDispatcher provideBackgroundDispatcher(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundDispatcher());
  }
}
