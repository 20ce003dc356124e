/*
 * Dagger members injector for TnTSmartViewFragment that writes the tracker, the view model factory
 * and the custom tabs launcher into the fragment's injected lateinit fields. injectMembers
 * resolves each provider once per injection and delegates to the static inject methods, which
 * assign the fields directly.
 */
package com.meltarix.portal.trackandtrace.ui;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.tracking.Tracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TnTSmartViewFragment_MembersInjector implements MembersInjector<TnTSmartViewFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<TnTSmartViewFragmentViewModelFactory> tnTSmartViewFragmentViewModelFactoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public TnTSmartViewFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<TnTSmartViewFragmentViewModelFactory> tnTSmartViewFragmentViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.trackerProvider = trackerProvider;
    this.tnTSmartViewFragmentViewModelFactoryProvider = tnTSmartViewFragmentViewModelFactoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<TnTSmartViewFragment> create(Provider<Tracker> trackerProvider,
      Provider<TnTSmartViewFragmentViewModelFactory> tnTSmartViewFragmentViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new TnTSmartViewFragment_MembersInjector(trackerProvider, tnTSmartViewFragmentViewModelFactoryProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(TnTSmartViewFragment instance) {
    // These get calls happen once per injected fragment, so every fragment instance receives
    // whatever its providers return at that moment.
    injectTracker(instance, trackerProvider.get());
    injectTnTSmartViewFragmentViewModelFactory(instance, tnTSmartViewFragmentViewModelFactoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  public static void injectTracker(TnTSmartViewFragment instance, Tracker tracker) {
    // The direct field write works because Kotlin exposes a lateinit property's backing field with
    // the property's own visibility.
    instance.tracker = tracker;
  }

  public static void injectTnTSmartViewFragmentViewModelFactory(TnTSmartViewFragment instance, TnTSmartViewFragmentViewModelFactory tnTSmartViewFragmentViewModelFactory) {
    instance.tnTSmartViewFragmentViewModelFactory = tnTSmartViewFragmentViewModelFactory;
  }

  public static void injectCustomTabsLauncher(TnTSmartViewFragment instance, CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
