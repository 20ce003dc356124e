/*
 * Hands out a PclHandler from ApplicationModule.providePclHandler, which takes no arguments, so
 * the module reference is the only state the factory needs.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.pcl.PclHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePclHandlerFactory implements Factory<PclHandler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePclHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PclHandler get() {
    return providePclHandler(module);
  }

  public static ApplicationModule_ProvidePclHandlerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePclHandlerFactory(module);
  }

  public static PclHandler providePclHandler(ApplicationModule instance) {
    // A null return fails fast with a NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePclHandler());
  }
}
