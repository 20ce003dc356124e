/*
 * Lets Dagger build a PostAviseAccountBrandMatcher from the Application provider. The matcher
 * reads the package name from that Application on each matches call.
 */
package com.meltarix.portal.ui.post;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostAviseAccountBrandMatcher_Factory implements Factory<PostAviseAccountBrandMatcher> {
  private final Provider<Application> applicationProvider;

  public PostAviseAccountBrandMatcher_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PostAviseAccountBrandMatcher get() {
    // Each get makes a new matcher through newInstance, using the provider's current value.
    return newInstance(applicationProvider.get());
  }

  public static PostAviseAccountBrandMatcher_Factory create(Provider<Application> applicationProvider) {
    return new PostAviseAccountBrandMatcher_Factory(applicationProvider);
  }

  public static PostAviseAccountBrandMatcher newInstance(Application application) {
    return new PostAviseAccountBrandMatcher(application);
  }
}
