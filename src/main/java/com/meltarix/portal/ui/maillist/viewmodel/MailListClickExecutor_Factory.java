/*
 * Builds MailListClickExecutor objects for Dagger. It holds one javax.inject.Provider for each
 * constructor dependency and resolves them on demand. The constructor, or the static create
 * method, stores the six providers. get() then asks each provider for a value, in the order the
 * fields are declared, and hands the results to newInstance, which calls the MailListClickExecutor
 * constructor. newInstance can also be called directly with dependencies that are already built,
 * which skips the providers.
 */
package com.meltarix.portal.ui.maillist.viewmodel;

import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MailListClickExecutor_Factory implements Factory<MailListClickExecutor> {
  /**
   * Supplies the CoroutineDispatcher that is passed as backgroundDispatcher. It is the first
   * constructor argument, so its position must stay in step with MailListClickExecutor's
   * constructor.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public MailListClickExecutor_Factory(
      Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<Tracker> trackerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.trackerProvider = trackerProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  @Override
  public MailListClickExecutor get() {
    // Java evaluates the six provider calls left to right, so a provider with side effects runs
    // before the ones after it. A new MailListClickExecutor is built on every call, whatever the
    // providers return.
    return newInstance(backgroundDispatcherProvider.get(), trackerProvider.get(), inboxAdRoomDatabaseProvider.get(), restUiControllerProvider.get(), virtualFolderRepositoryProvider.get(), customTabsLauncherProvider.get());
  }

  public static MailListClickExecutor_Factory create(
      Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<Tracker> trackerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    // Only wraps the providers and resolves nothing until get() is called. A null provider passed
    // here therefore fails later, with a NullPointerException inside get().
    return new MailListClickExecutor_Factory(backgroundDispatcherProvider, trackerProvider, inboxAdRoomDatabaseProvider, restUiControllerProvider, virtualFolderRepositoryProvider, customTabsLauncherProvider);
  }

  public static MailListClickExecutor newInstance(CoroutineDispatcher backgroundDispatcher,
      Tracker tracker, InboxAdRoomDatabase inboxAdRoomDatabase, RestUiController restUiController,
      VirtualFolderRepository virtualFolderRepository, CustomTabsLauncher customTabsLauncher) {
    // Arguments are passed by position, so reordering the MailListClickExecutor constructor
    // parameters needs the same reordering here and in get().
    return new MailListClickExecutor(backgroundDispatcher, tracker, inboxAdRoomDatabase, restUiController, virtualFolderRepository, customTabsLauncher);
  }
}
