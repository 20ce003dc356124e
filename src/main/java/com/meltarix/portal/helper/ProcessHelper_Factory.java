/*
 * Dagger factory for ProcessHelper. It holds one provider for the Context and one for the Tracker.
 * Each get() takes a value from both and builds a new ProcessHelper, so the factory itself keeps
 * no instance.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessHelper_Factory implements Factory<ProcessHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  public ProcessHelper_Factory(Provider<Context> contextProvider, Provider<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ProcessHelper get() {
    // Both providers are asked again on every call, so whether the Context or Tracker is shared
    // between helpers depends only on those providers.
    return newInstance(contextProvider.get(), trackerProvider.get());
  }

  public static ProcessHelper_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider) {
    return new ProcessHelper_Factory(contextProvider, trackerProvider);
  }

  public static ProcessHelper newInstance(Context context, Tracker tracker) {
    return new ProcessHelper(context, tracker);
  }
}
