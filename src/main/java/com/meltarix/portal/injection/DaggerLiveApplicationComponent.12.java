package com.meltarix.portal.injection;

import android.content.Context;

import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand_MembersInjector;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.debug.GetBannerDebugCommand;
import com.meltarix.portal.debug.GetBannerDebugCommand_MembersInjector;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.MailModule;
import com.meltarix.portal.modules.di.MailHostApiComponent;
import com.meltarix.portal.modules.di.MailHostApiModule;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.MailCommunicatorProvider_MembersInjector;
import com.meltarix.portal.network.MailCommunicator_MembersInjector;
import com.meltarix.portal.news.NewsDrawerFragment;
import com.meltarix.portal.news.NewsModule;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.pgp.PgpWorker;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity;
import com.meltarix.portal.ui.preferences.AboutActivity;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment;
import com.meltarix.portal.ui.settings.SettingsActivity;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker;
import com.meltarix.portal.worker.TracoUpdateWorker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Component that fills injectable fields of objects it did not create. Each inject(...) overload
 * writes into an instance that already exists, so callers must build the object first and call
 * inject before using any injected field. No overload returns anything, and passing an unrelated
 * type does not compile.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {

    /**
     * Each Provider below is queried with get() every time a field is injected. Whether repeated
     * calls hand out one shared object or a new one is decided by that binding's scope, not by the
     * code that calls get().
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * This client is kept apart from provideOkHttpClientProvider. MailCommunicatorProvider and
     * GetInterceptionUrlCommand take this one, while MailCommunicator takes the other. Swapping
     * them changes which HTTP client those classes send requests through.
     */
    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<Preferences> providePreferencesProvider;

    /**
     * This is the client handed to MailCommunicator. It is a separate binding from
     * provideNonRedirectOkHttpClientProvider, even though both have the type OkHttpClient.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<LogoutEventManager> logoutEventManagerProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    /**
     * Every public inject overload only forwards to its private helper. Overload resolution picks
     * the helper from the static type of the argument, so a subclass passed as its parent type
     * gets only the parent's fields.
     */
    @Override
    public void inject(TnTSmartViewFragment tnTSmartViewFragment) {
        injectTnTSmartViewFragment(tnTSmartViewFragment);
    }

    @Override
    public void inject(SmartInboxSettingsViewModelFactory smartInboxSettingsViewModelFactory) {
        injectSmartInboxSettingsViewModelFactory(smartInboxSettingsViewModelFactory);
    }

    @Override
    public void inject(SmartInboxSettingsOverviewActivity smartInboxSettingsOverviewActivity) {
        injectSmartInboxSettingsOverviewActivity(smartInboxSettingsOverviewActivity);
    }

    @Override
    public void inject(SmartInboxSettingsActivity smartInboxSettingsActivity) {
        injectSmartInboxSettingsActivity(smartInboxSettingsActivity);
    }

    @Override
    public void inject(PackageTrackingSettingsActivity packageTrackingSettingsActivity) {
        injectPackageTrackingSettingsActivity(packageTrackingSettingsActivity);
    }

    @Override
    public void inject(SmartAdSettingsActivity smartAdSettingsActivity) {
        injectSmartAdSettingsActivity(smartAdSettingsActivity);
    }

    @Override
    public void inject(ChangeFolderExpireDaysRestCommand changeFolderExpireDaysRestCommand) {
        injectChangeFolderExpireDaysRestCommand(changeFolderExpireDaysRestCommand);
    }

    @Override
    public void inject(FolderManagementActivity folderManagementActivity) {
        injectFolderManagementActivity(folderManagementActivity);
    }

    @Override
    public void inject(PermissionPlayOutDialogFragment permissionPlayOutDialogFragment) {
        injectPermissionPlayOutDialogFragment(permissionPlayOutDialogFragment);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
        injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(DownloadTrustedDialogConfigWorker downloadTrustedDialogConfigWorker) {
        injectDownloadTrustedDialogConfigWorker(downloadTrustedDialogConfigWorker);
    }

    /**
     * The nested Enqueuer type is a separate injection target from
     * DownloadTrustedDialogConfigWorker itself. Injecting one does not fill the other.
     */
    @Override
    public void inject(DownloadTrustedDialogConfigWorker.Enqueuer enqueuer) {
        injectEnqueuer(enqueuer);
    }

    @Override
    public void inject(PostAviseWebviewActivity activity) {
        injectPostAviseWebviewActivity(activity);
    }

    @Override
    public void inject(NewsModule newsModule) {
        injectNewsModule(newsModule);
    }

    @Override
    public void inject(PostAviseUserStateUpdateWorker postAviseUserStateUpdateJob) {
        injectPostAviseUserStateUpdateWorker(postAviseUserStateUpdateJob);
    }

    @Override
    public void inject(NewsPushSubscriptionUpdateWorker postAviseUserStateUpdateJob) {
        injectNewsPushSubscriptionUpdateWorker(postAviseUserStateUpdateJob);
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
        injectAboutActivity(aboutActivity);
    }

    @Override
    public void inject(AboutPreferenceFragment aboutPreferenceFragment) {
        injectAboutPreferenceFragment(aboutPreferenceFragment);
    }

    @Override
    public void inject(SmartInboxPermissionsReloadWorker smartInboxPermissionsReloadWorker) {
        injectSmartInboxPermissionsReloadWorker(smartInboxPermissionsReloadWorker);
    }

    @Override
    public void inject(DoubleclickNetwork doubleclickNetwork) {
        injectDoubleclickNetwork(doubleclickNetwork);
    }

    @Override
    public void inject(TracoUpdateWorker tracoUpdateWorker) {
        injectTracoUpdateWorker(tracoUpdateWorker);
    }

    @Override
    public void inject(SmartInboxHeaderFragment smartInboxHeaderFragment) {
        injectSmartInboxHeaderFragment(smartInboxHeaderFragment);
    }

    @Override
    public void inject(GeneralSettingsFragment generalSettingsFragment) {
        injectGeneralSettingsFragment(generalSettingsFragment);
    }

    @Override
    public void inject(PermissionPlayOutLogicFragment permissionPlayOutLogicFragment) {
        injectPermissionPlayOutLogicFragment(permissionPlayOutLogicFragment);
    }

    @Override
    public void inject(NavigationDrawerFragmentViewModelFactory navigationDrawerFragmentViewModelFactory) {
        injectNavigationDrawerFragmentViewModelFactory(navigationDrawerFragmentViewModelFactory);
    }

    @Override
    public void inject(PermissionPlayOutProgressFragment permissionPlayOutProgressFragment) {
        injectPermissionPlayOutProgressFragment(permissionPlayOutProgressFragment);
    }

    @Override
    public void inject(MailModule mailModule) {
        injectMailModule(mailModule);
    }

    @Override
    public void inject(EnterPasswordViewModelFactory enterPasswordViewModelFactory) {
        injectEnterPasswordViewModelFactory(enterPasswordViewModelFactory);
    }

    @Override
    public void inject(AndroidAccountUpdateHandlerCommand androidAccountUpdateHandlerCommand) {
        injectAndroidAccountUpdateHandlerCommand(androidAccountUpdateHandlerCommand);
    }

    @Override
    public void inject(ShoppingListFragment shoppingListFragment) {
        injectShoppingListFragment(shoppingListFragment);
    }

    @Override
    public void inject(MainFragment mainFragment) {
        injectMainFragment(mainFragment);
    }

    @Override
    public void inject(UpdateAttachmentPreviewSupportedFileTypesWorker updateAttachmentPreviewSupportedFileTypesWorker) {
        injectUpdateAttachmentPreviewSupportedFileTypesWorker(updateAttachmentPreviewSupportedFileTypesWorker);
    }

    @Override
    public void inject(PollWorker pollWorker) {
        injectPollWorker(pollWorker);
    }

    @Override
    public void inject(CorruptedAccountDialogFragment corruptedAccountDialogFragment) {
        injectCorruptedAccountDialogFragment(corruptedAccountDialogFragment);
    }

    @Override
    public void inject(ObfuscatedUserIdWorker obfuscatedUserIdWorker) {
        injectObfuscatedUserIdWorker(obfuscatedUserIdWorker);
    }

    @Override
    public void inject(BaseStatusIndicatorItem baseStatusIndicatorItem) {
        injectBaseStatusIndicatorItem(baseStatusIndicatorItem);
    }

    @Override
    public void inject(AccountDataCleanerPostWorker accountDataCleanerPostWorker) {
        injectAccountDataCleanerPostWorker(accountDataCleanerPostWorker);
    }

    @Override
    public void inject(MailSpotLightOverlay mailSpotlightOverlay) {
        injectMailSpotLightOverlay(mailSpotlightOverlay);
    }

    @Override
    public void inject(NavigationDrawerViewModelFactory navigationDrawerViewModelFactory) {
        injectNavigationDrawerViewModelFactory(navigationDrawerViewModelFactory);
    }

    @Override
    public void inject(PgpWorker pgpWorker) {
        injectPgpWorker(pgpWorker);
    }

    @Override
    public void inject(ShoppingListViewModelFactory shoppingListViewModelFactory) {
        injectShoppingListViewModelFactory(shoppingListViewModelFactory);
    }

    @Override
    public void inject(EnterPasswordActivity enterPasswordActivity) {
        injectEnterPasswordActivity(enterPasswordActivity);
    }

    @Override
    public void inject(NewsDrawerFragment newsDrawerFragment) {
        injectNewsDrawerFragment(newsDrawerFragment);
    }

    /**
     * Creates a child component bound to the given module. Every call builds a new
     * MailHostApiComponentImpl, so two calls never share state held at that child component's
     * level.
     */
    @Override
    public MailHostApiComponent plusMailModuleComponent(MailHostApiModule module) {
        // Fails here with a NullPointerException on a null module rather than later, when the
        // child component first uses it.
        Preconditions.checkNotNull(module);
        return new MailHostApiComponentImpl(module);
    }

    /**
     * Fields are written in the order shown, and each value is resolved at that moment. If any
     * get() throws, the fields before it are already set, the rest stay unset, and the exception
     * propagates to the caller.
     */
    private MailCommunicator injectMailCommunicator(MailCommunicator instance) {
        MailCommunicator_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
        MailCommunicator_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        MailCommunicator_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        // A new TimeProvider is built for every MailCommunicator injected. Instances therefore
        // never share one.
        MailCommunicator_MembersInjector.injectTimeProvider(instance, new com.meltarix.portal.util.TimeProvider());
        // LogoutEventManager is not resolved at injection time. The Lazy asks its provider on the
        // first get(), then caches that result and returns it on every later call. Resolving it
        // eagerly here would build LogoutEventManager before MailCommunicator is finished, even
        // when it is never used.
        MailCommunicator_MembersInjector.injectLogoutEventManager(instance, DoubleCheck.lazy(logoutEventManagerProvider));
        MailCommunicator_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
        MailCommunicator_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
        // Both this value and the one on the next line come from helper methods rather than stored
        // providers. They are produced fresh for each injection, on the same terms as those
        // methods.
        MailCommunicator_MembersInjector.injectTrafficControlProvider(instance, getTrafficControlProvider());
        MailCommunicator_MembersInjector.injectOneInboxRampUpManager(instance, getOneInboxRampUpManager());
        MailCommunicator_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        return instance;
    }

    /**
     * Every dependency is fetched once, at injection time, and kept by the command. Bindings that
     * change afterwards do not reach an already injected command, so re-injecting is the only way
     * to pick up new values.
     */
    private DownloadBodyRestCommand injectDownloadBodyRestCommand(
            DownloadBodyRestCommand instance) {
        DownloadBodyRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        DownloadBodyRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        DownloadBodyRestCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        DownloadBodyRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        DownloadBodyRestCommand_MembersInjector.injectAppMonProxy(instance, mailAppMonProxyProvider.get());
        DownloadBodyRestCommand_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        return instance;
    }

    /**
     * The dependency set differs from command to command. This one takes Preferences and
     * PersistentCommandEnqueuer, which the message commands below do not receive. Adding a field
     * to a command means adding its line to that command's helper only.
     */
    private DeleteFolderRestCommand injectDeleteFolderRestCommand(
            DeleteFolderRestCommand instance) {
        DeleteFolderRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        DeleteFolderRestCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        DeleteFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        DeleteFolderRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        DeleteFolderRestCommand_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
        return instance;
    }

    private RenameFolderRestCommand injectRenameFolderRestCommand(
            RenameFolderRestCommand instance) {
        RenameFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        RenameFolderRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        RenameFolderRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        return instance;
    }

    private MoveMessagesRestCommand injectMoveMessagesRestCommand(
            MoveMessagesRestCommand instance) {
        MoveMessagesRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        MoveMessagesRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        MoveMessagesRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    /**
     * Receives only the communicator provider and the mail repository. Any other field this
     * command declares stays at its default after injection.
     */
    private SetFlagRestCommand injectSetFlagRestCommand(SetFlagRestCommand instance) {
        SetFlagRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        SetFlagRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        return instance;
    }

    private DeleteMessagesCommand injectDeleteMessagesCommand(DeleteMessagesCommand instance) {
        DeleteMessagesCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        DeleteMessagesCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    /**
     * This class supplies communicators to the commands above, and it receives the non-redirect
     * client rather than the general one. Its fields are filled from providers like any other
     * target. Injecting it does not happen automatically when a command asks
     * provideMailCommunicatorProvider for one.
     */
    private MailCommunicatorProvider injectMailCommunicatorProvider(
            MailCommunicatorProvider instance) {
        MailCommunicatorProvider_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        MailCommunicatorProvider_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        // Same client binding as GetInterceptionUrlCommand. Changing it here without changing it
        // there would leave the two using different HTTP clients.
        MailCommunicatorProvider_MembersInjector.injectOkHttpClient(instance, provideNonRedirectOkHttpClientProvider.get());
        return instance;
    }

    /**
     * Takes an OkHttpClient of its own alongside the communicator provider. Both values are
     * resolved during injection, so the command holds whatever the bindings returned at that time.
     */
    private GetInterceptionUrlCommand injectGetInterceptionUrlCommand(
            GetInterceptionUrlCommand instance) {
        GetInterceptionUrlCommand_MembersInjector.injectOkHttpClient(instance, provideNonRedirectOkHttpClientProvider.get());
        GetInterceptionUrlCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        GetInterceptionUrlCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        GetInterceptionUrlCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * Takes the same three dependencies as the interception command minus the HTTP client. Any
     * request it makes goes through the injected MailCommunicatorProvider.
     */
    private GetBannerDebugCommand injectGetBannerDebugCommand(GetBannerDebugCommand instance) {
        GetBannerDebugCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        GetBannerDebugCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        GetBannerDebugCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }
}
