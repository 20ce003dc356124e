/*
 * Fills the four injected fields of a SettingsActivity, one from each provider, when injectMembers
 * is called. The constructor and create only store the providers. A value is fetched from each
 * provider every time injectMembers runs, so what each activity receives depends on that
 * provider's own scoping. The static inject methods each set one field directly and can be called
 * on their own.
 */
package com.meltarix.portal.ui.settings;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fields are assigned directly, so the activity's properties must stay non-private lateinit vars.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsViewModelFactory> settingsViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsViewModelFactory> settingsViewModelFactoryProvider, Provider<Tracker> trackerProvider, Provider<PinLockManager> pinLockManagerProvider, Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider) {
    this.settingsViewModelFactoryProvider = settingsViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.inAppUpdateSnackbarHelperProvider = inAppUpdateSnackbarHelperProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<SettingsViewModelFactory> settingsViewModelFactoryProvider, Provider<Tracker> trackerProvider, Provider<PinLockManager> pinLockManagerProvider, Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider) {
    return new SettingsActivity_MembersInjector(settingsViewModelFactoryProvider, trackerProvider, pinLockManagerProvider, inAppUpdateSnackbarHelperProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each get here fetches its value at injection time, not at construction, so the providers may
    // exist before the objects they supply.
    injectSettingsViewModelFactory(instance, settingsViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectPinLockManager(instance, pinLockManagerProvider.get());
    injectInAppUpdateSnackbarHelper(instance, inAppUpdateSnackbarHelperProvider.get());
  }

  public static void injectSettingsViewModelFactory(SettingsActivity instance, SettingsViewModelFactory settingsViewModelFactory) {
    // A null passed here is stored as it is. The activity then throws on reading this lateinit
    // field, just as if it had never been set.
    instance.settingsViewModelFactory = settingsViewModelFactory;
  }

  public static void injectTracker(SettingsActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectPinLockManager(SettingsActivity instance, PinLockManager pinLockManager) {
    instance.pinLockManager = pinLockManager;
  }

  public static void injectInAppUpdateSnackbarHelper(SettingsActivity instance, InAppUpdateSnackbarHelper inAppUpdateSnackbarHelper) {
    instance.inAppUpdateSnackbarHelper = inAppUpdateSnackbarHelper;
  }
}
