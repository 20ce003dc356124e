/*
 * Builds LoginFragmentViewModelFactory for the dependency graph. create wraps the two providers,
 * and each get call takes a tracker and a module adapter from them and passes both to newInstance,
 * so every get returns a new factory.
 */
package com.meltarix.portal.android.mail.login.view;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFragmentViewModelFactory_Factory
    implements Factory<LoginFragmentViewModelFactory> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<LoginModuleAdapter> moduleAdapterProvider;

  public LoginFragmentViewModelFactory_Factory(Provider<Tracker> trackerProvider,
      Provider<LoginModuleAdapter> moduleAdapterProvider) {
    this.trackerProvider = trackerProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public LoginFragmentViewModelFactory get() {
    // The tracker is taken before the adapter. Whether these values are shared between calls is up
    // to the providers.
    return newInstance(trackerProvider.get(), moduleAdapterProvider.get());
  }

  public static LoginFragmentViewModelFactory_Factory create(Provider<Tracker> trackerProvider,
      Provider<LoginModuleAdapter> moduleAdapterProvider) {
    return new LoginFragmentViewModelFactory_Factory(trackerProvider, moduleAdapterProvider);
  }

  public static LoginFragmentViewModelFactory newInstance(Tracker tracker,
      LoginModuleAdapter moduleAdapter) {
    return new LoginFragmentViewModelFactory(tracker, moduleAdapter);
  }
}
