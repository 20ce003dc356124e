package com.meltarix.portal.injection;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.core.restmail.RESTStore_MembersInjector;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetControllerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory_MembersInjector;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider_MembersInjector;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider_MembersInjector;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.maildetails.MailViewFragment;
import com.meltarix.portal.ui.maildetails.MailViewFragment_MembersInjector;
import com.meltarix.portal.ui.maildetails.WebViewHitResultUrlSanitizer;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_MembersInjector;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Wires dependencies into objects the app creates itself (activities, fragments, widget providers,
 * the REST store) by setting their fields after construction. Each Provider field supplies one
 * type. Whether repeated get() calls share one instance depends on how that provider was built,
 * not on the inject methods below.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {

    private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    private Provider<Contacts> contactsProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider;

    private Provider<MailComposeStarter> mailComposeStarterProvider;

    private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

    private Provider<AppWidgetDatabase> provideAppWidgetDatabaseProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<MailTimeFormatter> provideMailTimeFormatterProvider;

    private Provider<AppWidgetUpdater> provideAppWidgetUpdaterProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    /**
     * Supplies CompactAppWidgetUpdater instances to CompactAppWidgetProvider, separately from
     * provideAppWidgetUpdaterProvider.
     */
    private Provider<CompactAppWidgetUpdater> provideComapctAppWidgetUpdaterProvider;

    private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

    private Provider<LauncherBadge> provideLauncherBadgeProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<ReachTracker> provideReachTrackerProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

    private Provider<PinLockManager> pinLockManagerProvider;

    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

    private Provider<MailListActionProvider> mailListActionProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    /**
     * Kept for module methods called directly during injection (custom tabs launcher, app widget
     * controller) rather than through a cached Provider field.
     */
    private final ApplicationModule applicationModule;

    private final AppWidgetModule appWidgetModule;

    /**
     * Fields set here are not visible to the instance's constructor, only after this method
     * returns. Like every inject method here, it returns the same instance it was given.
     */
    private RESTStore injectRESTStore(RESTStore instance) {
        RESTStore_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());
        RESTStore_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        RESTStore_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        RESTStore_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        return instance;
    }

    /**
     * Gets the widget database and the application context from their providers.
     */
    private AppWidgetController injectAppWidgetController(AppWidgetController instance) {
        AppWidgetController_MembersInjector.injectDatabase(instance, provideAppWidgetDatabaseProvider.get());
        AppWidgetController_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    private MailViewFragment injectMailViewFragment(MailViewFragment instance) {
        MailViewFragment_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
        MailViewFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        MailViewFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        MailViewFragment_MembersInjector.injectContacts(instance, contactsProvider.get());
        MailViewFragment_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
        MailViewFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        // Wrapped with DoubleCheck.lazy, so the sanitizer is not obtained when the fragment is
        // injected, only on the fragment's first Lazy.get(). Later calls on that Lazy return the
        // same object.
        MailViewFragment_MembersInjector.injectWebViewHitResultUrlSanitizer(instance, DoubleCheck.lazy(webViewHitResultUrlSanitizerProvider));
        MailViewFragment_MembersInjector.injectSmartInboxViewFragmentFactory(instance, getSmartInboxViewFragmentFactory());
        MailViewFragment_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
        MailViewFragment_MembersInjector.injectConfirmDeletePreferences(instance, getConfirmDeletePreferences());
        MailViewFragment_MembersInjector.injectFolderManagerOpener(instance, getFolderManagerOpener());
        MailViewFragment_MembersInjector.injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
        MailViewFragment_MembersInjector.injectInboxAdTrackerHelper(instance, getInboxAdTrackerHelper());
        MailViewFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
        // Calls the module method anew on every fragment injection. Nothing here caches the
        // launcher between fragments.
        MailViewFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
        return instance;
    }

    /**
     * The widget provider only receives its updater. Widget data access happens through the
     * updater's injected members.
     */
    private AppWidgetProvider injectAppWidgetProvider(AppWidgetProvider instance) {
        AppWidgetProvider_MembersInjector.injectAppWidgetUpdater(instance, provideAppWidgetUpdaterProvider.get());
        return instance;
    }

    private CompactAppWidgetProvider injectCompactAppWidgetProvider(CompactAppWidgetProvider instance) {
        CompactAppWidgetProvider_MembersInjector.injectAppWidgetUpdater(instance, provideComapctAppWidgetUpdaterProvider.get());
        return instance;
    }

    /**
     * Injected for the abstract factory type. Any subclass passed in gets only these three members
     * set here.
     */
    private AbstractRemoteViewFactory injectAbstractRemoteViewFactory(AbstractRemoteViewFactory instance) {
        AbstractRemoteViewFactory_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        AbstractRemoteViewFactory_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        AbstractRemoteViewFactory_MembersInjector.injectMailTimeFormatter(instance, provideMailTimeFormatterProvider.get());
        return instance;
    }

    /**
     * The two updater methods below repeat these five base-class injections before adding their
     * own. A new injected field on AbstractAppWidgetUpdater needs a matching line in all three
     * methods, or subclass instances are left with it unset.
     */
    private AbstractAppWidgetUpdater injectAbstractAppWidgetUpdater(AbstractAppWidgetUpdater instance) {
        AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        // The controller comes straight from AppWidgetModule on each injection, not from
        // provideAppWidgetDatabaseProvider. Any sharing between updaters depends on the module
        // method.
        AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
        AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
        return instance;
    }

    /**
     * Base-class members first, then the subclass's own folder repository. The compact variant
     * takes the same repository provider as the regular updater.
     */
    private CompactAppWidgetUpdater injectCompactAppWidgetUpdater(CompactAppWidgetUpdater instance) {
        AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
        AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
        // The folder repository belongs to CompactAppWidgetUpdater itself, not the abstract base,
        // so it is set through the subclass's own injector.
        CompactAppWidgetUpdater_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        return instance;
    }

    /**
     * Same order as the compact updater: the five inherited members, then AppWidgetUpdater's own
     * folder repository.
     */
    private AppWidgetUpdater injectAppWidgetUpdater(AppWidgetUpdater instance) {
        AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
        AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
        AppWidgetUpdater_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        return instance;
    }

    /**
     * The two settings activities below repeat these fifteen BaseActivity injections line for line
     * before their own members. A field added to BaseActivity must be added to all three methods.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        // Values from get...() helper methods are obtained on each injection. Values from Provider
        // fields follow whatever scoping those providers have.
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
        return instance;
    }

    /**
     * The inherited members come first, so the activity's own fields are set after every
     * BaseActivity field.
     */
    private GeneralSettingsActivity injectGeneralSettingsActivity(GeneralSettingsActivity instance) {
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
        // The same Tracker provider fills both the inherited trackerHelper and this activity's own
        // tracker field. With an unscoped provider, the two fields may hold different objects.
        GeneralSettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        // The settings modules are fetched one by one through helper calls, in the order below.
        // Nothing in this method makes them depend on each other.
        GeneralSettingsActivity_MembersInjector.injectJobsModule(instance, getJobsModule());
        GeneralSettingsActivity_MembersInjector.injectAdvertisementModule(instance, getAdvertisementModule());
        GeneralSettingsActivity_MembersInjector.injectSwipe2UpsellModule(instance, getSwipe2UpsellModule());
        GeneralSettingsActivity_MembersInjector.injectBadgesModule(instance, getBadgesModule());
        GeneralSettingsActivity_MembersInjector.injectOneInboxModule(instance, getOneInboxModule());
        GeneralSettingsActivity_MembersInjector.injectRatingTypeModule(instance, getRatingTypeModule());
        GeneralSettingsActivity_MembersInjector.injectAppSettingsModule(instance, getAppSettingsModule());
        GeneralSettingsActivity_MembersInjector.injectNewsletterModule(instance, getNewsletterModule());
        GeneralSettingsActivity_MembersInjector.injectLoginWizardModule(instance, getLoginWizardModule());
        GeneralSettingsActivity_MembersInjector.injectOtherModule(instance, getOtherModule());
        return instance;
    }

    /**
     * The inherited BaseActivity members are set first, then the view model factory and the
     * activity's own tracker.
     */
    private AccountSettingsActivity injectAccountSettingsActivity(AccountSettingsActivity instance) {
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
        // The factory is injected rather than the view model itself. The activity builds its view
        // model from it.
        AccountSettingsActivity_MembersInjector.injectViewModelFactory(instance, accountSettingsViewModelFactoryProvider.get());
        AccountSettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        return instance;
    }

    private ActionModeMenuActions injectActionModeMenuActions(ActionModeMenuActions instance) {
        // This class's trackerHelper takes a MailModuleTracker, not the Tracker used by activities
        // and widget updaters. The two providers are not interchangeable here.
        ActionModeMenuActions_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
        ActionModeMenuActions_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        ActionModeMenuActions_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
        ActionModeMenuActions_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
        ActionModeMenuActions_MembersInjector.injectMailListActionProvider(instance, mailListActionProvider.get());
        ActionModeMenuActions_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        ActionModeMenuActions_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }
}
