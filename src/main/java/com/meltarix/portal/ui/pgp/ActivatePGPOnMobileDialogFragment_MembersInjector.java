package com.meltarix.portal.ui.pgp;

import android.content.Context;
import com.meltarix.portal.android.mail.tracking.Tracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivatePGPOnMobileDialogFragment_MembersInjector implements MembersInjector<ActivatePGPOnMobileDialogFragment> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<Context> contextProvider;

  public ActivatePGPOnMobileDialogFragment_MembersInjector(
      Provider<Tracker> trackerHelperProvider,
      Provider<Context> contextProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ActivatePGPOnMobileDialogFragment> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<Context> contextProvider) {
    return new ActivatePGPOnMobileDialogFragment_MembersInjector(trackerHelperProvider, contextProvider);
  }

  @Override
  public void injectMembers(ActivatePGPOnMobileDialogFragment instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectTrackerHelper(ActivatePGPOnMobileDialogFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectContext(ActivatePGPOnMobileDialogFragment instance, Context context) {
    instance.context = context;
  }
}
