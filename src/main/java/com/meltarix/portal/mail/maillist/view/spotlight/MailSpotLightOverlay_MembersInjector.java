/*
 * Dagger members injector for MailSpotLightOverlay. injectMembers() asks each provider once per
 * call, the tracker first and then the text provider, and passes the results to the static
 * setters. Those setters write the overlay's fields directly, and a caller that already holds the
 * values can use them on their own.
 */
package com.meltarix.portal.mail.maillist.view.spotlight;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected lateinit fields of an existing MailSpotLightOverlay.
 */
public final class MailSpotLightOverlay_MembersInjector implements MembersInjector<MailSpotLightOverlay> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<OneInboxTextProvider> oneInboxTextProviderProvider;

  public MailSpotLightOverlay_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<OneInboxTextProvider> oneInboxTextProviderProvider) {
    this.trackerProvider = trackerProvider;
    this.oneInboxTextProviderProvider = oneInboxTextProviderProvider;
  }

  public static MembersInjector<MailSpotLightOverlay> create(Provider<Tracker> trackerProvider,
      Provider<OneInboxTextProvider> oneInboxTextProviderProvider) {
    return new MailSpotLightOverlay_MembersInjector(trackerProvider, oneInboxTextProviderProvider);
  }

  /**
   * Calling this again on the same overlay overwrites both fields with whatever the providers
   * return at that moment.
   */
  @Override
  public void injectMembers(MailSpotLightOverlay instance) {
    injectTracker(instance, trackerProvider.get());
    injectOneInboxTextProvider(instance, oneInboxTextProviderProvider.get());
  }

  /**
   * The direct field writes compile only because the fields are visible to this package.
   */
  public static void injectTracker(MailSpotLightOverlay instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectOneInboxTextProvider(MailSpotLightOverlay instance,
      OneInboxTextProvider oneInboxTextProvider) {
    instance.oneInboxTextProvider = oneInboxTextProvider;
  }
}
