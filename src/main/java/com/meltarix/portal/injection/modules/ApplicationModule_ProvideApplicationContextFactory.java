/*
 * Exposes ApplicationModule.provideApplicationContext as a Context binding that needs no other
 * dependencies; every get call goes straight to the module.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }

  /**
   * Throws a NullPointerException instead of returning null if the module yields no Context.
   */
  public static Context provideApplicationContext(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
