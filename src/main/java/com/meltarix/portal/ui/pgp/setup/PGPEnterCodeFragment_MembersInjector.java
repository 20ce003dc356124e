package com.meltarix.portal.ui.pgp.setup;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PGPEnterCodeFragment_MembersInjector implements MembersInjector<PGPEnterCodeFragment> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  public PGPEnterCodeFragment_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
  }

  public static MembersInjector<PGPEnterCodeFragment> create(Provider<Tracker> trackerHelperProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider) {
    return new PGPEnterCodeFragment_MembersInjector(trackerHelperProvider, playStoreAvailabilityHelperProvider);
  }

  @Override
  public void injectMembers(PGPEnterCodeFragment instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
  }

  public static void injectTrackerHelper(PGPEnterCodeFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectPlayStoreAvailabilityHelper(PGPEnterCodeFragment instance, PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }
}
