/*
 * Produces a PCLProvider by requesting a Context on each get() and forwarding it to
 * ApplicationModule.providePCLProvider, with the result checked for null.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.android.pcl.persistance.PCLProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePCLProviderFactory implements Factory<PCLProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePCLProviderFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PCLProvider get() {
    // No state survives between calls, so repeated get() calls return whatever the module method
    // returns each time, which may be distinct objects.
    return providePCLProvider(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePCLProviderFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePCLProviderFactory(module, contextProvider);
  }

  /**
   * Static form that needs no factory instance; a null result from the module raises
   * NullPointerException.
   */
  public static PCLProvider providePCLProvider(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePCLProvider(context));
  }
}
