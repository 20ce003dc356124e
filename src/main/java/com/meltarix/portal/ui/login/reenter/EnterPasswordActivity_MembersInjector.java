/*
 * Sets the one injected field of an EnterPasswordActivity, the custom tabs launcher. injectMembers
 * takes a value from the provider on every call, and create only stores the provider. The field
 * stays unset until injectMembers or injectCustomTabsLauncher runs.
 */
package com.meltarix.portal.ui.login.reenter;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPasswordActivity_MembersInjector implements MembersInjector<EnterPasswordActivity> {
  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public EnterPasswordActivity_MembersInjector(Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<EnterPasswordActivity> create(
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new EnterPasswordActivity_MembersInjector(customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(EnterPasswordActivity instance) {
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  public static void injectCustomTabsLauncher(EnterPasswordActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
