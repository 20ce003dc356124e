/*
 * Supplies OnboardingTrackerHelper to the dependency graph. Each get call asks trackerProvider for
 * a Tracker and builds a new helper through newInstance.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding;

import com.meltarix.portal.android.mail.tracking.Tracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnboardingTrackerHelper_Factory implements Factory<OnboardingTrackerHelper> {
  private final Provider<Tracker> trackerProvider;

  public OnboardingTrackerHelper_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OnboardingTrackerHelper get() {
    return newInstance(trackerProvider.get());
  }

  public static OnboardingTrackerHelper_Factory create(Provider<Tracker> trackerProvider) {
    return new OnboardingTrackerHelper_Factory(trackerProvider);
  }

  /**
   * Lets a caller that already holds a Tracker build the helper without going through a provider.
   */
  public static OnboardingTrackerHelper newInstance(Tracker tracker) {
    return new OnboardingTrackerHelper(tracker);
  }
}
