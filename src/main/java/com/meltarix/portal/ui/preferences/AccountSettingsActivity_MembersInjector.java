/*
 * Fills the view model factory and the tracker of AccountSettingsActivity from two providers
 * handed in at construction. Each injectMembers run calls get() on both providers and passes the
 * values to the static inject methods, which assign the fields directly, so the fields must stay
 * non-private.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the activity's own fields; the BaseActivity fields go through BaseActivity_MembersInjector.
 */
public final class AccountSettingsActivity_MembersInjector implements MembersInjector<AccountSettingsActivity> {
  private final Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  public AccountSettingsActivity_MembersInjector(Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider, Provider<Tracker> trackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AccountSettingsActivity> create(Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider, Provider<Tracker> trackerProvider) {
    return new AccountSettingsActivity_MembersInjector(viewModelFactoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AccountSettingsActivity instance) {
    // Either inject method can also be called on its own to set a single field; injectMembers only
    // runs both in turn.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectViewModelFactory(AccountSettingsActivity instance, AccountSettingsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTracker(AccountSettingsActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
