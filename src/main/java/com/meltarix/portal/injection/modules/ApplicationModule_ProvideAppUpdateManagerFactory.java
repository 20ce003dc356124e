/*
 * Supplies the AppUpdateManager by passing a Context from its Provider into
 * ApplicationModule.provideAppUpdateManager. The result is returned only after a non-null check,
 * and the factory stores nothing but the module and the Context provider.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAppUpdateManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call fetches the Context and asks the module again, so whether callers share one manager
   * instance depends on the module method, not on this class.
   */
  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAppUpdateManagerFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAppUpdateManagerFactory(module, contextProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateManager(context));
  }
}
