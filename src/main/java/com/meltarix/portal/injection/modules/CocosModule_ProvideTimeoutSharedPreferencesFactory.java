/*
 * Supplies the SharedPreferences that CocosModule opens from a Context. get() resolves a Context
 * from contextProvider and hands it to provideTimeoutSharedPreferences. That helper calls the
 * module and throws NullPointerException if the module returns null.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideTimeoutSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CocosModule module;

  /**
   * A Context is requested on every get(); which Context and which preferences are opened are
   * decided outside this class.
   */
  private final Provider<Context> contextProvider;

  public CocosModule_ProvideTimeoutSharedPreferencesFactory(CocosModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Keeps no SharedPreferences instance, so each call goes through the module again.
   */
  @Override
  public SharedPreferences get() {
    return provideTimeoutSharedPreferences(module, contextProvider.get());
  }

  public static CocosModule_ProvideTimeoutSharedPreferencesFactory create(CocosModule module,
      Provider<Context> contextProvider) {
    return new CocosModule_ProvideTimeoutSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideTimeoutSharedPreferences(CocosModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimeoutSharedPreferences(context));
  }
}
