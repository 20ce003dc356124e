/*
 * A Dagger members injector for the folder management activity. create wraps one provider for each
 * of the two injected fields, and injectMembers writes a fresh get() from each through the static
 * inject methods, tracker first, then the view model factory.
 */
package com.meltarix.portal.ui.foldermanagement;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FolderManagementActivity_MembersInjector implements MembersInjector<FolderManagementActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<FolderManagementViewModelFactory> folderManagementViewModelFactoryProvider;

  public FolderManagementActivity_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<FolderManagementViewModelFactory> folderManagementViewModelFactoryProvider) {
    this.trackerProvider = trackerProvider;
    this.folderManagementViewModelFactoryProvider = folderManagementViewModelFactoryProvider;
  }

  public static MembersInjector<FolderManagementActivity> create(
      Provider<Tracker> trackerProvider,
      Provider<FolderManagementViewModelFactory> folderManagementViewModelFactoryProvider) {
    return new FolderManagementActivity_MembersInjector(trackerProvider, folderManagementViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FolderManagementActivity instance) {
    // Each inject method only assigns its own field, so the order of these two writes does not
    // affect the result.
    injectTracker(instance, trackerProvider.get());
    injectFolderManagementViewModelFactory(instance, folderManagementViewModelFactoryProvider.get());
  }

  public static void injectTracker(FolderManagementActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Static, so it can be called with an existing factory without building an injector instance.
   */
  public static void injectFolderManagementViewModelFactory(FolderManagementActivity instance, FolderManagementViewModelFactory folderManagementViewModelFactory) {
    instance.folderManagementViewModelFactory = folderManagementViewModelFactory;
  }
}
