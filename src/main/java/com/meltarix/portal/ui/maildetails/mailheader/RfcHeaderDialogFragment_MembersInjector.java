/*
 * Dagger members injector for RfcHeaderDialogFragment. injectMembers pulls one view model factory
 * and one tracker from the held providers and writes them straight into the fragment's lateinit
 * fields through the static inject methods. Those static methods can also be called on their own
 * to set a single field.
 */
package com.meltarix.portal.ui.maildetails.mailheader;

import com.meltarix.portal.android.mail.tracking.Tracker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of RfcHeaderDialogFragment directly, so those fields must stay non-private.
 */
public final class RfcHeaderDialogFragment_MembersInjector implements MembersInjector<RfcHeaderDialogFragment> {
  private final Provider<RfcHeaderFragmentViewModelFactory> rfcHeaderFragmentViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  public RfcHeaderDialogFragment_MembersInjector(Provider<RfcHeaderFragmentViewModelFactory> rfcHeaderFragmentViewModelFactoryProvider, Provider<Tracker> trackerProvider) {
    this.rfcHeaderFragmentViewModelFactoryProvider = rfcHeaderFragmentViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RfcHeaderDialogFragment> create(Provider<RfcHeaderFragmentViewModelFactory> rfcHeaderFragmentViewModelFactoryProvider, Provider<Tracker> trackerProvider) {
    return new RfcHeaderDialogFragment_MembersInjector(rfcHeaderFragmentViewModelFactoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(RfcHeaderDialogFragment instance) {
    // Both fields must be set before the fragment reads them in onCreate. The two assignments
    // don't depend on each other.
    injectRfcHeaderFragmentViewModelFactory(instance, rfcHeaderFragmentViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectRfcHeaderFragmentViewModelFactory(RfcHeaderDialogFragment instance, RfcHeaderFragmentViewModelFactory rfcHeaderFragmentViewModelFactory) {
    // This is a plain field write, so it needs the Kotlin property to expose a public backing
    // field, which a public lateinit property does.
    instance.rfcHeaderFragmentViewModelFactory = rfcHeaderFragmentViewModelFactory;
  }

  public static void injectTracker(RfcHeaderDialogFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
