/*
 * Provides a SharedPreferences instance by passing a Context to
 * ApplicationModule.provideTrafficControlSharedPreferences. The bound type is plain
 * SharedPreferences, the same type the CocosModule config-handler factory returns, so the two
 * bindings differ only in which module method builds them.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTrafficControlSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideTrafficControlSharedPreferencesFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched fresh for every call, and the module method runs again each time.
    return provideTrafficControlSharedPreferences(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideTrafficControlSharedPreferencesFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideTrafficControlSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideTrafficControlSharedPreferences(ApplicationModule instance, Context context) {
    // A null SharedPreferences from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTrafficControlSharedPreferences(context));
  }
}
