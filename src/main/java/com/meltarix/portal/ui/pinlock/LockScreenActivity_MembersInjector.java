/*
 * Sets the tracker and view-model factory fields of a LockScreenActivity from two providers. Each
 * injectMembers call takes one fresh value from each provider.
 */
package com.meltarix.portal.ui.pinlock;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the lock screen's own fields; the component fills the BaseActivity fields through
 * BaseActivity_MembersInjector first.
 */
public final class LockScreenActivity_MembersInjector implements MembersInjector<LockScreenActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<LockScreenViewModelFactory> viewModelFactoryProvider;

  public LockScreenActivity_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<LockScreenViewModelFactory> viewModelFactoryProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LockScreenActivity> create(Provider<Tracker> trackerProvider,
      Provider<LockScreenViewModelFactory> viewModelFactoryProvider) {
    return new LockScreenActivity_MembersInjector(trackerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LockScreenActivity instance) {
    injectTracker(instance, trackerProvider.get());
    // The factory has to be set before LockScreenActivity.onCreate asks ViewModelProvider for its
    // view model, and the activity injects as its first step.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters write the package-visible fields directly, so they can be called with
   * values already in hand, without a provider.
   */
  public static void injectTracker(LockScreenActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModelFactory(LockScreenActivity instance,
      LockScreenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
