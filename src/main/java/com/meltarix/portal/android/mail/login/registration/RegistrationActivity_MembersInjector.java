/*
 * Fills the three injectable fields of a RegistrationActivity from Dagger providers. The providers
 * are captured once, through the constructor or the static create method. Each injectMembers call
 * then asks every provider for a value and hands it to the matching static inject method, which
 * assigns it straight to the activity field. The static inject methods set one field each and can
 * also be called on their own.
 */
package com.meltarix.portal.android.mail.login.registration;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector
    implements MembersInjector<RegistrationActivity> {
  private final Provider<WebAppHeaderProvider> headerProvider;

  private final Provider<LoginModuleAdapter> mailAdapterProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Keeps the providers themselves rather than their values, so each injection pulls fresh values
   * from them.
   */
  public RegistrationActivity_MembersInjector(
      Provider<WebAppHeaderProvider> headerProvider,
      Provider<LoginModuleAdapter> mailAdapterProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.headerProvider = headerProvider;
    this.mailAdapterProvider = mailAdapterProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<WebAppHeaderProvider> headerProvider,
      Provider<LoginModuleAdapter> mailAdapterProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new RegistrationActivity_MembersInjector(
        headerProvider, mailAdapterProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // Fields are filled in a fixed order: header provider, then mail adapter, then launcher. No
    // value is checked for null before it is assigned.
    injectHeaderProvider(instance, headerProvider.get());
    injectMailAdapter(instance, mailAdapterProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  public static void injectHeaderProvider(
      RegistrationActivity instance, WebAppHeaderProvider headerProvider) {
    // Assigns the activity's field directly, so that field must be visible from this package; it
    // cannot be private.
    instance.headerProvider = headerProvider;
  }

  public static void injectMailAdapter(
      RegistrationActivity instance, LoginModuleAdapter mailAdapter) {
    instance.mailAdapter = mailAdapter;
  }

  public static void injectCustomTabsLauncher(
      RegistrationActivity instance, CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
