/*
 * Fills three injected fields of LoginFragment from providers that create receives: the view model
 * factory, the custom tabs launcher and the module adapter. injectMembers takes one value from
 * each provider per call and writes it through the static inject methods. Those methods assign the
 * fields directly and can also be called alone to set a single field. The fields are set only when
 * injectMembers runs, so the fragment must be injected before it reads any of them.
 */
package com.meltarix.portal.android.mail.login.view;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginFragmentViewModelFactory> loginFragmentViewModelFactoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<LoginModuleAdapter> moduleAdapterProvider;

  public LoginFragment_MembersInjector(
      Provider<LoginFragmentViewModelFactory> loginFragmentViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<LoginModuleAdapter> moduleAdapterProvider) {
    this.loginFragmentViewModelFactoryProvider = loginFragmentViewModelFactoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginFragmentViewModelFactory> loginFragmentViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<LoginModuleAdapter> moduleAdapterProvider) {
    return new LoginFragment_MembersInjector(
        loginFragmentViewModelFactoryProvider, customTabsLauncherProvider, moduleAdapterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The fields are set in this order with one provider call each. An exception from a provider
    // leaves the later fields unset.
    injectLoginFragmentViewModelFactory(instance, loginFragmentViewModelFactoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectModuleAdapter(instance, moduleAdapterProvider.get());
  }

  public static void injectLoginFragmentViewModelFactory(LoginFragment instance,
      LoginFragmentViewModelFactory loginFragmentViewModelFactory) {
    instance.loginFragmentViewModelFactory = loginFragmentViewModelFactory;
  }

  public static void injectCustomTabsLauncher(LoginFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  /**
   * Sets the adapter on the fragment itself, separately from the adapter handed to the view model
   * through its factory.
   */
  public static void injectModuleAdapter(LoginFragment instance,
      LoginModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }
}
