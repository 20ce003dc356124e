/*
 * Dagger factory that asks a NetIdInjectionModule instance for its Context on every get(). It goes
 * through the static provideAppContext helper, which rejects a null result.
 */
package com.meltarix.portal.android.mail.netid.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetIdInjectionModule_ProvideAppContextFactory implements Factory<Context> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideAppContextFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static NetIdInjectionModule_ProvideAppContextFactory create(NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(NetIdInjectionModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // the graph never passes on a null context.
    return Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
