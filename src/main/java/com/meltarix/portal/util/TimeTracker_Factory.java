/*
 * Builds a TimeTracker around a TimeProvider taken from the provider on each get. Each get makes a
 * new tracker with an empty map of start times. Starts recorded in one tracker made here are
 * therefore not seen by another.
 */
package com.meltarix.portal.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTracker_Factory implements Factory<TimeTracker> {
  private final Provider<TimeProvider> timeProviderProvider;

  public TimeTracker_Factory(Provider<TimeProvider> timeProviderProvider) {
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public TimeTracker get() {
    return newInstance(timeProviderProvider.get());
  }

  public static TimeTracker_Factory create(Provider<TimeProvider> timeProviderProvider) {
    return new TimeTracker_Factory(timeProviderProvider);
  }

  public static TimeTracker newInstance(TimeProvider timeProvider) {
    return new TimeTracker(timeProvider);
  }
}
