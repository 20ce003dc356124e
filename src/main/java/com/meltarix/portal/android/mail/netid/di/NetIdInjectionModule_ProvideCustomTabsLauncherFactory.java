/*
 * Dagger factory that asks a NetIdInjectionModule instance for a CustomTabsLauncher on every
 * get(), through a static helper that rejects a null result.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetIdInjectionModule_ProvideCustomTabsLauncherFactory implements Factory<CustomTabsLauncher> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideCustomTabsLauncherFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public CustomTabsLauncher get() {
    // The module builds a new launcher on each call, so every get() here yields a fresh instance.
    return provideCustomTabsLauncher(module);
  }

  public static NetIdInjectionModule_ProvideCustomTabsLauncherFactory create(NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideCustomTabsLauncherFactory(module);
  }

  public static CustomTabsLauncher provideCustomTabsLauncher(NetIdInjectionModule instance) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCustomTabsLauncher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
