/*
 * Dagger factory for PushProblemTracker: get() takes a Context from the provider and hands it to
 * newInstance(), which calls the constructor, while create() only wraps the provider in a new
 * factory.
 */
package com.meltarix.portal.push;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PushProblemTracker on every get(); the component wraps it in a DoubleCheck.
 */
public final class PushProblemTracker_Factory implements Factory<PushProblemTracker> {
  private final Provider<Context> contextProvider;

  public PushProblemTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushProblemTracker get() {
    // The provider is asked again on each call, and nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static PushProblemTracker_Factory create(Provider<Context> contextProvider) {
    return new PushProblemTracker_Factory(contextProvider);
  }

  public static PushProblemTracker newInstance(Context context) {
    return new PushProblemTracker(context);
  }
}
