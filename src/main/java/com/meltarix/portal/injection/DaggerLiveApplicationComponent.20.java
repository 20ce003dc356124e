package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_MembersInjector;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.login.ChangePasswordCommandProvider;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker_MembersInjector;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_DeleteDraftDialogPreferencesFactory;
import com.meltarix.portal.injection.modules.KnownReceiversDaggerModule;
import com.meltarix.portal.injection.modules.KnownReceiversDaggerModule_ProvideKnownReceiversModuleFactory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay_MembersInjector;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.modules.MailModule;
import com.meltarix.portal.modules.MailModule_MembersInjector;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.newsletter.tracking.NewsletterTracker;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.PollWorker_MembersInjector;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment_MembersInjector;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment_MembersInjector;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.main.MainFragment_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Fills the fields of objects this class did not create. Each inject method takes an existing
 * instance, sets its members through the matching MembersInjector helper and returns that same
 * instance, so a caller can inject and use the result in one expression.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
    /**
     * Providers are read with get() at the moment of each injection, not when this component is
     * built. Whether two injected objects share one dependency depends on each provider's binding,
     * not on anything in this class.
     */
    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;
    private Provider<Context> provideApplicationContextProvider;
    private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;
    private Provider<MailIntentResolver> mailIntentResolverProvider;
    private Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;
    private Provider<NewsletterTracker.OriginTracker> originTrackerProvider;
    private Provider<ChangePasswordCommandProvider> changePasswordCommandProvider;
    private Provider<AccountRemover> accountRemoverProvider;
    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;
    private Provider<FolderRepository> provideFolderRepositoryProvider;
    private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;
    private Provider<RxCommandExecutor> provideCommandExecutorProvider;
    private Provider<SmartInboxHeaderViewModelFactory> smartInboxHeaderViewModelFactoryProvider;
    private Provider<MailModuleTracker> mailModuleTrackerProvider;
    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;
    private Provider<MailApplication> provideMailApplicationProvider;
    private Provider<FeatureManager> provideFeatureManagerProvider;
    private Provider<AccountProviderClient> provideAccountProviderClientProvider;
    private Provider<ContactBadgeHelper> contactBadgeHelperProvider;
    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;
    private Provider<IAPConfigurationProvider> iAPConfigurationProvider;
    private Provider<PayMailManager> providePayMailManagerProvider;
    private Provider<MailTimeFormatter> provideMailTimeFormatterProvider;
    private Provider<Tracker> provideTrackerProvider;
    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;
    private Provider<Preferences> providePreferencesProvider;
    /**
     * The three modules are fixed for the life of the component. Bindings taken from them go
     * through a static factory method on every injection, with no provider field in between.
     */
    private final ApplicationModule applicationModule;
    private final ComposeDaggerModule composeDaggerModule;
    private final KnownReceiversDaggerModule knownReceiversDaggerModule;

    /**
     * Members are set one after another, in the order written. If any get() or helper call throws,
     * the members set before it stay set and the rest stay unset, so the instance is left partly
     * injected.
     */
    private SmartInboxHeaderFragment injectSmartInboxHeaderFragment(final SmartInboxHeaderFragment instance) {
        SmartInboxHeaderFragment_MembersInjector.injectTracker(instance, this.mailModuleTrackerProvider.get());
        // The counter and other getX() values come from helper methods of this class rather than
        // from a stored provider field.
        SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, getSmartInboxViewCounter());
        SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance, this.smartInboxHeaderViewModelFactoryProvider.get());
        SmartInboxHeaderFragment_MembersInjector.injectNewsletterOriginTracker(instance, this.originTrackerProvider.get());
        return instance;
    }

    private GeneralSettingsFragment injectGeneralSettingsFragment(final GeneralSettingsFragment instance) {
        GeneralSettingsFragment_MembersInjector.injectTrackerHelper(instance, this.mailModuleTrackerProvider.get());
        GeneralSettingsFragment_MembersInjector.injectConfirmDeletePreferences(instance, getConfirmDeletePreferences());
        GeneralSettingsFragment_MembersInjector.injectNotUndoableSwipesPreferences(instance, getDeleteNotUndoableSwipesPreferences());
        // The module method is called directly for each injection. This class keeps no copy of the
        // draft-dialog preferences between calls.
        GeneralSettingsFragment_MembersInjector.injectDeleteDraftDialogPreferences(instance, ComposeDaggerModule_DeleteDraftDialogPreferencesFactory.deleteDraftDialogPreferences(this.composeDaggerModule));
        GeneralSettingsFragment_MembersInjector.injectAttachmentsPreviewMailListPreference(instance, getAttachmentsPreviewMailListPreferences());
        GeneralSettingsFragment_MembersInjector.injectDayAndNightModeHelper(instance, getDayAndNightModeHelper());
        return instance;
    }

    private PermissionPlayOutLogicFragment injectPermissionPlayOutLogicFragment(final PermissionPlayOutLogicFragment instance) {
        PermissionPlayOutLogicFragment_MembersInjector.injectViewModelFactory(instance, getPermissionPlayOutLogicViewModelFactory());
        return instance;
    }

    /**
     * This factory takes more members than most targets here. Every one must be set before the
     * factory is used, since nothing in this method checks for a missing value.
     */
    private NavigationDrawerFragmentViewModelFactory injectNavigationDrawerFragmentViewModelFactory(final NavigationDrawerFragmentViewModelFactory instance) {
        NavigationDrawerFragmentViewModelFactory_MembersInjector.injectPayMailManager(instance, this.providePayMailManagerProvider.get());
        NavigationDrawerFragmentViewModelFactory_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        NavigationDrawerFragmentViewModelFactory_MembersInjector.injectInAppUpdateHelper(instance, getInAppUpdateHelper());
        NavigationDrawerFragmentViewModelFactory_MembersInjector.injectTrackerHelper(instance, this.mailModuleTrackerProvider.get());
        // The wrapper is created with new on every call, so each injected factory holds its own
        // IapWrapper, never one shared through a provider. Putting it behind a provider could
        // change that sharing.
        NavigationDrawerFragmentViewModelFactory_MembersInjector.injectIapWrapper(instance, new IapWrapper());
        // The same background dispatcher binding is handed to the corrupted-account dialog, so
        // both run their work on whatever dispatcher that provider returns.
        NavigationDrawerFragmentViewModelFactory_MembersInjector.injectBackgroundDispatcher(instance, this.provideBackgroundDispatcherProvider.get());
        NavigationDrawerFragmentViewModelFactory_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        NavigationDrawerFragmentViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, this.provideFolderHelperWrapperProvider.get());
        return instance;
    }

    private PermissionPlayOutProgressFragment injectPermissionPlayOutProgressFragment(final PermissionPlayOutProgressFragment instance) {
        PermissionPlayOutProgressFragment_MembersInjector.injectPermissionPlayOutHelper(instance, getPermissionPlayOutHelper());
        return instance;
    }

    /**
     * Sets the wizard step factory, the IAP configuration and the application context. The context
     * comes from the Context provider, unlike the account update command below, which takes the
     * MailApplication provider.
     */
    private MailModule injectMailModule(final MailModule instance) {
        MailModule_MembersInjector.injectStepFactory(instance, getMailLoginWizardStepFactory());
        MailModule_MembersInjector.injectIapConfigurationProvider(instance, this.iAPConfigurationProvider.get());
        MailModule_MembersInjector.injectAppContext(instance, this.provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * Nine members are injected. The preferences, account remover and crash manager here use the
     * same bindings as the corrupted-account dialog and the account update command.
     */
    private EnterPasswordViewModelFactory injectEnterPasswordViewModelFactory(final EnterPasswordViewModelFactory instance) {
        EnterPasswordViewModelFactory_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        EnterPasswordViewModelFactory_MembersInjector.injectRxCommandExecutor(instance, this.provideCommandExecutorProvider.get());
        // The handler comes straight from the application module on each call, so every injected
        // factory gets whatever that module method returns at that moment.
        EnterPasswordViewModelFactory_MembersInjector.injectAuthorizationCodeGrantHandler(instance, ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.provideAuthorizationCodeGrantHandler(this.applicationModule));
        EnterPasswordViewModelFactory_MembersInjector.injectMailRefresherProvider(instance, getMailRefresherProvider());
        EnterPasswordViewModelFactory_MembersInjector.injectChangePasswordCommandProvider(instance, this.changePasswordCommandProvider.get());
        EnterPasswordViewModelFactory_MembersInjector.injectEnterPasswordNotificationManager(instance, this.enterPasswordNotificationManagerProvider.get());
        EnterPasswordViewModelFactory_MembersInjector.injectAccountRemover(instance, this.accountRemoverProvider.get());
        EnterPasswordViewModelFactory_MembersInjector.injectTracker(instance, this.provideTrackerProvider.get());
        EnterPasswordViewModelFactory_MembersInjector.injectCrashManager(instance, getCrashManager());
        return instance;
    }

    private AndroidAccountUpdateHandlerCommand injectAndroidAccountUpdateHandlerCommand(final AndroidAccountUpdateHandlerCommand instance) {
        // The context slot is filled from the MailApplication provider, not from the plain Context
        // provider. The command therefore gets the MailApplication binding typed as a Context.
        AndroidAccountUpdateHandlerCommand_MembersInjector.injectContext(instance, this.provideMailApplicationProvider.get());
        AndroidAccountUpdateHandlerCommand_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        AndroidAccountUpdateHandlerCommand_MembersInjector.injectAccountRemover(instance, this.accountRemoverProvider.get());
        AndroidAccountUpdateHandlerCommand_MembersInjector.injectCrashManager(instance, getCrashManager());
        return instance;
    }

    private ShoppingListFragment injectShoppingListFragment(final ShoppingListFragment instance) {
        ShoppingListFragment_MembersInjector.injectMailModuleTracker(instance, this.mailModuleTrackerProvider.get());
        ShoppingListFragment_MembersInjector.injectContactBadgeHelper(instance, this.contactBadgeHelperProvider.get());
        ShoppingListFragment_MembersInjector.injectMailPclMessageProvider(instance, getMailPclMessageProvider());
        ShoppingListFragment_MembersInjector.injectOrderConverter(instance, getOrderConverter());
        ShoppingListFragment_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        ShoppingListFragment_MembersInjector.injectMailTimeFormatter(instance, this.provideMailTimeFormatterProvider.get());
        ShoppingListFragment_MembersInjector.injectMailRefresherProvider(instance, getMailRefresherProvider());
        ShoppingListFragment_MembersInjector.injectAttachmentsPreviewMailListPreferences(instance, getAttachmentsPreviewMailListPreferences());
        ShoppingListFragment_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        // The launcher is taken from the application module on each call rather than from a
        // provider field.
        ShoppingListFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(this.applicationModule));
        return instance;
    }

    /**
     * MainFragment uses both the folder repository and the navigation drawer manager. Each is a
     * separate provider read once per injection.
     */
    private MainFragment injectMainFragment(final MainFragment instance) {
        MainFragment_MembersInjector.injectTracker(instance, this.mailModuleTrackerProvider.get());
        MainFragment_MembersInjector.injectMailIntentResolver(instance, this.mailIntentResolverProvider.get());
        MainFragment_MembersInjector.injectMainFragmentViewModelFactory(instance, getMainFragmentViewModelFactory());
        MainFragment_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        MainFragment_MembersInjector.injectMailListModuleAdapterImpl(instance, this.mailListModuleAdapterImplProvider.get());
        MainFragment_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        MainFragment_MembersInjector.injectFolderRepository(instance, this.provideFolderRepositoryProvider.get());
        MainFragment_MembersInjector.injectNavigationDrawerManager(instance, this.navigationDrawerManagerProvider.get());
        return instance;
    }

    /**
     * Preferences, network access and attachment storage are all read from providers at the time
     * the worker is injected.
     */
    private UpdateAttachmentPreviewSupportedFileTypesWorker injectUpdateAttachmentPreviewSupportedFileTypesWorker(final UpdateAttachmentPreviewSupportedFileTypesWorker instance) {
        UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectMailCommunicatorProvider(instance, this.provideMailCommunicatorProvider.get());
        UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectAttachmentRepository(instance, this.provideAttachmentRepositoryProvider.get());
        return instance;
    }

    /**
     * The poll controller is the only member. It is built by a helper method of this class on each
     * injection.
     */
    private PollWorker injectPollWorker(final PollWorker instance) {
        PollWorker_MembersInjector.injectPollController(instance, getPollController());
        return instance;
    }

    /**
     * The tracker slot is named trackerHelper but receives the Tracker binding, not the
     * MailModuleTracker that the settings fragment gets under the same name.
     */
    private CorruptedAccountDialogFragment injectCorruptedAccountDialogFragment(final CorruptedAccountDialogFragment instance) {
        CorruptedAccountDialogFragment_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        CorruptedAccountDialogFragment_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        CorruptedAccountDialogFragment_MembersInjector.injectAccountRemover(instance, this.accountRemoverProvider.get());
        // A CoroutineDispatcher is a CoroutineContext, so the background dispatcher can fill the
        // fragment's coroutine-context slot directly.
        CorruptedAccountDialogFragment_MembersInjector.injectCoroutineContext(instance, this.provideBackgroundDispatcherProvider.get());
        CorruptedAccountDialogFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
        return instance;
    }

    /**
     * The request executor comes from a helper method. Preferences and the crash manager come from
     * the shared bindings.
     */
    private ObfuscatedUserIdWorker injectObfuscatedUserIdWorker(final ObfuscatedUserIdWorker instance) {
        ObfuscatedUserIdWorker_MembersInjector.injectObfuscatedUserIdRequestExecutor(instance, getObfuscatedUserIdRequestExecutor());
        ObfuscatedUserIdWorker_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        ObfuscatedUserIdWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
        return instance;
    }

    /**
     * Only the day and night mode helper is set. It comes from the same helper method that the
     * settings fragment uses.
     */
    private BaseStatusIndicatorItem injectBaseStatusIndicatorItem(final BaseStatusIndicatorItem instance) {
        BaseStatusIndicatorItem_MembersInjector.injectDayAndNightModeHelper(instance, getDayAndNightModeHelper());
        return instance;
    }

    /**
     * Injects eight members. Account cleanup depends on all of them being present: PayMail,
     * preferences, account provider client, feedback data, known receivers, crash manager,
     * permission store and login wizard storage.
     */
    private AccountDataCleanerPostWorker injectAccountDataCleanerPostWorker(final AccountDataCleanerPostWorker instance) {
        AccountDataCleanerPostWorker_MembersInjector.injectPayMailManager(instance, this.providePayMailManagerProvider.get());
        AccountDataCleanerPostWorker_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        AccountDataCleanerPostWorker_MembersInjector.injectAccountProviderClient(instance, this.provideAccountProviderClientProvider.get());
        AccountDataCleanerPostWorker_MembersInjector.injectFeedbackDataRepository(instance, getFeedbackDataRepo());
        // The known-receivers repository is obtained by calling the module method directly on
        // every injection, with no provider between them.
        AccountDataCleanerPostWorker_MembersInjector.injectKnownReceiversRepo(instance, KnownReceiversDaggerModule_ProvideKnownReceiversModuleFactory.provideKnownReceiversModule(this.knownReceiversDaggerModule));
        AccountDataCleanerPostWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
        AccountDataCleanerPostWorker_MembersInjector.injectPermissionStore(instance, this.smartInboxPermissionStoreProvider.get());
        AccountDataCleanerPostWorker_MembersInjector.injectLoginWizardStorage(instance, getLoginWizardStorage());
        return instance;
    }

    /**
     * The spotlight overlay gets the Tracker binding and a text provider built by a helper method
     * of this class.
     */
    private MailSpotLightOverlay injectMailSpotLightOverlay(final MailSpotLightOverlay instance) {
        MailSpotLightOverlay_MembersInjector.injectTracker(instance, this.provideTrackerProvider.get());
        MailSpotLightOverlay_MembersInjector.injectOneInboxTextProvider(instance, getOneInboxTextProvider());
        return instance;
    }
}
