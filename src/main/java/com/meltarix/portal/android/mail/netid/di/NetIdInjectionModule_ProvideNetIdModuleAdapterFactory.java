/*
 * Dagger factory that hands out the host's NetIdModuleAdapter held by a NetIdInjectionModule
 * instance. Every get() goes through a static helper that rejects a null result.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetIdInjectionModule_ProvideNetIdModuleAdapterFactory implements Factory<NetIdModuleAdapter> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideNetIdModuleAdapterFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public NetIdModuleAdapter get() {
    return provideNetIdModuleAdapter(module);
  }

  public static NetIdInjectionModule_ProvideNetIdModuleAdapterFactory create(NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideNetIdModuleAdapterFactory(module);
  }

  public static NetIdModuleAdapter provideNetIdModuleAdapter(NetIdInjectionModule instance) {
    // The module returns the adapter it was constructed with, so every call yields that same
    // object; a null raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNetIdModuleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
