package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.MailApplication_MembersInjector;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.AccountIdProvider;
import com.meltarix.portal.account.Account_MembersInjector;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand_MembersInjector;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.MailProviderBatchOperation_MembersInjector;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.ConversionHelper_MembersInjector;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment_MembersInjector;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.FirebasePushPreferences_MembersInjector;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver_MembersInjector;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService_MembersInjector;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment_MembersInjector;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity_MembersInjector;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity_MembersInjector;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Generated component. The member-injection helpers below push provided dependencies into
 * activities, fragments, services, receivers and the application class.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {

  /**
   * Each field holds the source for one dependency. A get() returns whatever the binding behind it
   * supplies, so these fields must be assigned before any inject method runs.
   */
  private Provider<AccountProviderClient> provideAccountProviderClientProvider;
  private Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;
  private Provider<AppLifecycleTracker> appLifecycleTrackerProvider;
  /**
   * The Context here is the one bound as the application context. Several injected objects keep
   * it, including Account, the receiver and the repositories' users.
   */
  private Provider<Context> provideApplicationContextProvider;
  private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;
  private Provider<AccountCapabilities> accountCapabilitiesProvider;
  private Provider<ConsentStorage> consentStorageProvider;
  private Provider<FolderRepository> provideFolderRepositoryProvider;
  private Provider<MailProviderClient> provideMailProviderClientProvider;
  private Provider<MailRepository> provideMailRepositoryProvider;
  private Provider<MailDatabase> provideRoomMailDatabaseProvider;
  private Provider<MailApplication> provideMailApplicationProvider;
  private Provider<Tracker> provideTrackerProvider;
  private Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;
  private Provider<MailAppMonProxy> mailAppMonProxyProvider;
  private Provider<MailComposeStarter> mailComposeStarterProvider;
  /**
   * The activities get the ExecutorService from this one provider. Whether it is shared between
   * them depends on how it is bound.
   */
  private Provider<ExecutorService> provideExecutorServiceProvider;
  private Provider<LauncherBadge> provideLauncherBadgeProvider;
  private Provider<Preferences> providePreferencesProvider;
  private Provider<ReachTracker> provideReachTrackerProvider;
  private Provider<AccountIdProvider> accountIdProvider;
  private Provider<FeatureManager> provideFeatureManagerProvider;
  private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;
  private Provider<MailModuleTracker> mailModuleTrackerProvider;
  private Provider<PayMailManager> providePayMailManagerProvider;
  /**
   * The pin lock manager goes to the activities, the drawer fragment and the pin preference
   * fragment through this same provider.
   */
  private Provider<PinLockManager> pinLockManagerProvider;
  private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;
  private Provider<ProcessHelper> processHelperProvider;
  private Provider<PollController> pollControllerProvider;
  private Provider<ConfigUpdater> configUpdaterProvider;
  private Provider<DeveloperOptions> provideDeveloperOptionsProvider;
  private Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider;
  private Provider<UserActionServiceHelper> userActionServiceHelperProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider;
  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;
  /**
   * This is the only module kept as a field, because injectOnAppUpdatedReceiver calls its provide
   * method directly and not through a Provider.
   */
  private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

    /**
     * Fills an already constructed activity in place and returns the same object. The BaseActivity
     * members are set first, then the members declared for PGPKeysListActivity.
     */
    private PGPKeysListActivity injectPGPKeysListActivity(PGPKeysListActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        // The tracker and the preferences were already set through BaseActivity_MembersInjector
        // above. These lines set the fields known to the subclass injector, and they read the same
        // providers again.
        PGPKeysListActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        PGPKeysListActivity_MembersInjector.injectExecutorService(instance, provideExecutorServiceProvider.get());
        PGPKeysListActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        PGPKeysListActivity_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
        // The context is wrapped with DoubleCheck.lazy, so the activity gets a Lazy. The provider
        // is not asked until the first get(), and every later get() returns that first result.
        PGPKeysListActivity_MembersInjector.injectLazyContext(instance, DoubleCheck.lazy(provideApplicationContextProvider));
        return instance;
    }

    /**
     * The tracker helper here comes from the MailModuleTracker provider, not from the Tracker
     * provider that the activities and other fragments use.
     */
    private NavigationDrawerFragment injectNavigationDrawerFragment(NavigationDrawerFragment instance) {
        NavigationDrawerFragment_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        NavigationDrawerFragment_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
        return instance;
    }

    /**
     * Every dependency is resolved while this method runs. The message notification manager is
     * built through a helper method, not read from a stored provider.
     */
    private MessageNotificationIntentHandlingService injectMessageNotificationIntentHandlingService(MessageNotificationIntentHandlingService instance) {
        MessageNotificationIntentHandlingService_MembersInjector.injectPrefs(instance, providePreferencesProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectMessageNotificationManager(instance, getMessageNotificationManager());
        return instance;
    }

    private PinPreferenceFragment injectPinPreferenceFragment(PinPreferenceFragment instance) {
        PinPreferenceFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        PinPreferenceFragment_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        return instance;
    }

    /**
     * The activity context is not used here. The context passed in comes from the provider named
     * for the application context.
     */
    private ActivatePGPOnMobileDialogFragment injectActivatePGPOnMobileDialogFragment(ActivatePGPOnMobileDialogFragment instance) {
        ActivatePGPOnMobileDialogFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        ActivatePGPOnMobileDialogFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    private PGPEnterCodeFragment injectPGPEnterCodeFragment(PGPEnterCodeFragment instance) {
        PGPEnterCodeFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        PGPEnterCodeFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
        return instance;
    }

    /**
     * Keep the BaseActivity block in step with injectPGPKeysListActivity. Both activities use the
     * same base members, in the same order, before their own.
     */
    private PGPSetupActivity injectPGPSetupActivity(PGPSetupActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        PGPSetupActivity_MembersInjector.injectExecutorService(instance, provideExecutorServiceProvider.get());
        PGPSetupActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

    /**
     * Fills an Account in place. The mail provider client, the application and the account id come
     * from the stored providers. The consent storage and the authority config factory come from
     * helper methods.
     */
    private Account injectAccount(Account instance) {
        Account_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        Account_MembersInjector.injectApplication(instance, provideMailApplicationProvider.get());
        Account_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        Account_MembersInjector.injectTracoUserConsentStorage(instance, getTracoUserConsentStorage());
        Account_MembersInjector.injectJsonAuthorityConfigFactoryFactory(instance, getJsonAuthorityConfigFactoryFactory());
        Account_MembersInjector.injectAccountIdProvider(instance, accountIdProvider.get());
        Account_MembersInjector.injectAccountProviderClient(instance, provideAccountProviderClientProvider.get());
        return instance;
    }

    /**
     * The repository and the database come from two separate providers. Whether they share state
     * depends on their bindings, not on this method.
     */
    private MailProviderBatchOperation injectMailProviderBatchOperation(MailProviderBatchOperation instance) {
        MailProviderBatchOperation_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        MailProviderBatchOperation_MembersInjector.injectMailDatabase(instance, provideRoomMailDatabaseProvider.get());
        MailProviderBatchOperation_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * The receiver gets all of its dependencies at once while this method runs. Every call asks
     * each provider again, and with it the helper methods and the module method below.
     */
    private OnAppUpdatedReceiver injectOnAppUpdatedReceiver(OnAppUpdatedReceiver instance) {
        OnAppUpdatedReceiver_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectPushManager(instance, getPushManager());
        OnAppUpdatedReceiver_MembersInjector.injectOnboardingWizardConfig(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
        OnAppUpdatedReceiver_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectOutboxSyncWorkerEnqueuer(instance, enqueuerProvider.get());
        // The security push subscriber is not kept in a provider field. Each injection calls the
        // module's provide method directly on the stored module instance, so that module object
        // must be set before any receiver is injected.
        OnAppUpdatedReceiver_MembersInjector.injectSecurityPushSubscriber(instance, SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.provideSecurityPushSubscriber(securityVerificationDaggerModule));
        OnAppUpdatedReceiver_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
        return instance;
    }

    private ConversionHelper injectConversionHelper(ConversionHelper instance) {
        ConversionHelper_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        ConversionHelper_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        ConversionHelper_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * The command gets its folder repository, communicator, preferences and command enqueuer here.
     * Without these it cannot add the folder or enqueue the follow-up work.
     */
    private AddFolderRestCommand injectAddFolderRestCommand(AddFolderRestCommand instance) {
        AddFolderRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        AddFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        AddFolderRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        AddFolderRestCommand_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
        return instance;
    }

    private EditFolderNameFragment injectEditFolderNameFragment(EditFolderNameFragment instance) {
        EditFolderNameFragment_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        return instance;
    }

    /**
     * The application object is filled in place. The get() calls run top to bottom, so any
     * dependency first created here is created in this order. Moving a line can change which
     * object is built first.
     */
    private MailApplication injectMailApplication(MailApplication instance) {
        MailApplication_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        MailApplication_MembersInjector.injectDeveloperOptions(instance, provideDeveloperOptionsProvider.get());
        MailApplication_MembersInjector.injectPinLockLifecycleObserver(instance, pinLockLifecycleObserverProvider.get());
        MailApplication_MembersInjector.injectProcessHelper(instance, processHelperProvider.get());
        MailApplication_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        MailApplication_MembersInjector.injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
        // The poll controller is passed as a DoubleCheck.lazy, so it is not built while the
        // application is injected. It is built on the first get(), and that instance is reused
        // afterwards.
        MailApplication_MembersInjector.injectPollController(instance, DoubleCheck.lazy(pollControllerProvider));
        MailApplication_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        MailApplication_MembersInjector.injectActivityScreenTimeTracker(instance, getActivityScreenTimeTracker());
        MailApplication_MembersInjector.injectAppLifecycleTracker(instance, appLifecycleTrackerProvider.get());
        MailApplication_MembersInjector.injectGradleModuleInitializer(instance, getGradleModuleInitializer());
        MailApplication_MembersInjector.injectActivityLifecycleTracker(instance, activityLifecycleTrackerProvider.get());
        MailApplication_MembersInjector.injectDayAndNightModeHelper(instance, getDayAndNightModeHelper());
        // The purchase tracking helper is passed as a Lazy for the same reason. Its construction
        // waits until the application first asks for it.
        MailApplication_MembersInjector.injectInAppPurchaseTrackingHelper(instance, DoubleCheck.lazy(inAppPurchaseTrackingHelperProvider));
        // The consent storage is also passed as a Lazy. This is separate from
        // getConsentStatusProvider() above, which resolves right away.
        MailApplication_MembersInjector.injectConsentStorageLazy(instance, DoubleCheck.lazy(consentStorageProvider));
        // The OkHttpClient is resolved right away, not lazily. Any cost of building it falls
        // inside application injection.
        MailApplication_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
        MailApplication_MembersInjector.injectCrashManager(instance, getCrashManager());
        MailApplication_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
        return instance;
    }

    /**
     * Only the context is set. All other state of FirebasePushPreferences is left untouched.
     */
    private FirebasePushPreferences injectFirebasePushPreferences(FirebasePushPreferences instance) {
        FirebasePushPreferences_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        return instance;
    }
}
