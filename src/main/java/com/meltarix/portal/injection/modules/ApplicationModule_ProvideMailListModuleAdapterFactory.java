/*
 * Supplies a MailListModuleAdapter to a Dagger graph. The graph hands the constructor, or create,
 * the ApplicationModule plus one Provider per dependency. Each get() call resolves those
 * dependencies and passes them to the module's provideMailListModuleAdapter method. Some
 * dependencies are resolved at once with Provider.get(); others are passed as DoubleCheck.lazy
 * wrappers, so they are built only when the adapter first uses them. The static
 * provideMailListModuleAdapter can also be called with values resolved elsewhere, and it rejects a
 * null result from the module.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.TrustedDialogImagesProvider;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.ui.WebDe3WayInboxFolderNameSetter;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Factory, so the graph can use it wherever a Provider<MailListModuleAdapter> is
 * expected. It stores no adapter, and every get() goes back to the module method, so any sharing
 * of one adapter between callers comes from the module method or from whatever wraps this factory.
 */
public final class ApplicationModule_ProvideMailListModuleAdapterFactory
    implements Factory<MailListModuleAdapter> {
  /**
   * Receiver for the instance method that actually builds the adapter. It is not checked here; a
   * null module fails only when get() calls through it.
   */
  private final ApplicationModule module;

  /**
   * Passed lazily: get() wraps it in DoubleCheck.lazy, so the database is looked up on the
   * adapter's first Lazy.get(). Later calls on that same wrapper return the object it already
   * holds.
   */
  private final Provider<MailDatabase> mailDatabaseProvider;

  /**
   * Also lazy, but each get() builds a fresh wrapper. Two adapters from two get() calls therefore
   * each trigger their own first lookup through this provider.
   */
  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  /**
   * The draft and outbox repositories are lazy as well, so constructing the adapter does not touch
   * them unless the module method itself calls Lazy.get() on them.
   */
  private final Provider<DraftRepo> draftRepoProvider;

  private final Provider<OutboxRepo> outboxRepoProvider;

  /**
   * Unlike the repositories around it, the folder repository is resolved eagerly with get(). An
   * exception from this provider aborts the whole get() before the module method runs.
   */
  private final Provider<FolderRepository> folderRepoProvider;

  private final Provider<TrustedDialogRepo> trustedDialogRepoProvider;

  private final Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

  /**
   * The tracker is handed over lazily, so it is resolved only once the adapter first reads it.
   */
  private final Provider<MailModuleTracker> trackerProvider;

  /**
   * Eager: the folder helper wrapper exists before the adapter is built.
   */
  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  /**
   * The field yields a MailRefresherProvider object, not the refreshing itself. get() wraps it
   * lazily, so the adapter receives Lazy<MailRefresherProvider> and must call get() before it
   * reaches that object.
   */
  private final Provider<MailRefresherProvider> mailRefresherProvider;

  /**
   * Preferences are resolved on every get() and passed as a plain value.
   */
  private final Provider<Preferences> preferencesProvider;

  /**
   * Named like the type it yields: a Provider<MailListActionProvider>, passed on lazily.
   */
  private final Provider<MailListActionProvider> mailListActionProvider;

  private final Provider<DeleteNotUndoableSwipesPreferences>
      deleteNotUndoableSwipesPreferencesProvider;

  /**
   * The compose starter, like the swipe preferences above it, is resolved eagerly on each get().
   */
  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  /**
   * The feature manager is resolved eagerly, so it is available to the module method while the
   * adapter is being built.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Context is resolved on every get() and passed as a plain value. Which Context it is depends on
   * the binding that supplies this provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  private final Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  /**
   * The field name differs from its type. It is the provider of the IapWrapper, and get() passes
   * it on as Lazy<IapWrapper>.
   */
  private final Provider<IapWrapper> inAppPurchaseApiProvider;

  /**
   * Eager, so a failure to obtain the crash manager stops adapter creation outright.
   */
  private final Provider<CrashManager> crashManagerProvider;

  /**
   * The ad tracker helper is lazy; an adapter that never reads it never calls this provider.
   */
  private final Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

  /**
   * The persistent command enqueuer is resolved eagerly on each get().
   */
  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  /**
   * Holds a provider of a status provider object. It is resolved eagerly, so that object exists
   * before the adapter is built.
   */
  private final Provider<GooglePersonalizedAdsStatusProvider>
      googlePersonalizedAdsStatusProvider;

  private final Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  /**
   * Eager, like the ad database inserter and pay-mail manager before it.
   */
  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

  private final Provider<InAppRatingManager> inAppRatingManagerProvider;

  /**
   * Named like its type: it yields a MailPclMessageProvider. Unlike the ad placement provider
   * further down, it is passed lazily.
   */
  private final Provider<MailPclMessageProvider> mailPclMessageProvider;

  /**
   * The action mode menu actions are lazy, so they are resolved only when the adapter first needs
   * them.
   */
  private final Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  /**
   * A provider of an AdPlacementProvider, resolved eagerly in get(), unlike the lazily passed
   * MailPclMessageProvider.
   */
  private final Provider<AdPlacementProvider> adPlacementProvider;

  private final Provider<ConfigHandler> configHandlerProvider;

  /**
   * Passed as Lazy, so one adapter receives at most one command from this provider. For example,
   * if the adapter calls get() on its Lazy three times, loadMoreMailsCommandProvider.get() runs
   * once and all three calls return that one command. DoubleCheck locks around the first call, so
   * concurrent first calls also share it.
   */
  private final Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  /**
   * The virtual folder repository is lazy, like the other repositories except the folder
   * repository.
   */
  private final Provider<VirtualFolderRepository> virtualFolderRepoProvider;

  /**
   * The ad manager builder extension is passed lazily, so it is resolved only when the adapter
   * first reads it.
   */
  private final Provider<AdManagerBuilderExtensionInterface>
      adManagerBuilderExtensionProvider;

  private final Provider<WebDe3WayInboxFolderNameSetter>
      webDe3WayInboxFolderNameSetterProvider;

  /**
   * The login wizard helper is lazy as well.
   */
  private final Provider<LoginWizardHelper> loginWizardHelperProvider;

  private final Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

  /**
   * Named like its type. get() resolves it eagerly and passes the provider object itself.
   */
  private final Provider<TrustedDialogImagesProvider> trustedDialogImagesProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  /**
   * Lazy; the adapter resolves this helper only on its first get() through the wrapper.
   */
  private final Provider<CriteoProductMediaHelper> productMediaHelperProvider;

  /**
   * Last in every parameter list. A new dependency must be added at the same position in the
   * constructor, in create, in get() and in the static method, because arguments are matched by
   * position.
   */
  private final Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

  /**
   * Stores each provider without calling it, so constructing the factory creates no dependency;
   * all resolution happens in get(). No null checks are made here, so a null provider surfaces
   * only when get() or the adapter later uses it.
   */
  public ApplicationModule_ProvideMailListModuleAdapterFactory(
      ApplicationModule module,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<OutboxRepo> outboxRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Context> contextProvider,
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<IapWrapper> inAppPurchaseApiProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<InAppRatingManager> inAppRatingManagerProvider,
      Provider<MailPclMessageProvider> mailPclMessageProvider,
      Provider<ActionModeMenuActions> actionModeMenuActionsProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<AdPlacementProvider> adPlacementProvider,
      Provider<ConfigHandler> configHandlerProvider,
      Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepoProvider,
      Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider,
      Provider<WebDe3WayInboxFolderNameSetter> webDe3WayInboxFolderNameSetterProvider,
      Provider<LoginWizardHelper> loginWizardHelperProvider,
      Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider,
      Provider<TrustedDialogImagesProvider> trustedDialogImagesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<CriteoProductMediaHelper> productMediaHelperProvider,
      Provider<MailSettingsRepository> mailSettingsRepositoryProvider) {
    // Assignments only. Every provider type in this list is distinct, so passing arguments in the
    // wrong order is rejected at compile time rather than silently miswiring dependencies.
    this.module = module;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.outboxRepoProvider = outboxRepoProvider;
    this.folderRepoProvider = folderRepoProvider;
    this.trustedDialogRepoProvider = trustedDialogRepoProvider;
    this.oneInboxMailListRepoProvider = oneInboxMailListRepoProvider;
    this.trackerProvider = trackerProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.mailRefresherProvider = mailRefresherProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailListActionProvider = mailListActionProvider;
    this.deleteNotUndoableSwipesPreferencesProvider = deleteNotUndoableSwipesPreferencesProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.contextProvider = contextProvider;
    this.swipe2UpsellConfigBlockProvider = swipe2UpsellConfigBlockProvider;
    this.inboxAdPreferencesProvider = inboxAdPreferencesProvider;
    this.inAppPurchaseApiProvider = inAppPurchaseApiProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.inboxAdTrackerHelperProvider = inboxAdTrackerHelperProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
    this.inboxAdDbInserterProvider = inboxAdDbInserterProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.folderLastVisitDateUpdaterProvider = folderLastVisitDateUpdaterProvider;
    this.inAppRatingManagerProvider = inAppRatingManagerProvider;
    this.mailPclMessageProvider = mailPclMessageProvider;
    this.actionModeMenuActionsProvider = actionModeMenuActionsProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.adPlacementProvider = adPlacementProvider;
    this.configHandlerProvider = configHandlerProvider;
    this.loadMoreMailsCommandProvider = loadMoreMailsCommandProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.virtualFolderRepoProvider = virtualFolderRepoProvider;
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
    this.webDe3WayInboxFolderNameSetterProvider = webDe3WayInboxFolderNameSetterProvider;
    this.loginWizardHelperProvider = loginWizardHelperProvider;
    this.oneInboxTextConfigBlockProvider = oneInboxTextConfigBlockProvider;
    this.trustedDialogImagesProvider = trustedDialogImagesProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.productMediaHelperProvider = productMediaHelperProvider;
    this.mailSettingsRepositoryProvider = mailSettingsRepositoryProvider;
  }

  /**
   * Builds one adapter per call. Each call creates new DoubleCheck wrappers and calls get() on the
   * eager providers again, so nothing resolved here carries over to the next call unless the
   * providers themselves return shared instances.
   */
  @Override
  public MailListModuleAdapter get() {
    // Java evaluates these arguments left to right, so the eager providers run in the order
    // listed. If folderHelperWrapperProvider.get() throws, for example, the providers after it are
    // never called and the module method is not reached. Each choice between get() and
    // DoubleCheck.lazy must match the parameter below: Lazy<T> or plain T.
    MailListModuleAdapter instance =
        provideMailListModuleAdapter(
            module,
            DoubleCheck.lazy(mailDatabaseProvider),
            DoubleCheck.lazy(inboxAdRoomDatabaseProvider),
            DoubleCheck.lazy(inboxAdsRepositoryProvider),
            DoubleCheck.lazy(draftRepoProvider),
            DoubleCheck.lazy(outboxRepoProvider),
            folderRepoProvider.get(),
            DoubleCheck.lazy(trustedDialogRepoProvider),
            DoubleCheck.lazy(oneInboxMailListRepoProvider),
            DoubleCheck.lazy(trackerProvider),
            folderHelperWrapperProvider.get(),
            DoubleCheck.lazy(mailRefresherProvider),
            preferencesProvider.get(),
            DoubleCheck.lazy(mailListActionProvider),
            deleteNotUndoableSwipesPreferencesProvider.get(),
            mailComposeStarterProvider.get(),
            connectivityManagerWrapperProvider.get(),
            featureManagerProvider.get(),
            contextProvider.get(),
            swipe2UpsellConfigBlockProvider.get(),
            inboxAdPreferencesProvider.get(),
            DoubleCheck.lazy(inAppPurchaseApiProvider),
            crashManagerProvider.get(),
            DoubleCheck.lazy(inboxAdTrackerHelperProvider),
            persistentCommandEnqueuerProvider.get(),
            payMailManagerProvider.get(),
            googlePersonalizedAdsStatusProvider.get(),
            inboxAdDbInserterProvider.get(),
            restUiControllerProvider.get(),
            folderLastVisitDateUpdaterProvider.get(),
            inAppRatingManagerProvider.get(),
            DoubleCheck.lazy(mailPclMessageProvider),
            DoubleCheck.lazy(actionModeMenuActionsProvider),
            advertisementConfigBlockProvider.get(),
            adPlacementProvider.get(),
            configHandlerProvider.get(),
            DoubleCheck.lazy(loadMoreMailsCommandProvider),
            navigationDrawerManagerProvider.get(),
            DoubleCheck.lazy(virtualFolderRepoProvider),
            DoubleCheck.lazy(adManagerBuilderExtensionProvider),
            webDe3WayInboxFolderNameSetterProvider.get(),
            DoubleCheck.lazy(loginWizardHelperProvider),
            oneInboxTextConfigBlockProvider.get(),
            trustedDialogImagesProvider.get(),
            smartInboxPermissionStoreProvider.get(),
            DoubleCheck.lazy(productMediaHelperProvider),
            mailSettingsRepositoryProvider.get());
    // Already null-checked by the static method, so callers of get() never receive null.
    return instance;
  }

  /**
   * Static entry point in place of the constructor. It only forwards its arguments, so it resolves
   * nothing and behaves exactly like new with the same values.
   */
  public static ApplicationModule_ProvideMailListModuleAdapterFactory create(
      ApplicationModule module,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<OutboxRepo> outboxRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Context> contextProvider,
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<IapWrapper> inAppPurchaseApiProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<InAppRatingManager> inAppRatingManagerProvider,
      Provider<MailPclMessageProvider> mailPclMessageProvider,
      Provider<ActionModeMenuActions> actionModeMenuActionsProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<AdPlacementProvider> adPlacementProvider,
      Provider<ConfigHandler> configHandlerProvider,
      Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepoProvider,
      Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider,
      Provider<WebDe3WayInboxFolderNameSetter> webDe3WayInboxFolderNameSetterProvider,
      Provider<LoginWizardHelper> loginWizardHelperProvider,
      Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider,
      Provider<TrustedDialogImagesProvider> trustedDialogImagesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<CriteoProductMediaHelper> productMediaHelperProvider,
      Provider<MailSettingsRepository> mailSettingsRepositoryProvider) {
    // Arguments pass through in declaration order; keep this list in step with the constructor's
    // parameter list when adding or removing a dependency.
    return new ApplicationModule_ProvideMailListModuleAdapterFactory(
        module,
        mailDatabaseProvider,
        inboxAdRoomDatabaseProvider,
        inboxAdsRepositoryProvider,
        draftRepoProvider,
        outboxRepoProvider,
        folderRepoProvider,
        trustedDialogRepoProvider,
        oneInboxMailListRepoProvider,
        trackerProvider,
        folderHelperWrapperProvider,
        mailRefresherProvider,
        preferencesProvider,
        mailListActionProvider,
        deleteNotUndoableSwipesPreferencesProvider,
        mailComposeStarterProvider,
        connectivityManagerWrapperProvider,
        featureManagerProvider,
        contextProvider,
        swipe2UpsellConfigBlockProvider,
        inboxAdPreferencesProvider,
        inAppPurchaseApiProvider,
        crashManagerProvider,
        inboxAdTrackerHelperProvider,
        persistentCommandEnqueuerProvider,
        payMailManagerProvider,
        googlePersonalizedAdsStatusProvider,
        inboxAdDbInserterProvider,
        restUiControllerProvider,
        folderLastVisitDateUpdaterProvider,
        inAppRatingManagerProvider,
        mailPclMessageProvider,
        actionModeMenuActionsProvider,
        advertisementConfigBlockProvider,
        adPlacementProvider,
        configHandlerProvider,
        loadMoreMailsCommandProvider,
        navigationDrawerManagerProvider,
        virtualFolderRepoProvider,
        adManagerBuilderExtensionProvider,
        webDe3WayInboxFolderNameSetterProvider,
        loginWizardHelperProvider,
        oneInboxTextConfigBlockProvider,
        trustedDialogImagesProvider,
        smartInboxPermissionStoreProvider,
        productMediaHelperProvider,
        mailSettingsRepositoryProvider);
  }

  /**
   * Can be called directly with values resolved elsewhere, without this factory's providers. It
   * forwards every argument unchanged to the module's instance method, and Lazy parameters stay
   * lazy, so what gets resolved, and when, is decided by the caller and by the module method.
   */
  public static MailListModuleAdapter provideMailListModuleAdapter(
      ApplicationModule instance,
      Lazy<MailDatabase> mailDatabase,
      Lazy<InboxAdRoomDatabase> inboxAdRoomDatabase,
      Lazy<InboxAdsRepository> inboxAdsRepository,
      Lazy<DraftRepo> draftRepo,
      Lazy<OutboxRepo> outboxRepo,
      FolderRepository folderRepo,
      Lazy<TrustedDialogRepo> trustedDialogRepo,
      Lazy<OneInboxMailListRepo> oneInboxMailListRepo,
      Lazy<MailModuleTracker> tracker,
      FolderHelperWrapper folderHelperWrapper,
      Lazy<MailRefresherProvider> mailRefresherProvider,
      Preferences preferences,
      Lazy<MailListActionProvider> mailListActionProvider,
      DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences,
      MailComposeStarter mailComposeStarter,
      ConnectivityManagerWrapper connectivityManagerWrapper,
      FeatureManager featureManager,
      Context context,
      Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
      InboxAdPreferences inboxAdPreferences,
      Lazy<IapWrapper> inAppPurchaseApi,
      CrashManager crashManager,
      Lazy<InboxAdTrackerHelper> inboxAdTrackerHelper,
      PersistentCommandEnqueuer persistentCommandEnqueuer,
      PayMailManager payMailManager,
      GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider,
      InboxAdDbInserter inboxAdDbInserter,
      RestUiController restUiController,
      FolderLastVisitDateUpdater folderLastVisitDateUpdater,
      InAppRatingManager inAppRatingManager,
      Lazy<MailPclMessageProvider> mailPclMessageProvider,
      Lazy<ActionModeMenuActions> actionModeMenuActions,
      AdvertisementConfigBlock advertisementConfigBlock,
      AdPlacementProvider adPlacementProvider,
      ConfigHandler configHandler,
      Lazy<LoadMoreMailsCommand> loadMoreMailsCommand,
      NavigationDrawerManager navigationDrawerManager,
      Lazy<VirtualFolderRepository> virtualFolderRepo,
      Lazy<AdManagerBuilderExtensionInterface> adManagerBuilderExtension,
      WebDe3WayInboxFolderNameSetter webDe3WayInboxFolderNameSetter,
      Lazy<LoginWizardHelper> loginWizardHelper,
      OneInboxTextConfigBlock oneInboxTextConfigBlock,
      TrustedDialogImagesProvider trustedDialogImagesProvider,
      SmartInboxPermissionStore smartInboxPermissionStore,
      Lazy<CriteoProductMediaHelper> productMediaHelper,
      MailSettingsRepository mailSettingsRepository) {
    // Preconditions.checkNotNull throws a NullPointerException with the message below when the
    // module method returns null. A null adapter therefore fails here, where it is built, rather
    // than later where it is used. A null module instance fails one step earlier, on the method
    // call itself.
    return Preconditions.checkNotNull(
        instance.provideMailListModuleAdapter(
            mailDatabase,
            inboxAdRoomDatabase,
            inboxAdsRepository,
            draftRepo,
            outboxRepo,
            folderRepo,
            trustedDialogRepo,
            oneInboxMailListRepo,
            tracker,
            folderHelperWrapper,
            mailRefresherProvider,
            preferences,
            mailListActionProvider,
            deleteNotUndoableSwipesPreferences,
            mailComposeStarter,
            connectivityManagerWrapper,
            featureManager,
            context,
            swipe2UpsellConfigBlock,
            inboxAdPreferences,
            inAppPurchaseApi,
            crashManager,
            inboxAdTrackerHelper,
            persistentCommandEnqueuer,
            payMailManager,
            googlePersonalizedAdsStatusProvider,
            inboxAdDbInserter,
            restUiController,
            folderLastVisitDateUpdater,
            inAppRatingManager,
            mailPclMessageProvider,
            actionModeMenuActions,
            advertisementConfigBlock,
            adPlacementProvider,
            configHandler,
            loadMoreMailsCommand,
            navigationDrawerManager,
            virtualFolderRepo,
            adManagerBuilderExtension,
            webDe3WayInboxFolderNameSetter,
            loginWizardHelper,
            oneInboxTextConfigBlock,
            trustedDialogImagesProvider,
            smartInboxPermissionStore,
            productMediaHelper,
            mailSettingsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
