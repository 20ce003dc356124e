/*
 * Builds TrackAndTraceTrackingHelper as a dagger Factory from four providers. The constructor only
 * stores the providers. get() asks each provider for its object and passes the results to
 * newInstance, so every get() constructs a new helper, and keeping a single instance is left to
 * the providers. create and newInstance are static ways to make the factory, or the helper,
 * without calling the constructor or get().
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.util.URLUtilWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackAndTraceTrackingHelper_Factory implements Factory<TrackAndTraceTrackingHelper> {
  private final Provider<MailModuleTracker> mailModuleTrackerProvider;

  private final Provider<URLUtilWrapper> urlUtilWrapperProvider;

  private final Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  public TrackAndTraceTrackingHelper_Factory(Provider<MailModuleTracker> mailModuleTrackerProvider, Provider<URLUtilWrapper> urlUtilWrapperProvider, Provider<SmartInboxViewCounter> smartInboxViewCounterProvider, Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    this.mailModuleTrackerProvider = mailModuleTrackerProvider;
    this.urlUtilWrapperProvider = urlUtilWrapperProvider;
    this.smartInboxViewCounterProvider = smartInboxViewCounterProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
  }

  @Override
  public TrackAndTraceTrackingHelper get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order. If
    // one throws, the later ones are not asked and no helper is made.
    return newInstance(mailModuleTrackerProvider.get(), urlUtilWrapperProvider.get(), smartInboxViewCounterProvider.get(), folderHelperWrapperProvider.get());
  }

  public static TrackAndTraceTrackingHelper_Factory create(Provider<MailModuleTracker> mailModuleTrackerProvider, Provider<URLUtilWrapper> urlUtilWrapperProvider, Provider<SmartInboxViewCounter> smartInboxViewCounterProvider, Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    return new TrackAndTraceTrackingHelper_Factory(mailModuleTrackerProvider, urlUtilWrapperProvider, smartInboxViewCounterProvider, folderHelperWrapperProvider);
  }

  /**
   * Calls the constructor directly with ready objects, so a caller that already holds them can
   * skip the providers.
   */
  public static TrackAndTraceTrackingHelper newInstance(MailModuleTracker mailModuleTracker, URLUtilWrapper urlUtilWrapper, SmartInboxViewCounter smartInboxViewCounter, FolderHelperWrapper folderHelperWrapper) {
    return new TrackAndTraceTrackingHelper(mailModuleTracker, urlUtilWrapper, smartInboxViewCounter, folderHelperWrapper);
  }
}
