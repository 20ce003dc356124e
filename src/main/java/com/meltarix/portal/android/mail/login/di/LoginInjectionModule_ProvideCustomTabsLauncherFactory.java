/*
 * Supplies the CustomTabsLauncher from the module. Each get calls the module, whose method builds
 * a new launcher, so there is one shared instance per component only because the component wraps
 * this factory in SingleCheck. A null result throws NullPointerException with the quoted message.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginInjectionModule_ProvideCustomTabsLauncherFactory implements Factory<CustomTabsLauncher> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideCustomTabsLauncherFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public CustomTabsLauncher get() {
    return provideCustomTabsLauncher(module);
  }

  public static LoginInjectionModule_ProvideCustomTabsLauncherFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideCustomTabsLauncherFactory(module);
  }

  public static CustomTabsLauncher provideCustomTabsLauncher(LoginInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideCustomTabsLauncher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
