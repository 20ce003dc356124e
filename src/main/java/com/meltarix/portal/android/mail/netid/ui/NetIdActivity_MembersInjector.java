/*
 * Dagger members injector for NetIdActivity. Its injectMembers reads a view model factory and a
 * custom tabs launcher from their providers and writes them into the activity's injected fields.
 * The static helpers let each field be set on its own.
 */
package com.meltarix.portal.android.mail.netid.ui;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetIdActivity_MembersInjector implements MembersInjector<NetIdActivity> {
  private final Provider<NetIdViewModelFactory> netIdViewModelFactoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public NetIdActivity_MembersInjector(Provider<NetIdViewModelFactory> netIdViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.netIdViewModelFactoryProvider = netIdViewModelFactoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<NetIdActivity> create(
      Provider<NetIdViewModelFactory> netIdViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new NetIdActivity_MembersInjector(netIdViewModelFactoryProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(NetIdActivity instance) {
    // The view model factory is set before the launcher. Both must be set before the activity
    // reads viewModel or opens a custom tab.
    injectNetIdViewModelFactory(instance, netIdViewModelFactoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  public static void injectNetIdViewModelFactory(NetIdActivity instance,
      NetIdViewModelFactory netIdViewModelFactory) {
    // This writes the field directly, which works because the Kotlin lateinit property is public.
    instance.netIdViewModelFactory = netIdViewModelFactory;
  }

  public static void injectCustomTabsLauncher(NetIdActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    // Every call to injectMembers stores whatever launcher the provider returns; the module builds
    // one per provision unless Dagger reuses it.
    instance.customTabsLauncher = customTabsLauncher;
  }
}
