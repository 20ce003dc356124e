/*
 * A Dagger Factory for InboxAdTrackerHelper. It holds providers for the tracker, the inbox-ad DAO,
 * the folder helper wrapper and the feature manager. Each get() takes one value from each provider
 * and builds a new helper through newInstance.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Silences the Java compiler's unchecked and raw-type warnings about the generic Provider fields.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxAdTrackerHelper_Factory implements Factory<InboxAdTrackerHelper> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<InboxAdDao> inboxAdDaoProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public InboxAdTrackerHelper_Factory(
      Provider<Tracker> trackerProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.inboxAdDaoProvider = inboxAdDaoProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public InboxAdTrackerHelper get() {
    // The arguments are resolved in constructor order, and nothing is cached, so two get() calls
    // build two helpers.
    return newInstance(trackerProvider.get(), inboxAdDaoProvider.get(), folderHelperWrapperProvider.get(), featureManagerProvider.get());
  }

  public static InboxAdTrackerHelper_Factory create(
      Provider<Tracker> trackerProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new InboxAdTrackerHelper_Factory(trackerProvider, inboxAdDaoProvider, folderHelperWrapperProvider, featureManagerProvider);
  }

  public static InboxAdTrackerHelper newInstance(Tracker tracker, InboxAdDao inboxAdDao, FolderHelperWrapper folderHelperWrapper, FeatureManager featureManager) {
    return new InboxAdTrackerHelper(tracker, inboxAdDao, folderHelperWrapper, featureManager);
  }
}
