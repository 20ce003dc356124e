/*
 * Provides the CustomTabsLauncher from ApplicationModule.provideCustomTabsLauncher; the only state
 * the factory holds is the module reference.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCustomTabsLauncherFactory implements Factory<CustomTabsLauncher> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCustomTabsLauncherFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static method, so both entry points share one code path and one null check;
   * nothing is cached between calls.
   */
  @Override
  public CustomTabsLauncher get() {
    return provideCustomTabsLauncher(module);
  }

  public static ApplicationModule_ProvideCustomTabsLauncherFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCustomTabsLauncherFactory(module);
  }

  public static CustomTabsLauncher provideCustomTabsLauncher(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomTabsLauncher());
  }
}
