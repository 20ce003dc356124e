/*
 * Supplies the RxCommandExecutor binding by calling ApplicationModule.provideCommandExecutor each
 * time get runs, with nothing to resolve first.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCommandExecutorFactory implements Factory<RxCommandExecutor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCommandExecutorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RxCommandExecutor get() {
    return provideCommandExecutor(module);
  }

  public static ApplicationModule_ProvideCommandExecutorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCommandExecutorFactory(module);
  }

  /**
   * Makes the same module call as get but needs no factory instance. Both paths share the non-null
   * check, so a null executor shows up here as a NullPointerException.
   */
  public static RxCommandExecutor provideCommandExecutor(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommandExecutor());
  }
}
