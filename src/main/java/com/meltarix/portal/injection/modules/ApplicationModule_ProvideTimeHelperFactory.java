/*
 * Returns a TimeHelper from the argument-free ApplicationModule.provideTimeHelper and keeps no
 * state beyond the module reference.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.lib.util.TimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTimeHelperFactory implements Factory<TimeHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTimeHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TimeHelper get() {
    return provideTimeHelper(module);
  }

  public static ApplicationModule_ProvideTimeHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTimeHelperFactory(module);
  }

  public static TimeHelper provideTimeHelper(ApplicationModule instance) {
    // Guards against a null TimeHelper from the module by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeHelper());
  }
}
