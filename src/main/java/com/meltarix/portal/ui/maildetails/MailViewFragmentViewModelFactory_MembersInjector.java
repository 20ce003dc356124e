/*
 * Dagger members injector for MailViewFragmentViewModelFactory. The constructor and create only
 * keep thirty providers. injectMembers then asks each provider for a value once and assigns it to
 * the matching field of the given instance, in the order the fields are declared here. Each static
 * inject method sets one field by itself, so a caller can fill or replace a single dependency
 * without an injector. Whether a value is new or shared is up to its provider, not this class.
 */
package com.meltarix.portal.ui.maildetails;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.core.SmartActionsService;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.InlineAttachmentDownloader;
import com.meltarix.portal.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of MailViewFragmentViewModelFactory directly, so those fields must stay non-private.
 */
public final class MailViewFragmentViewModelFactory_MembersInjector implements MembersInjector<MailViewFragmentViewModelFactory> {
  /**
   * One provider per injected field, thirty in all; none is asked for a value until injectMembers
   * runs, so building this injector creates no dependency.
   */
  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<MailViewItemConverter> mailViewItemConverterProvider;

  /**
   * Preferences is the same type InlineResourceConverter uses to reject unknown account ids; here
   * it is a separate field, resolved on its own.
   */
  private final Provider<Preferences> preferencesProvider;

  /**
   * The field is named messageBodyDownloader though it holds a MailBodyDownloader, whose download
   * runs on an io thread and reports back on the main thread.
   */
  private final Provider<MailBodyDownloader> messageBodyDownloaderProvider;

  /**
   * MailBodyDownloader also checks this same wrapper type for a connection before downloading, and
   * returns false when there is none.
   */
  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<KnownReceiversRepo> knownReceiversRepoProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<ExternalContentManager> externalContentManagerProvider;

  /**
   * Holds InlineResourceConverter, whose convertInlineResources waits on an io-thread Room query
   * for each cid: reference, so the calling thread stalls until every query ends.
   */
  private final Provider<InlineResourceConverter> inlineResourceConverterProvider;

  private final Provider<PgpInviteDelegate> pgpInviteDelegateProvider;

  private final Provider<PgpBodyDelegate> pgpBodyDelegateProvider;

  private final Provider<Rfc822TokenizerWrapper> rfc822TokenizerWrapperProvider;

  private final Provider<InlineAttachmentDownloader> inlineAttachmentDownloaderProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  /**
   * Holds MailPrinter, which makes its WebView only inside startPrintJob and keeps it until the
   * page has loaded.
   */
  private final Provider<MailPrinter> mailPrinterProvider;

  private final Provider<NewsletterUnsubscribeCommandProvider> newsletterUnsubscribeCommandProviderProvider;

  /**
   * CommandFactory is also a constructor argument of MailBodyDownloader; the factory gets its own
   * reference through this provider.
   */
  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  /**
   * Field and provider are named mailRefreshProvider but hold a MailRefresherProvider; the setter
   * injectMailRefreshProvider uses the same spelling.
   */
  private final Provider<MailRefresherProvider> mailRefreshProviderProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<TrackingModulePlugin> trackingModulePluginProvider;

  private final Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Context is injected like any other dependency; which Context it is depends on the binding
   * behind this provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<SmartActionsService> smartActionsServiceProvider;

  /**
   * A MailModuleTracker is stored under the name trackerHelper.
   */
  private final Provider<MailModuleTracker> trackerHelperProvider;

  /**
   * Each parameter has its own Provider type, so a call with two arguments swapped fails to
   * compile instead of wiring a wrong value. The order here is also the order in which
   * injectMembers fills the fields.
   */
  public MailViewFragmentViewModelFactory_MembersInjector(Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider, Provider<MailProviderClient> mailProviderClientProvider, Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider, Provider<MailViewItemConverter> mailViewItemConverterProvider, Provider<Preferences> preferencesProvider, Provider<MailBodyDownloader> messageBodyDownloaderProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider, Provider<KnownReceiversRepo> knownReceiversRepoProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<ExternalContentManager> externalContentManagerProvider, Provider<InlineResourceConverter> inlineResourceConverterProvider, Provider<PgpInviteDelegate> pgpInviteDelegateProvider, Provider<PgpBodyDelegate> pgpBodyDelegateProvider, Provider<Rfc822TokenizerWrapper> rfc822TokenizerWrapperProvider, Provider<InlineAttachmentDownloader> inlineAttachmentDownloaderProvider, Provider<FolderHelperWrapper> folderHelperWrapperProvider, Provider<MailPrinter> mailPrinterProvider, Provider<NewsletterUnsubscribeCommandProvider> newsletterUnsubscribeCommandProviderProvider, Provider<CommandFactory> commandFactoryProvider, Provider<AttachmentRepository> attachmentRepositoryProvider, Provider<MailRefresherProvider> mailRefreshProviderProvider, Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, Provider<MailRepository> mailRepositoryProvider, Provider<TrackingModulePlugin> trackingModulePluginProvider, Provider<SaveAttachmentToFile> saveAttachmentToFileProvider, Provider<FeatureManager> featureManagerProvider, Provider<Context> contextProvider, Provider<CrashManager> crashManagerProvider, Provider<SmartActionsService> smartActionsServiceProvider, Provider<MailModuleTracker> trackerHelperProvider) {
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.mailViewItemConverterProvider = mailViewItemConverterProvider;
    this.preferencesProvider = preferencesProvider;
    this.messageBodyDownloaderProvider = messageBodyDownloaderProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.knownReceiversRepoProvider = knownReceiversRepoProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.externalContentManagerProvider = externalContentManagerProvider;
    this.inlineResourceConverterProvider = inlineResourceConverterProvider;
    this.pgpInviteDelegateProvider = pgpInviteDelegateProvider;
    this.pgpBodyDelegateProvider = pgpBodyDelegateProvider;
    this.rfc822TokenizerWrapperProvider = rfc822TokenizerWrapperProvider;
    this.inlineAttachmentDownloaderProvider = inlineAttachmentDownloaderProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.mailPrinterProvider = mailPrinterProvider;
    this.newsletterUnsubscribeCommandProviderProvider = newsletterUnsubscribeCommandProviderProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.mailRefreshProviderProvider = mailRefreshProviderProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.trackingModulePluginProvider = trackingModulePluginProvider;
    this.saveAttachmentToFileProvider = saveAttachmentToFileProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.contextProvider = contextProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.smartActionsServiceProvider = smartActionsServiceProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<MailViewFragmentViewModelFactory> create(Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider, Provider<MailProviderClient> mailProviderClientProvider, Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider, Provider<MailViewItemConverter> mailViewItemConverterProvider, Provider<Preferences> preferencesProvider, Provider<MailBodyDownloader> messageBodyDownloaderProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider, Provider<KnownReceiversRepo> knownReceiversRepoProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<ExternalContentManager> externalContentManagerProvider, Provider<InlineResourceConverter> inlineResourceConverterProvider, Provider<PgpInviteDelegate> pgpInviteDelegateProvider, Provider<PgpBodyDelegate> pgpBodyDelegateProvider, Provider<Rfc822TokenizerWrapper> rfc822TokenizerWrapperProvider, Provider<InlineAttachmentDownloader> inlineAttachmentDownloaderProvider, Provider<FolderHelperWrapper> folderHelperWrapperProvider, Provider<MailPrinter> mailPrinterProvider, Provider<NewsletterUnsubscribeCommandProvider> newsletterUnsubscribeCommandProviderProvider, Provider<CommandFactory> commandFactoryProvider, Provider<AttachmentRepository> attachmentRepositoryProvider, Provider<MailRefresherProvider> mailRefreshProviderProvider, Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, Provider<MailRepository> mailRepositoryProvider, Provider<TrackingModulePlugin> trackingModulePluginProvider, Provider<SaveAttachmentToFile> saveAttachmentToFileProvider, Provider<FeatureManager> featureManagerProvider, Provider<Context> contextProvider, Provider<CrashManager> crashManagerProvider, Provider<SmartActionsService> smartActionsServiceProvider, Provider<MailModuleTracker> trackerHelperProvider) {
    return new MailViewFragmentViewModelFactory_MembersInjector(persistentCommandEnqueuerProvider, mailProviderClientProvider, inboxAdRoomDatabaseProvider, mailViewItemConverterProvider, preferencesProvider, messageBodyDownloaderProvider, connectivityManagerWrapperProvider, knownReceiversRepoProvider, rxCommandExecutorProvider, externalContentManagerProvider, inlineResourceConverterProvider, pgpInviteDelegateProvider, pgpBodyDelegateProvider, rfc822TokenizerWrapperProvider, inlineAttachmentDownloaderProvider, folderHelperWrapperProvider, mailPrinterProvider, newsletterUnsubscribeCommandProviderProvider, commandFactoryProvider, attachmentRepositoryProvider, mailRefreshProviderProvider, smartInboxPermissionStoreProvider, mailRepositoryProvider, trackingModulePluginProvider, saveAttachmentToFileProvider, featureManagerProvider, contextProvider, crashManagerProvider, smartActionsServiceProvider, trackerHelperProvider);
  }

  /**
   * Fields are filled one at a time. If a provider throws, the fields after it keep what they held
   * before, so the instance can be left partly injected.
   */
  @Override
  public void injectMembers(MailViewFragmentViewModelFactory instance) {
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectInboxAdRoomDatabase(instance, inboxAdRoomDatabaseProvider.get());
    injectMailViewItemConverter(instance, mailViewItemConverterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    // Only the MailBodyDownloader object is resolved here; its network work starts when download
    // is called.
    injectMessageBodyDownloader(instance, messageBodyDownloaderProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    injectKnownReceiversRepo(instance, knownReceiversRepoProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectExternalContentManager(instance, externalContentManagerProvider.get());
    // Resolving the converter does no file or database work; that waits for
    // convertInlineResources.
    injectInlineResourceConverter(instance, inlineResourceConverterProvider.get());
    injectPgpInviteDelegate(instance, pgpInviteDelegateProvider.get());
    injectPgpBodyDelegate(instance, pgpBodyDelegateProvider.get());
    injectRfc822TokenizerWrapper(instance, rfc822TokenizerWrapperProvider.get());
    injectInlineAttachmentDownloader(instance, inlineAttachmentDownloaderProvider.get());
    injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
    // MailPrinter's constructor takes no arguments; its WebView and the body file are touched only
    // in startPrintJob.
    injectMailPrinter(instance, mailPrinterProvider.get());
    injectNewsletterUnsubscribeCommandProvider(instance, newsletterUnsubscribeCommandProviderProvider.get());
    injectCommandFactory(instance, commandFactoryProvider.get());
    injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
    injectMailRefreshProvider(instance, mailRefreshProviderProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectTrackingModulePlugin(instance, trackingModulePluginProvider.get());
    injectSaveAttachmentToFile(instance, saveAttachmentToFileProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectSmartActionsService(instance, smartActionsServiceProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  /**
   * Each static setter writes one field and ignores the providers, so it can run on its own,
   * before or after injectMembers; a later injectMembers overwrites what it set.
   */
  public static void injectPersistentCommandEnqueuer(MailViewFragmentViewModelFactory instance, PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }

  public static void injectMailProviderClient(MailViewFragmentViewModelFactory instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectInboxAdRoomDatabase(MailViewFragmentViewModelFactory instance, InboxAdRoomDatabase inboxAdRoomDatabase) {
    instance.inboxAdRoomDatabase = inboxAdRoomDatabase;
  }

  public static void injectMailViewItemConverter(MailViewFragmentViewModelFactory instance, MailViewItemConverter mailViewItemConverter) {
    instance.mailViewItemConverter = mailViewItemConverter;
  }

  public static void injectPreferences(MailViewFragmentViewModelFactory instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Writes the MailBodyDownloader into messageBodyDownloader; renaming that field means changing
   * this assignment too.
   */
  public static void injectMessageBodyDownloader(MailViewFragmentViewModelFactory instance, MailBodyDownloader messageBodyDownloader) {
    instance.messageBodyDownloader = messageBodyDownloader;
  }

  public static void injectConnectivityManagerWrapper(MailViewFragmentViewModelFactory instance, ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }

  public static void injectKnownReceiversRepo(MailViewFragmentViewModelFactory instance, KnownReceiversRepo knownReceiversRepo) {
    instance.knownReceiversRepo = knownReceiversRepo;
  }

  public static void injectRxCommandExecutor(MailViewFragmentViewModelFactory instance, RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  public static void injectExternalContentManager(MailViewFragmentViewModelFactory instance, ExternalContentManager externalContentManager) {
    instance.externalContentManager = externalContentManager;
  }

  public static void injectInlineResourceConverter(MailViewFragmentViewModelFactory instance, InlineResourceConverter inlineResourceConverter) {
    instance.inlineResourceConverter = inlineResourceConverter;
  }

  public static void injectPgpInviteDelegate(MailViewFragmentViewModelFactory instance, PgpInviteDelegate pgpInviteDelegate) {
    instance.pgpInviteDelegate = pgpInviteDelegate;
  }

  public static void injectPgpBodyDelegate(MailViewFragmentViewModelFactory instance, PgpBodyDelegate pgpBodyDelegate) {
    instance.pgpBodyDelegate = pgpBodyDelegate;
  }

  public static void injectRfc822TokenizerWrapper(MailViewFragmentViewModelFactory instance, Rfc822TokenizerWrapper rfc822TokenizerWrapper) {
    instance.rfc822TokenizerWrapper = rfc822TokenizerWrapper;
  }

  public static void injectInlineAttachmentDownloader(MailViewFragmentViewModelFactory instance, InlineAttachmentDownloader inlineAttachmentDownloader) {
    instance.inlineAttachmentDownloader = inlineAttachmentDownloader;
  }

  public static void injectFolderHelperWrapper(MailViewFragmentViewModelFactory instance, FolderHelperWrapper folderHelperWrapper) {
    instance.folderHelperWrapper = folderHelperWrapper;
  }

  public static void injectMailPrinter(MailViewFragmentViewModelFactory instance, MailPrinter mailPrinter) {
    // Stores the printer. Its startPrintJob logs and returns without printing when the body file
    // cannot be read.
    instance.mailPrinter = mailPrinter;
  }

  public static void injectNewsletterUnsubscribeCommandProvider(MailViewFragmentViewModelFactory instance, NewsletterUnsubscribeCommandProvider newsletterUnsubscribeCommandProvider) {
    instance.newsletterUnsubscribeCommandProvider = newsletterUnsubscribeCommandProvider;
  }

  public static void injectCommandFactory(MailViewFragmentViewModelFactory instance, CommandFactory commandFactory) {
    instance.commandFactory = commandFactory;
  }

  public static void injectAttachmentRepository(MailViewFragmentViewModelFactory instance, AttachmentRepository attachmentRepository) {
    instance.attachmentRepository = attachmentRepository;
  }

  /**
   * The target field is mailRefreshProvider, not mailRefresherProvider.
   */
  public static void injectMailRefreshProvider(MailViewFragmentViewModelFactory instance, MailRefresherProvider mailRefreshProvider) {
    instance.mailRefreshProvider = mailRefreshProvider;
  }

  public static void injectSmartInboxPermissionStore(MailViewFragmentViewModelFactory instance, SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  public static void injectMailRepository(MailViewFragmentViewModelFactory instance, MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  public static void injectTrackingModulePlugin(MailViewFragmentViewModelFactory instance, TrackingModulePlugin trackingModulePlugin) {
    instance.trackingModulePlugin = trackingModulePlugin;
  }

  public static void injectSaveAttachmentToFile(MailViewFragmentViewModelFactory instance, SaveAttachmentToFile saveAttachmentToFile) {
    instance.saveAttachmentToFile = saveAttachmentToFile;
  }

  public static void injectFeatureManager(MailViewFragmentViewModelFactory instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  /**
   * Stores whatever Context the provider gave, as is.
   */
  public static void injectContext(MailViewFragmentViewModelFactory instance, Context context) {
    instance.context = context;
  }

  public static void injectCrashManager(MailViewFragmentViewModelFactory instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  public static void injectSmartActionsService(MailViewFragmentViewModelFactory instance, SmartActionsService smartActionsService) {
    instance.smartActionsService = smartActionsService;
  }

  /**
   * The tracker is the last field injectMembers writes.
   */
  public static void injectTrackerHelper(MailViewFragmentViewModelFactory instance, MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
