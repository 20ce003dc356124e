/*
 * Fills the dependency fields of a SearchMailActivity through Dagger's MembersInjector contract.
 * The constructor and the static create method only store thirty javax.inject Provider objects,
 * and nothing is resolved until injectMembers runs. injectMembers then calls get() on each
 * provider and passes each value to one of two places. Values for fields the activity inherits go
 * to BaseActivity_MembersInjector's static methods. Values for the activity's own fields go to
 * this class's static inject methods, each of which assigns one field directly. Because those
 * methods write the activity's fields from outside it, the fields they touch must stay accessible
 * from this class.
 */
package com.meltarix.portal.ui.search;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond its final providers, so one instance can inject any number of activities.
 * Each injectMembers call fetches values from the providers again rather than reusing earlier
 * ones.
 */
public final class SearchMailActivity_MembersInjector implements MembersInjector<SearchMailActivity> {
  /**
   * This one provider feeds two fields: the tracker helper declared on the base activity, and the
   * activity's own commonTracker. Its get() is called once for each field.
   */
  private final Provider<Tracker> commonTrackerAndTrackerHelperProvider;

  /**
   * This provider and the thirteen below it, down to featureManagerProvider, supply only
   * base-class fields. Their values are passed to BaseActivity_MembersInjector and never assigned
   * by this class.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<LauncherBadge> launcherBadgeProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<ReachTracker> reachTrackerProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Holds a Provider of a ConsentStatusProvider, not the ConsentStatusProvider itself, so get()
   * must be called before the object can be used.
   */
  private final Provider<ConsentStatusProvider> consentStatusProvider;

  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  private final Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  private final Provider<ConfigUpdater> configUpdaterProvider;

  private final Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * From this provider on, every value is assigned by a static injector in this class rather than
   * by the base-class injector.
   */
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailModuleTracker> mailModuleTrackerProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

  private final Provider<FolderNameExtractor> folderNameExtractorProvider;

  /**
   * Supplies the view model factory object itself. Injection only stores it, so no view model is
   * built during injectMembers.
   */
  private final Provider<SearchActivityViewModelFactory> searchActivityViewModelFactoryProvider;

  private final Provider<TrustedDialogRepo> trustedDialogRepoProvider;

  /**
   * As with consentStatusProvider, the field holds a Provider whose get() returns a
   * MailListActionProvider.
   */
  private final Provider<MailListActionProvider> mailListActionProvider;

  private final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider;

  private final Provider<AttachmentsPreviewMailListPreferences>
      attachmentsPreviewMailListPreferencesProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<MailTimeFormatter> mailTimeFormatterProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  /**
   * Only assigns fields, and no get() runs here, so no dependency is built when the injector is
   * created. Arguments are matched by position, but each has a different Provider type. Java
   * generics are invariant, so passing two of them in swapped order fails to compile instead of
   * silently crossing wires.
   */
  public SearchMailActivity_MembersInjector(
      Provider<Tracker> commonTrackerAndTrackerHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<ReachTracker> reachTrackerProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<ActionModeMenuActions> actionModeMenuActionsProvider,
      Provider<FolderNameExtractor> folderNameExtractorProvider,
      Provider<SearchActivityViewModelFactory> searchActivityViewModelFactoryProvider,
      Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<AttachmentsPreviewMailListPreferences>
          attachmentsPreviewMailListPreferencesProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<MailRepository> mailRepositoryProvider
  ) {
    // No argument is checked for null. A null provider is stored as is and only fails, with a
    // NullPointerException, when injectMembers calls get() on it.
    this.commonTrackerAndTrackerHelperProvider = commonTrackerAndTrackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.launcherBadgeProvider = launcherBadgeProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.reachTrackerProvider = reachTrackerProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    this.userActionServiceHelperProvider = userActionServiceHelperProvider;
    this.logoutEventManagerProvider = logoutEventManagerProvider;
    this.configUpdaterProvider = configUpdaterProvider;
    this.forceAppUpdateHelperProvider = forceAppUpdateHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailModuleTrackerProvider = mailModuleTrackerProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.actionModeMenuActionsProvider = actionModeMenuActionsProvider;
    this.folderNameExtractorProvider = folderNameExtractorProvider;
    this.searchActivityViewModelFactoryProvider = searchActivityViewModelFactoryProvider;
    this.trustedDialogRepoProvider = trustedDialogRepoProvider;
    this.mailListActionProvider = mailListActionProvider;
    this.confirmDeletePreferencesProvider = confirmDeletePreferencesProvider;
    this.attachmentsPreviewMailListPreferencesProvider = attachmentsPreviewMailListPreferencesProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.mailTimeFormatterProvider = mailTimeFormatterProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on that contract. The
   * parameter list mirrors the constructor's order one to one.
   */
  public static MembersInjector<SearchMailActivity> create(
      Provider<Tracker> commonTrackerAndTrackerHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<ReachTracker> reachTrackerProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<ActionModeMenuActions> actionModeMenuActionsProvider,
      Provider<FolderNameExtractor> folderNameExtractorProvider,
      Provider<SearchActivityViewModelFactory> searchActivityViewModelFactoryProvider,
      Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    // Builds a new injector on every call; nothing is cached here.
    return new SearchMailActivity_MembersInjector(
        commonTrackerAndTrackerHelperProvider,
        preferencesProvider,
        launcherBadgeProvider,
        payMailManagerProvider,
        billingUserInventoryProvider,
        reachTrackerProvider,
        pinLockManagerProvider,
        crashManagerProvider,
        consentStatusProvider,
        deviceInfoHelperProvider,
        userActionServiceHelperProvider,
        logoutEventManagerProvider,
        configUpdaterProvider,
        forceAppUpdateHelperProvider,
        featureManagerProvider,
        mailProviderClientProvider,
        mailModuleTrackerProvider,
        persistentCommandEnqueuerProvider,
        contactBadgeHelperProvider,
        actionModeMenuActionsProvider,
        folderNameExtractorProvider,
        searchActivityViewModelFactoryProvider,
        trustedDialogRepoProvider,
        mailListActionProvider,
        confirmDeletePreferencesProvider,
        attachmentsPreviewMailListPreferencesProvider,
        attachmentRepositoryProvider,
        mailTimeFormatterProvider,
        folderHelperWrapperProvider,
        mailRepositoryProvider);
  }

  /**
   * Makes thirty-one get() calls per injection: one per provider, plus a second call on the shared
   * tracker provider. Base-class fields are set first, then the activity's own fields, one after
   * another. If any provider throws, injection stops at that point, and every field after it keeps
   * whatever value it had before. Whether two injected activities share an object depends on how
   * each provider is bound, not on this method.
   */
  @Override
  public void injectMembers(SearchMailActivity instance) {
    // The tracker helper comes from the same provider that later fills commonTracker.
    BaseActivity_MembersInjector.injectTrackerHelper(instance, commonTrackerAndTrackerHelperProvider.get());
        // Each BaseActivity_MembersInjector call below sets exactly one inherited field, in the
        // same order the providers are declared.
        BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, launcherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, payMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, billingUserInventoryProvider.get());
        BaseActivity_MembersInjector.injectReachTracker(instance, reachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, crashManagerProvider.get());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, consentStatusProvider.get());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, deviceInfoHelperProvider.get());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, logoutEventManagerProvider.get());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, forceAppUpdateHelperProvider.get());
        BaseActivity_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    // From here the values go to this class's static injectors, which write SearchMailActivity's
    // own fields.
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    // A second, separate get() on the tracker provider. commonTracker and the base-class tracker
    // helper are the same object only if that provider returns one instance on every call.
    injectCommonTracker(instance, commonTrackerAndTrackerHelperProvider.get());
    injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectActionModeMenuActions(instance, actionModeMenuActionsProvider.get());
    injectFolderNameExtractor(instance, folderNameExtractorProvider.get());
    // Only the factory is handed over here. Any view model it creates is built later by the
    // activity.
    injectSearchActivityViewModelFactory(instance, searchActivityViewModelFactoryProvider.get());
    injectTrustedDialogRepo(instance, trustedDialogRepoProvider.get());
    injectMailListActionProvider(instance, mailListActionProvider.get());
    injectConfirmDeletePreferences(instance, confirmDeletePreferencesProvider.get());
    injectAttachmentsPreviewMailListPreferences(instance, attachmentsPreviewMailListPreferencesProvider.get());
    injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
    injectMailTimeFormatter(instance, mailTimeFormatterProvider.get());
    injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
    // Last assignment, so mailRepository is set only after every earlier provider has returned
    // without throwing.
    injectMailRepository(instance, mailRepositoryProvider.get());
  }

  /**
   * Each static injector below is a single direct field write, with no null check and no guard
   * against an earlier value, which it simply overwrites. Being public and static, they let other
   * injection code set one field without running the whole injector.
   */
  public static void injectMailProviderClient(SearchMailActivity instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  /**
   * Fills the activity's own tracker field. This is separate from the base-class tracker helper
   * that injectTrackerHelper sets, even when both hold the same object.
   */
  public static void injectCommonTracker(SearchMailActivity instance, Tracker commonTracker) {
    instance.commonTracker = commonTracker;
  }

  public static void injectMailModuleTracker(SearchMailActivity instance,
      MailModuleTracker mailModuleTracker) {
    instance.mailModuleTracker = mailModuleTracker;
  }

  public static void injectPersistentCommandEnqueuer(SearchMailActivity instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }

  public static void injectContactBadgeHelper(SearchMailActivity instance,
      ContactBadgeHelper contactBadgeHelper) {
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  public static void injectActionModeMenuActions(SearchMailActivity instance,
      ActionModeMenuActions actionModeMenuActions) {
    instance.actionModeMenuActions = actionModeMenuActions;
  }

  public static void injectFolderNameExtractor(SearchMailActivity instance,
      FolderNameExtractor folderNameExtractor) {
    instance.folderNameExtractor = folderNameExtractor;
  }

  /**
   * Stores the factory reference only. Nothing is constructed through it at this point.
   */
  public static void injectSearchActivityViewModelFactory(SearchMailActivity instance,
      SearchActivityViewModelFactory searchActivityViewModelFactory) {
    instance.searchActivityViewModelFactory = searchActivityViewModelFactory;
  }

  public static void injectTrustedDialogRepo(SearchMailActivity instance,
      TrustedDialogRepo trustedDialogRepo) {
    instance.trustedDialogRepo = trustedDialogRepo;
  }

  public static void injectMailListActionProvider(SearchMailActivity instance,
      MailListActionProvider mailListActionProvider) {
    instance.mailListActionProvider = mailListActionProvider;
  }

  public static void injectConfirmDeletePreferences(SearchMailActivity instance,
      ConfirmDeletePreferences confirmDeletePreferences) {
    instance.confirmDeletePreferences = confirmDeletePreferences;
  }

  /**
   * Takes the preferences object as given. Reading any setting from it is left to the activity.
   */
  public static void injectAttachmentsPreviewMailListPreferences(SearchMailActivity instance,
      AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences) {
    instance.attachmentsPreviewMailListPreferences = attachmentsPreviewMailListPreferences;
  }

  public static void injectAttachmentRepository(SearchMailActivity instance,
      AttachmentRepository attachmentRepository) {
    instance.attachmentRepository = attachmentRepository;
  }

  public static void injectMailTimeFormatter(SearchMailActivity instance,
      MailTimeFormatter mailTimeFormatter) {
    instance.mailTimeFormatter = mailTimeFormatter;
  }

  public static void injectFolderHelperWrapper(SearchMailActivity instance,
      FolderHelperWrapper folderHelperWrapper) {
    instance.folderHelperWrapper = folderHelperWrapper;
  }

  /**
   * Like the other injectors, it writes the field directly. The activity must therefore keep
   * mailRepository non-private and reachable from this class.
   */
  public static void injectMailRepository(SearchMailActivity instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }
}
