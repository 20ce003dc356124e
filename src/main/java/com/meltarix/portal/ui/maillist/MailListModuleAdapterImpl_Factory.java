/*
 * Builds MailListModuleAdapterImpl instances for dependency injection from a fixed set of
 * providers, one per constructor argument of the adapter. The providers are captured once, through
 * the constructor or the static create method, and then held unchanged. Each call to get()
 * resolves them into arguments and hands them to newInstance, which invokes the adapter's
 * constructor. Some dependencies are resolved at once by calling the provider. Others are wrapped
 * with DoubleCheck.lazy, so the adapter receives a Lazy that calls the provider only on its own
 * first get() and returns that cached value afterwards. Argument order is positional throughout,
 * so the fields, the constructor, get(), create and newInstance must stay aligned with the
 * adapter's constructor.
 */
package com.meltarix.portal.ui.maillist;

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
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the injection library's Factory contract, whose get() must return a fully built
 * adapter. The class keeps no state besides the final provider references, so one factory can
 * serve any number of get() calls.
 */
public final class MailListModuleAdapterImpl_Factory implements Factory<MailListModuleAdapterImpl> {
  /**
   * Passed on only as a Lazy, so the mail database is requested from this provider when the
   * adapter first calls get() on the wrapper, not when the adapter is built. The same holds for
   * the room database, ad repository, draft and outbox providers declared next.
   */
  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private final Provider<DraftRepo> draftRepoProvider;

  private final Provider<OutboxRepo> outboxRepoProvider;

  /**
   * Resolved eagerly: get() calls this provider on every build and passes the instance straight to
   * the adapter, unlike the Lazy-wrapped repositories declared around it.
   */
  private final Provider<FolderRepository> folderRepoProvider;

  private final Provider<TrustedDialogRepo> trustedDialogRepoProvider;

  private final Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

  /**
   * Wrapped lazily in get(). Within one adapter the tracker is obtained from this provider at most
   * once, because the DoubleCheck wrapper caches the first value it receives.
   */
  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  /**
   * Despite its name, the field holds a Provider of MailRefresherProvider. get() hands the adapter
   * a Lazy of that type rather than a refresher instance.
   */
  private final Provider<MailRefresherProvider> mailRefresherProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Keeps the type-derived name without an extra suffix. It is passed lazily, so no
   * MailListActionProvider is obtained until the adapter first calls get() on its wrapper.
   */
  private final Provider<MailListActionProvider> mailListActionProvider;

  private final Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Resolved eagerly on each build, so the adapter receives whatever Context instance this
   * provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  private final Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  /**
   * Named after the parameter inAppPurchaseApi rather than its type IapWrapper. get() wraps it
   * lazily, so the wrapper is not requested until the adapter first uses it.
   */
  private final Provider<IapWrapper> inAppPurchaseApiProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

  /**
   * Resolved eagerly, like most of the fields between here and the advertisement config block, so
   * each build calls these providers once.
   */
  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

  private final Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

  private final Provider<InAppRatingManager> ratingManagerProvider;

  /**
   * Like a few fields here, this one drops the usual Provider suffix because its type already ends
   * in Provider. It is a Provider of MailPclMessageProvider and is passed on as a Lazy.
   */
  private final Provider<MailPclMessageProvider> mailPclMessageProvider;

  private final Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  /**
   * Holds a Provider of AdPlacementProvider and is resolved eagerly, so the adapter receives the
   * placement provider object itself, not a Lazy.
   */
  private final Provider<AdPlacementProvider> adPlacementProvider;

  private final Provider<ConfigHandler> configHandlerProvider;

  /**
   * Wrapped lazily, so no LoadMoreMailsCommand is obtained until the adapter first asks for one.
   * After that, the same command instance is returned to that adapter.
   */
  private final Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepoProvider;

  private final Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider;

  private final Provider<WebDe3WayInboxFolderNameSetter> webDe3WayInboxFolderNameSetterProvider;

  private final Provider<LoginWizardHelper> loginWizardHelperProvider;

  private final Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

  private final Provider<TrustedDialogImagesProvider> trustedDialogImagesProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  /**
   * The field name differs from its type. get() passes it lazily in the productMediaHelper
   * position near the end of the argument list.
   */
  private final Provider<CriteoProductMediaHelper> productMediaHelperProvider;

  /**
   * Last in every parameter list and resolved eagerly. Appending a dependency means adding it
   * after this one in the fields, the constructor, get(), create and newInstance, always in the
   * same position.
   */
  private final Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

  /**
   * Stores each provider without calling it or checking it for null, so building the factory has
   * no side effects. A missing or failing provider shows up only once get() runs.
   */
  public MailListModuleAdapterImpl_Factory(Provider<MailDatabase> mailDatabaseProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<DraftRepo> draftRepoProvider, Provider<OutboxRepo> outboxRepoProvider,
      Provider<FolderRepository> folderRepoProvider, Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<MailRefresherProvider> mailRefresherProvider, Provider<Preferences> preferencesProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Context> contextProvider,
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<IapWrapper> inAppPurchaseApiProvider, Provider<CrashManager> crashManagerProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<InAppRatingManager> ratingManagerProvider,
      Provider<MailPclMessageProvider> mailPclMessageProvider,
      Provider<ActionModeMenuActions> actionModeMenuActionsProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<AdPlacementProvider> adPlacementProvider, Provider<ConfigHandler> configHandlerProvider,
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
    // Assignments follow the parameter order. Each field is final, so the set of providers cannot
    // change after construction.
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
    this.ratingManagerProvider = ratingManagerProvider;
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
   * Builds a new adapter on every call; no adapter instance is cached at this level.
   */
  @Override
  public MailListModuleAdapterImpl get() {
    // Java evaluates arguments left to right, so the 27 eager providers are called in this order.
    // An exception from one aborts the build: if connectivityManagerWrapperProvider throws, the
    // folder repository, folder helper, preferences, swipe preferences and compose starter
    // providers have already run, and no later provider has. The 19 DoubleCheck.lazy arguments
    // call nothing yet. For example, two calls to get() produce two adapters with separate Lazy
    // wrappers around mailDatabaseProvider. Each adapter then asks the provider once, on its own
    // first use, and whether both receive the same database depends on that provider's scoping.
    return newInstance(DoubleCheck.lazy(mailDatabaseProvider), DoubleCheck.lazy(inboxAdRoomDatabaseProvider), DoubleCheck.lazy(inboxAdsRepositoryProvider), DoubleCheck.lazy(draftRepoProvider), DoubleCheck.lazy(outboxRepoProvider), folderRepoProvider.get(), DoubleCheck.lazy(trustedDialogRepoProvider), DoubleCheck.lazy(oneInboxMailListRepoProvider), DoubleCheck.lazy(trackerProvider), folderHelperWrapperProvider.get(), DoubleCheck.lazy(mailRefresherProvider), preferencesProvider.get(), DoubleCheck.lazy(mailListActionProvider), deleteNotUndoableSwipesPreferencesProvider.get(), mailComposeStarterProvider.get(), connectivityManagerWrapperProvider.get(), featureManagerProvider.get(), contextProvider.get(), swipe2UpsellConfigBlockProvider.get(), inboxAdPreferencesProvider.get(), DoubleCheck.lazy(inAppPurchaseApiProvider), crashManagerProvider.get(), DoubleCheck.lazy(inboxAdTrackerHelperProvider), persistentCommandEnqueuerProvider.get(), payMailManagerProvider.get(), googlePersonalizedAdsStatusProvider.get(), inboxAdDbInserterProvider.get(), restUiControllerProvider.get(), folderLastVisitDateUpdaterProvider.get(), ratingManagerProvider.get(), DoubleCheck.lazy(mailPclMessageProvider), DoubleCheck.lazy(actionModeMenuActionsProvider), advertisementConfigBlockProvider.get(), adPlacementProvider.get(), configHandlerProvider.get(), DoubleCheck.lazy(loadMoreMailsCommandProvider), navigationDrawerManagerProvider.get(), DoubleCheck.lazy(virtualFolderRepoProvider), DoubleCheck.lazy(adManagerBuilderExtensionProvider), webDe3WayInboxFolderNameSetterProvider.get(), DoubleCheck.lazy(loginWizardHelperProvider), oneInboxTextConfigBlockProvider.get(), trustedDialogImagesProvider.get(), smartInboxPermissionStoreProvider.get(), DoubleCheck.lazy(productMediaHelperProvider), mailSettingsRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It takes the same providers in the same
   * order and returns a new factory on each call, without memoizing.
   */
  public static MailListModuleAdapterImpl_Factory create(
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<DraftRepo> draftRepoProvider, Provider<OutboxRepo> outboxRepoProvider,
      Provider<FolderRepository> folderRepoProvider, Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<MailRefresherProvider> mailRefresherProvider, Provider<Preferences> preferencesProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Context> contextProvider,
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<IapWrapper> inAppPurchaseApiProvider, Provider<CrashManager> crashManagerProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<InAppRatingManager> ratingManagerProvider,
      Provider<MailPclMessageProvider> mailPclMessageProvider,
      Provider<ActionModeMenuActions> actionModeMenuActionsProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<AdPlacementProvider> adPlacementProvider, Provider<ConfigHandler> configHandlerProvider,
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
    // Each parameter has a distinct generic type, so a misordered argument here fails to compile
    // rather than silently wiring the wrong dependency.
    return new MailListModuleAdapterImpl_Factory(mailDatabaseProvider, inboxAdRoomDatabaseProvider, inboxAdsRepositoryProvider, draftRepoProvider, outboxRepoProvider, folderRepoProvider, trustedDialogRepoProvider, oneInboxMailListRepoProvider, trackerProvider, folderHelperWrapperProvider, mailRefresherProvider, preferencesProvider, mailListActionProvider, deleteNotUndoableSwipesPreferencesProvider, mailComposeStarterProvider, connectivityManagerWrapperProvider, featureManagerProvider, contextProvider, swipe2UpsellConfigBlockProvider, inboxAdPreferencesProvider, inAppPurchaseApiProvider, crashManagerProvider, inboxAdTrackerHelperProvider, persistentCommandEnqueuerProvider, payMailManagerProvider, googlePersonalizedAdsStatusProvider, inboxAdDbInserterProvider, restUiControllerProvider, folderLastVisitDateUpdaterProvider, ratingManagerProvider, mailPclMessageProvider, actionModeMenuActionsProvider, advertisementConfigBlockProvider, adPlacementProvider, configHandlerProvider, loadMoreMailsCommandProvider, navigationDrawerManagerProvider, virtualFolderRepoProvider, adManagerBuilderExtensionProvider, webDe3WayInboxFolderNameSetterProvider, loginWizardHelperProvider, oneInboxTextConfigBlockProvider, trustedDialogImagesProvider, smartInboxPermissionStoreProvider, productMediaHelperProvider, mailSettingsRepositoryProvider);
  }

  /**
   * Builds an adapter from already resolved values, so callers that hold instances or their own
   * Lazy wrappers can bypass the providers entirely. The mix of Lazy and plain parameters mirrors
   * exactly what get() supplies, position by position.
   */
  public static MailListModuleAdapterImpl newInstance(Lazy<MailDatabase> mailDatabase,
      Lazy<InboxAdRoomDatabase> inboxAdRoomDatabase, Lazy<InboxAdsRepository> inboxAdsRepository,
      Lazy<DraftRepo> draftRepo, Lazy<OutboxRepo> outboxRepo, FolderRepository folderRepo,
      Lazy<TrustedDialogRepo> trustedDialogRepo, Lazy<OneInboxMailListRepo> oneInboxMailListRepo,
      Lazy<MailModuleTracker> tracker, FolderHelperWrapper folderHelperWrapper,
      Lazy<MailRefresherProvider> mailRefresherProvider, Preferences preferences,
      Lazy<MailListActionProvider> mailListActionProvider,
      DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences,
      MailComposeStarter mailComposeStarter, ConnectivityManagerWrapper connectivityManagerWrapper,
      FeatureManager featureManager, Context context, Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
      InboxAdPreferences inboxAdPreferences, Lazy<IapWrapper> inAppPurchaseApi,
      CrashManager crashManager, Lazy<InboxAdTrackerHelper> inboxAdTrackerHelper,
      PersistentCommandEnqueuer persistentCommandEnqueuer, PayMailManager payMailManager,
      GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider,
      InboxAdDbInserter inboxAdDbInserter, RestUiController restUiController,
      FolderLastVisitDateUpdater folderLastVisitDateUpdater, InAppRatingManager ratingManager,
      Lazy<MailPclMessageProvider> mailPclMessageProvider,
      Lazy<ActionModeMenuActions> actionModeMenuActions,
      AdvertisementConfigBlock advertisementConfigBlock, AdPlacementProvider adPlacementProvider,
      ConfigHandler configHandler, Lazy<LoadMoreMailsCommand> loadMoreMailsCommand,
      NavigationDrawerManager navigationDrawerManager,
      Lazy<VirtualFolderRepository> virtualFolderRepo,
      Lazy<AdManagerBuilderExtensionInterface> adManagerBuilderExtension,
      WebDe3WayInboxFolderNameSetter webDe3WayInboxFolderNameSetter,
      Lazy<LoginWizardHelper> loginWizardHelper, OneInboxTextConfigBlock oneInboxTextConfigBlock,
      TrustedDialogImagesProvider trustedDialogImagesProvider,
      SmartInboxPermissionStore smartInboxPermissionStore,
      Lazy<CriteoProductMediaHelper> productMediaHelper,
      MailSettingsRepository mailSettingsRepository) {
    // Passes every argument unchanged and in the same order to the adapter constructor. Nothing is
    // validated or resolved here, so each Lazy stays unresolved until the adapter itself calls
    // get() on it.
    return new MailListModuleAdapterImpl(mailDatabase, inboxAdRoomDatabase, inboxAdsRepository, draftRepo, outboxRepo, folderRepo, trustedDialogRepo, oneInboxMailListRepo, tracker, folderHelperWrapper, mailRefresherProvider, preferences, mailListActionProvider, deleteNotUndoableSwipesPreferences, mailComposeStarter, connectivityManagerWrapper, featureManager, context, swipe2UpsellConfigBlock, inboxAdPreferences, inAppPurchaseApi, crashManager, inboxAdTrackerHelper, persistentCommandEnqueuer, payMailManager, googlePersonalizedAdsStatusProvider, inboxAdDbInserter, restUiController, folderLastVisitDateUpdater, ratingManager, mailPclMessageProvider, actionModeMenuActions, advertisementConfigBlock, adPlacementProvider, configHandler, loadMoreMailsCommand, navigationDrawerManager, virtualFolderRepo, adManagerBuilderExtension, webDe3WayInboxFolderNameSetter, loginWizardHelper, oneInboxTextConfigBlock, trustedDialogImagesProvider, smartInboxPermissionStore, productMediaHelper, mailSettingsRepository);
  }
}
