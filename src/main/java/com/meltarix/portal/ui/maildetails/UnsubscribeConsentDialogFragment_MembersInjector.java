/*
 * Dagger members injector that fills the tracker field of UnsubscribeConsentDialogFragment from a
 * provider. injectMembers asks the provider for a value on each call and hands it to the static
 * injectTrackerHelper, which writes the field directly.
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of UnsubscribeConsentDialogFragment directly, so those fields must stay non-private.
 */
public final class UnsubscribeConsentDialogFragment_MembersInjector implements MembersInjector<UnsubscribeConsentDialogFragment> {
  private final Provider<MailModuleTracker> trackerHelperProvider;

  public UnsubscribeConsentDialogFragment_MembersInjector(Provider<MailModuleTracker> trackerHelperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<UnsubscribeConsentDialogFragment> create(Provider<MailModuleTracker> trackerHelperProvider) {
    return new UnsubscribeConsentDialogFragment_MembersInjector(trackerHelperProvider);
  }

  @Override
  public void injectMembers(UnsubscribeConsentDialogFragment instance) {
    // Provider.get() is called once per injection, so the provider's scope decides whether
    // fragments share one tracker.
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  public static void injectTrackerHelper(UnsubscribeConsentDialogFragment instance, MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
