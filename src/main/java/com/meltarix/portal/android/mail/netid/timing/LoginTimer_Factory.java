/*
 * Dagger factory for LoginTimer. Its get() takes a TimeProvider from its provider and builds a new
 * timer around it.
 */
package com.meltarix.portal.android.mail.netid.timing;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginTimer_Factory implements Factory<LoginTimer> {
  private final Provider<TimeProvider> timeProviderProvider;

  public LoginTimer_Factory(Provider<TimeProvider> timeProviderProvider) {
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public LoginTimer get() {
    // Each call returns a fresh timer whose start time is 0 until start() is called.
    return newInstance(timeProviderProvider.get());
  }

  public static LoginTimer_Factory create(Provider<TimeProvider> timeProviderProvider) {
    return new LoginTimer_Factory(timeProviderProvider);
  }

  public static LoginTimer newInstance(TimeProvider timeProvider) {
    return new LoginTimer(timeProvider);
  }
}
