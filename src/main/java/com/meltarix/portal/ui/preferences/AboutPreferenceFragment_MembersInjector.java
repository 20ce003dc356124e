/*
 * Sets the view model factory and the tracker of AboutPreferenceFragment from two providers given
 * at construction. injectMembers calls get() on each provider on every run and writes the results
 * through the static inject methods. Those methods assign the fields directly, so the fields must
 * stay non-private, and either one can be used alone to set its single field.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AboutPreferenceFragment_MembersInjector implements MembersInjector<AboutPreferenceFragment> {
  private final Provider<AboutPreferencesViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  public AboutPreferenceFragment_MembersInjector(Provider<AboutPreferencesViewModelFactory> viewModelFactoryProvider, Provider<Tracker> trackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AboutPreferenceFragment> create(Provider<AboutPreferencesViewModelFactory> viewModelFactoryProvider, Provider<Tracker> trackerProvider) {
    return new AboutPreferenceFragment_MembersInjector(viewModelFactoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AboutPreferenceFragment instance) {
    // The two writes do not depend on each other; their order only decides which provider is asked
    // first.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectViewModelFactory(AboutPreferenceFragment instance, AboutPreferencesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTracker(AboutPreferenceFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
