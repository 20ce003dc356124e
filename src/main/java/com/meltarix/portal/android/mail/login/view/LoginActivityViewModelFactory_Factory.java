/*
 * Builds a LoginActivityViewModelFactory from four dependencies, each supplied by a Dagger
 * provider. The providers are stored at construction. Every get call pulls one value from each
 * provider, in argument order, and passes them to newInstance, which calls the
 * LoginActivityViewModelFactory constructor. The class keeps no built instance, so each get
 * returns a new factory object. Whether the dependencies inside it are shared between calls
 * depends on how the providers are bound.
 */
package com.meltarix.portal.android.mail.login.view;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.login.LoginModulePreferences;
import com.meltarix.portal.android.mail.login.account.AccountCleanupHelper;
import com.meltarix.portal.android.mail.tracking.ReachTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginActivityViewModelFactory_Factory
    implements Factory<LoginActivityViewModelFactory> {
  private final Provider<ReachTracker> reachTrackerProvider;

  private final Provider<LoginModuleAdapter> loginModuleAdapterProvider;

  private final Provider<LoginModulePreferences> loginModulePreferencesProvider;

  private final Provider<AccountCleanupHelper> accountCleanupHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public LoginActivityViewModelFactory_Factory(
      Provider<ReachTracker> reachTrackerProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<LoginModulePreferences> loginModulePreferencesProvider,
      Provider<AccountCleanupHelper> accountCleanupHelperProvider) {
    this.reachTrackerProvider = reachTrackerProvider;
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.loginModulePreferencesProvider = loginModulePreferencesProvider;
    this.accountCleanupHelperProvider = accountCleanupHelperProvider;
  }

  @Override
  public LoginActivityViewModelFactory get() {
    // The providers are called in the same order as the constructor parameters. A failure in any
    // provider stops the build before the factory exists.
    return newInstance(
        reachTrackerProvider.get(),
        loginModuleAdapterProvider.get(),
        loginModulePreferencesProvider.get(),
        accountCleanupHelperProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static LoginActivityViewModelFactory_Factory create(
      Provider<ReachTracker> reachTrackerProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<LoginModulePreferences> loginModulePreferencesProvider,
      Provider<AccountCleanupHelper> accountCleanupHelperProvider) {
    return new LoginActivityViewModelFactory_Factory(
        reachTrackerProvider,
        loginModuleAdapterProvider,
        loginModulePreferencesProvider,
        accountCleanupHelperProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the factory without any
   * providers. The argument order must match the LoginActivityViewModelFactory constructor.
   */
  public static LoginActivityViewModelFactory newInstance(
      ReachTracker reachTracker,
      LoginModuleAdapter loginModuleAdapter,
      LoginModulePreferences loginModulePreferences,
      AccountCleanupHelper accountCleanupHelper) {
    return new LoginActivityViewModelFactory(
        reachTracker, loginModuleAdapter, loginModulePreferences, accountCleanupHelper);
  }
}
