/*
 * Provides the SharedPreferences used for config handling by giving a Context to
 * CocosModule.provideConfigHandlerSharedPreferences. It returns the same plain SharedPreferences
 * type as the ApplicationModule traffic-control factory, so which preferences file a caller gets
 * is decided by the module method.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideConfigHandlerSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CocosModule module;

  private final Provider<Context> contextProvider;

  public CocosModule_ProvideConfigHandlerSharedPreferencesFactory(CocosModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched and the module method is run again on every call.
    return provideConfigHandlerSharedPreferences(module, contextProvider.get());
  }

  public static CocosModule_ProvideConfigHandlerSharedPreferencesFactory create(CocosModule module,
      Provider<Context> contextProvider) {
    return new CocosModule_ProvideConfigHandlerSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideConfigHandlerSharedPreferences(CocosModule instance,
      Context context) {
    // A null SharedPreferences from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigHandlerSharedPreferences(context));
  }
}
