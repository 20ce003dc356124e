/*
 * Sets the two injected fields of PinPreferenceFragment for Dagger: injectMembers takes a value
 * from each Provider, the tracker first and then the lock manager, and passes it to the matching
 * static setter. Providers are read on every call, so how many instances exist depends on their
 * bindings. The setters write the fields directly, with no null check.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PinPreferenceFragment_MembersInjector implements MembersInjector<PinPreferenceFragment> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  public PinPreferenceFragment_MembersInjector(Provider<Tracker> trackerHelperProvider, Provider<PinLockManager> pinLockManagerProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
  }

  public static MembersInjector<PinPreferenceFragment> create(Provider<Tracker> trackerHelperProvider, Provider<PinLockManager> pinLockManagerProvider) {
    return new PinPreferenceFragment_MembersInjector(trackerHelperProvider, pinLockManagerProvider);
  }

  @Override
  public void injectMembers(PinPreferenceFragment instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPinLockManager(instance, pinLockManagerProvider.get());
  }

  public static void injectTrackerHelper(PinPreferenceFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectPinLockManager(PinPreferenceFragment instance, PinLockManager pinLockManager) {
    instance.pinLockManager = pinLockManager;
  }
}
