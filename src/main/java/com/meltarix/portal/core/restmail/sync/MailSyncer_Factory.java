/*
 * Builds MailSyncer objects from twenty-seven Providers, one for each constructor argument. create
 * and the constructor only keep the Providers. Each call of get then asks twenty-four of them for
 * a value at once. It wraps the last three, the sync module adapter and the two smart folder
 * commands, in Lazy holders, so their Providers are only asked when Lazy.get is first called.
 * newInstance takes the values themselves, with Lazy for those three, and passes them on in the
 * same order, so a syncer can also be built without Providers.
 */
package com.meltarix.portal.core.restmail.sync;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.trackingcrashes.CrashManager;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import java.util.Map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailSyncer_Factory implements Factory<MailSyncer> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailSyncRepository> mailSyncRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * The field is named for a tracker helper but its type is Tracker. Its value goes to
   * MailSyncer's trackerHelper parameter.
   */
  private final Provider<Tracker> trackerHelperProvider;

  /**
   * Yields the handler that logs failed syncs. That handler tells a full device storage, found as
   * a SQLiteFullException or an ENOSPC message within ten causes, from any other failure.
   */
  private final Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

  private final Provider<InboxAdDeleter> inboxAdDeleterProvider;

  private final Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

  private final Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider;

  private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<DraftRepo> draftRepoProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<MessageNotificationManager> messageNotificationManagerProvider;

  /**
   * The map of virtual folder syncs, keyed by String, is fetched as a whole on each get and handed
   * over as a single argument. Syncs such as FavoritesSync are BaseVirtualFolderSync subclasses,
   * the value type of this map.
   */
  private final Provider<Map<String, BaseVirtualFolderSync>> virtualFolderSyncsProvider;

  private final Provider<MailQuotaRepo> mailQuotaRepoProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  /**
   * Named problemTracker although its type is PushProblemTracker. The value goes to MailSyncer's
   * problemTracker parameter.
   */
  private final Provider<PushProblemTracker> problemTrackerProvider;

  /**
   * A SyncChangeSetCalculator needs a MailSyncRepository of its own, as its factory shows. The
   * syncer also receives a MailSyncRepository directly through mailSyncRepositoryProvider.
   */
  private final Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider;

  private final Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * This Provider and the two below it are never asked for a value here. get only wraps each of
   * them with DoubleCheck.lazy.
   */
  private final Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider;

  private final Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider;

  private final Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider;

  /**
   * Only stores the Providers and requests no values. A dependency that fails to build therefore
   * fails later, at get, and not when the factory is made. All twenty-seven parameter types
   * differ, so passing two of them in swapped positions does not compile.
   */
  public MailSyncer_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider,
      Provider<InboxAdDeleter> inboxAdDeleterProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<MessageNotificationManager> messageNotificationManagerProvider,
      Provider<Map<String, BaseVirtualFolderSync>> virtualFolderSyncsProvider,
      Provider<MailQuotaRepo> mailQuotaRepoProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<PushProblemTracker> problemTrackerProvider,
      Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider,
      Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider,
      Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider,
      Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailSyncRepositoryProvider = mailSyncRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.mailSyncExceptionHandlerProvider = mailSyncExceptionHandlerProvider;
    this.inboxAdDeleterProvider = inboxAdDeleterProvider;
    this.uimInboxAdLoaderProvider = uimInboxAdLoaderProvider;
    this.draftOperationEnqueuerProvider = draftOperationEnqueuerProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.messageNotificationManagerProvider = messageNotificationManagerProvider;
    this.virtualFolderSyncsProvider = virtualFolderSyncsProvider;
    this.mailQuotaRepoProvider = mailQuotaRepoProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.problemTrackerProvider = problemTrackerProvider;
    this.syncChangeSetCalculatorProvider = syncChangeSetCalculatorProvider;
    this.restMessageHeaderPersisterProvider = restMessageHeaderPersisterProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailSyncModuleAdapterProvider = mailSyncModuleAdapterProvider;
    this.downloadSmartFolderMessagesHeadersCommandProvider = downloadSmartFolderMessagesHeadersCommandProvider;
    this.getSmartFolderMessageIdsCommandProvider = getSmartFolderMessageIdsCommandProvider;
  }

  @Override
  public MailSyncer get() {
    // Each call builds a new MailSyncer and calls the twenty-four eager Providers afresh in
    // argument order; if one throws, no syncer is built. The three DoubleCheck.lazy wrappers are
    // also new per call, so every syncer caches its own adapter and commands. Such a Lazy calls
    // its Provider's get at most once, on its own first get, and returns that same value
    // afterwards.
    return newInstance(folderRepositoryProvider.get(), mailRepositoryProvider.get(), mailSyncRepositoryProvider.get(), applicationContextProvider.get(), trackerHelperProvider.get(), mailSyncExceptionHandlerProvider.get(), inboxAdDeleterProvider.get(), uimInboxAdLoaderProvider.get(), draftOperationEnqueuerProvider.get(), searchRequestExecutorProvider.get(), featureManagerProvider.get(), draftRepoProvider.get(), crashManagerProvider.get(), messageNotificationManagerProvider.get(), virtualFolderSyncsProvider.get(), mailQuotaRepoProvider.get(), commandFactoryProvider.get(), textBodyDownloaderProvider.get(), mailDatabaseProvider.get(), problemTrackerProvider.get(), syncChangeSetCalculatorProvider.get(), restMessageHeaderPersisterProvider.get(), virtualFolderRepositoryProvider.get(), preferencesProvider.get(), DoubleCheck.lazy(mailSyncModuleAdapterProvider), DoubleCheck.lazy(downloadSmartFolderMessagesHeadersCommandProvider), DoubleCheck.lazy(getSmartFolderMessageIdsCommandProvider));
  }

  /**
   * Does the same as the constructor behind a static entry point. It returns a new factory on
   * every call, unlike the shared single instance that create hands out in factories without
   * dependencies.
   */
  public static MailSyncer_Factory create(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider,
      Provider<InboxAdDeleter> inboxAdDeleterProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<MessageNotificationManager> messageNotificationManagerProvider,
      Provider<Map<String, BaseVirtualFolderSync>> virtualFolderSyncsProvider,
      Provider<MailQuotaRepo> mailQuotaRepoProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<PushProblemTracker> problemTrackerProvider,
      Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider,
      Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider,
      Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider,
      Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider) {
    return new MailSyncer_Factory(folderRepositoryProvider, mailRepositoryProvider, mailSyncRepositoryProvider, applicationContextProvider, trackerHelperProvider, mailSyncExceptionHandlerProvider, inboxAdDeleterProvider, uimInboxAdLoaderProvider, draftOperationEnqueuerProvider, searchRequestExecutorProvider, featureManagerProvider, draftRepoProvider, crashManagerProvider, messageNotificationManagerProvider, virtualFolderSyncsProvider, mailQuotaRepoProvider, commandFactoryProvider, textBodyDownloaderProvider, mailDatabaseProvider, problemTrackerProvider, syncChangeSetCalculatorProvider, restMessageHeaderPersisterProvider, virtualFolderRepositoryProvider, preferencesProvider, mailSyncModuleAdapterProvider, downloadSmartFolderMessagesHeadersCommandProvider, getSmartFolderMessageIdsCommandProvider);
  }

  /**
   * Takes ready values instead of Providers. For the adapter and the two smart folder commands it
   * takes any Lazy implementation, so the caller decides when, or whether, those are resolved.
   */
  public static MailSyncer newInstance(FolderRepository folderRepository, MailRepository mailRepository, MailSyncRepository mailSyncRepository, Context applicationContext, Tracker trackerHelper, MailSyncExceptionHandler mailSyncExceptionHandler, InboxAdDeleter inboxAdDeleter, UimInboxAdLoader uimInboxAdLoader, DraftOperationEnqueuer draftOperationEnqueuer, SearchRequestExecutor searchRequestExecutor, FeatureManager featureManager, DraftRepo draftRepo, CrashManager crashManager, MessageNotificationManager messageNotificationManager, Map<String, BaseVirtualFolderSync> virtualFolderSyncs, MailQuotaRepo mailQuotaRepo, CommandFactory commandFactory, TextBodyDownloader textBodyDownloader, MailDatabase mailDatabase, PushProblemTracker problemTracker, SyncChangeSetCalculator syncChangeSetCalculator, RestMessageHeaderPersister restMessageHeaderPersister, VirtualFolderRepository virtualFolderRepository, Preferences preferences, Lazy<MailSyncModuleAdapter> mailSyncModuleAdapter, Lazy<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommand, Lazy<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommand) {
    // Every argument keeps the position it arrived in. MailSyncer's constructor must take the same
    // twenty-seven values in exactly this order.
    return new MailSyncer(folderRepository, mailRepository, mailSyncRepository, applicationContext, trackerHelper, mailSyncExceptionHandler, inboxAdDeleter, uimInboxAdLoader, draftOperationEnqueuer, searchRequestExecutor, featureManager, draftRepo, crashManager, messageNotificationManager, virtualFolderSyncs, mailQuotaRepo, commandFactory, textBodyDownloader, mailDatabase, problemTracker, syncChangeSetCalculator, restMessageHeaderPersister, virtualFolderRepository, preferences, mailSyncModuleAdapter, downloadSmartFolderMessagesHeadersCommand, getSmartFolderMessageIdsCommand);
  }
}
