/*
 * Fills seven fields of an already constructed ShoppingListViewModelFactory with values drawn from
 * Dagger providers. The providers are captured once, through the constructor or the static create
 * method. Each call to injectMembers asks every provider for a value and hands it to the matching
 * static inject method, which writes the field directly. Nothing is constructed here, so the
 * target object must exist before injection.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.trackandtrace.OrderConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingListViewModelFactory_MembersInjector implements MembersInjector<ShoppingListViewModelFactory> {
  /**
   * Each provider field is final and is read only by injectMembers, one per injected field of the
   * target.
   */
  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<TrackAndTraceRepo> trackAndTraceRepoProvider;

  private final Provider<OrderConverter> orderConverterProvider;

  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

  private final Provider<MailPclMessageProvider> mailPclMessageProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Stores the seven providers as given without calling them, so no dependency is resolved until
   * injectMembers runs.
   */
  public ShoppingListViewModelFactory_MembersInjector(Provider<MailDatabase> mailDatabaseProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<MailPclMessageProvider> mailPclMessageProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.trackAndTraceRepoProvider = trackAndTraceRepoProvider;
    this.orderConverterProvider = orderConverterProvider;
    this.trackerProvider = trackerProvider;
    this.folderLastVisitDateUpdaterProvider = folderLastVisitDateUpdaterProvider;
    this.mailPclMessageProvider = mailPclMessageProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Forwards straight to the constructor, so the parameter order here is the order in which
   * callers must pass the providers.
   */
  public static MembersInjector<ShoppingListViewModelFactory> create(
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<MailPclMessageProvider> mailPclMessageProvider,
      Provider<Preferences> preferencesProvider) {
    return new ShoppingListViewModelFactory_MembersInjector(mailDatabaseProvider, trackAndTraceRepoProvider, orderConverterProvider, trackerProvider, folderLastVisitDateUpdaterProvider, mailPclMessageProvider, preferencesProvider);
  }

  /**
   * Calls get on each provider once per injected instance, in a fixed order from database to
   * preferences. If a provider throws, fields assigned before it keep their new values and later
   * ones stay unchanged. Injecting the same instance twice overwrites every field again with new
   * provider results.
   */
  @Override
  public void injectMembers(ShoppingListViewModelFactory instance) {
    injectMailDatabase(instance, mailDatabaseProvider.get());
    injectTrackAndTraceRepo(instance, trackAndTraceRepoProvider.get());
    injectOrderConverter(instance, orderConverterProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFolderLastVisitDateUpdater(instance, folderLastVisitDateUpdaterProvider.get());
    injectMailPclMessageProvider(instance, mailPclMessageProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the target's field directly, so that field cannot be private and must be visible from
   * this package. Being static, it also lets a caller set this one dependency without building the
   * other six providers.
   */
  public static void injectMailDatabase(ShoppingListViewModelFactory instance,
      MailDatabase mailDatabase) {
    instance.mailDatabase = mailDatabase;
  }

  public static void injectTrackAndTraceRepo(ShoppingListViewModelFactory instance,
      TrackAndTraceRepo trackAndTraceRepo) {
    instance.trackAndTraceRepo = trackAndTraceRepo;
  }

  public static void injectOrderConverter(ShoppingListViewModelFactory instance,
      OrderConverter orderConverter) {
    instance.orderConverter = orderConverter;
  }

  public static void injectTracker(ShoppingListViewModelFactory instance,
      MailModuleTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectFolderLastVisitDateUpdater(ShoppingListViewModelFactory instance,
      FolderLastVisitDateUpdater folderLastVisitDateUpdater) {
    instance.folderLastVisitDateUpdater = folderLastVisitDateUpdater;
  }

  public static void injectMailPclMessageProvider(ShoppingListViewModelFactory instance,
      MailPclMessageProvider mailPclMessageProvider) {
    instance.mailPclMessageProvider = mailPclMessageProvider;
  }

  public static void injectPreferences(ShoppingListViewModelFactory instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
