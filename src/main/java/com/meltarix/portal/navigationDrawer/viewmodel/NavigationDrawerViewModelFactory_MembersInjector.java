/*
 * Fills eighteen fields of a NavigationDrawerViewModelFactory, covering repositories, managers,
 * command queueing, the Android Context and a coroutine dispatcher. The injector keeps one
 * Provider per field. injectMembers walks them in a fixed order, calls get once on each and hands
 * the result to a static setter that assigns the field directly, so the target's fields must be
 * reachable from this package. Only the Providers are stored between calls, so one injector can
 * fill many factories, and the static setters let a caller replace a single field on its own.
 */
package com.meltarix.portal.navigationDrawer.viewmodel;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo;
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo;
import com.meltarix.portal.navigationDrawer.ui.WebDe3WayInboxFolderNameSetter;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's MembersInjector for the view model factory. The target exists first and is
 * filled afterwards, so its fields are unset between its construction and the injectMembers call.
 */
public final class NavigationDrawerViewModelFactory_MembersInjector
        implements MembersInjector<NavigationDrawerViewModelFactory> {
    private final Provider<Context> contextProvider;

    private final Provider<PayMailManager> payMailManagerProvider;

    private final Provider<Preferences> preferencesProvider;

    private final Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

    private final Provider<MailModuleTracker> trackerHelperProvider;

    private final Provider<IapWrapper> iapWrapperProvider;

    private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

    private final Provider<FeatureManager> featureManagerProvider;

    private final Provider<FolderRepository> folderRepositoryProvider;

    private final Provider<DrawerAccountListRepo> drawerAccountListRepoProvider;

    /**
     * Typed to the concrete DefaultNavigationDrawerRepo rather than an interface, so only a
     * binding for that exact class can fill navigationDrawerRepo.
     */
    private final Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider;

    private final Provider<PinLockManager> pinLockManagerProvider;

    private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private final Provider<PersistentCommandEnqueuer> commandEnqueuerProvider;

    /**
     * Holds a Provider of CommandsProvider, and the field name lacks the usual Provider suffix.
     * commandsProvider.get() therefore returns a CommandsProvider object, not another Provider.
     */
    private final Provider<CommandsProvider> commandsProvider;

    private final Provider<SpinnerStateManager> spinnerStateManagerProvider;

    private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    /**
     * Any Provider of WebDe3WayInboxFolderNameSetter fits here, including
     * WebDe3WayInboxFolderNameSetter_Factory, whose get builds a fresh setter from a Context and
     * Preferences on each call.
     */
    private final Provider<WebDe3WayInboxFolderNameSetter> webDe3WayInboxFolderNameSetterProvider;

    /**
     * Takes eighteen Providers by position, each with a different type argument, so a swapped pair
     * fails to compile. A null argument is stored as is and fails only when injectMembers calls
     * get on it.
     */
    public NavigationDrawerViewModelFactory_MembersInjector(
            Provider<Context> contextProvider,
            Provider<PayMailManager> payMailManagerProvider,
            Provider<Preferences> preferencesProvider,
            Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
            Provider<MailModuleTracker> trackerHelperProvider,
            Provider<IapWrapper> iapWrapperProvider,
            Provider<CoroutineDispatcher> backgroundDispatcherProvider,
            Provider<FeatureManager> featureManagerProvider,
            Provider<FolderRepository> folderRepositoryProvider,
            Provider<DrawerAccountListRepo> drawerAccountListRepoProvider,
            Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider,
            Provider<PinLockManager> pinLockManagerProvider,
            Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
            Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
            Provider<CommandsProvider> commandsProvider,
            Provider<SpinnerStateManager> spinnerStateManagerProvider,
            Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
            Provider<WebDe3WayInboxFolderNameSetter> webDe3WayInboxFolderNameSetterProvider) {
        this.contextProvider = contextProvider;
        this.payMailManagerProvider = payMailManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.inAppUpdateHelperProvider = inAppUpdateHelperProvider;
        this.trackerHelperProvider = trackerHelperProvider;
        this.iapWrapperProvider = iapWrapperProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.folderRepositoryProvider = folderRepositoryProvider;
        this.drawerAccountListRepoProvider = drawerAccountListRepoProvider;
        this.navigationDrawerRepoProvider = navigationDrawerRepoProvider;
        this.pinLockManagerProvider = pinLockManagerProvider;
        this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
        this.commandEnqueuerProvider = commandEnqueuerProvider;
        this.commandsProvider = commandsProvider;
        this.spinnerStateManagerProvider = spinnerStateManagerProvider;
        this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
        this.webDe3WayInboxFolderNameSetterProvider = webDe3WayInboxFolderNameSetterProvider;
    }

    /**
     * Static factory with the identical eighteen-parameter list in the identical order, returning
     * the injector through the MembersInjector interface.
     */
    public static MembersInjector<NavigationDrawerViewModelFactory> create(
            Provider<Context> contextProvider,
            Provider<PayMailManager> payMailManagerProvider,
            Provider<Preferences> preferencesProvider,
            Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
            Provider<MailModuleTracker> trackerHelperProvider,
            Provider<IapWrapper> iapWrapperProvider,
            Provider<CoroutineDispatcher> backgroundDispatcherProvider,
            Provider<FeatureManager> featureManagerProvider,
            Provider<FolderRepository> folderRepositoryProvider,
            Provider<DrawerAccountListRepo> drawerAccountListRepoProvider,
            Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider,
            Provider<PinLockManager> pinLockManagerProvider,
            Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
            Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
            Provider<CommandsProvider> commandsProvider,
            Provider<SpinnerStateManager> spinnerStateManagerProvider,
            Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
            Provider<WebDe3WayInboxFolderNameSetter> webDe3WayInboxFolderNameSetterProvider) {
        // Passes its arguments straight to the constructor in the same sequence. Adding a
        // dependency therefore means changing the field list, both parameter lists and
        // injectMembers, and adding a new setter, all together.
        return new NavigationDrawerViewModelFactory_MembersInjector(contextProvider, payMailManagerProvider, preferencesProvider, inAppUpdateHelperProvider, trackerHelperProvider, iapWrapperProvider, backgroundDispatcherProvider, featureManagerProvider, folderRepositoryProvider, drawerAccountListRepoProvider, navigationDrawerRepoProvider, pinLockManagerProvider, smartInboxPermissionStoreProvider, commandEnqueuerProvider, commandsProvider, spinnerStateManagerProvider, navigationDrawerManagerProvider, webDe3WayInboxFolderNameSetterProvider);
    }

    @Override
    public void injectMembers(NavigationDrawerViewModelFactory instance) {
        // Every get runs here, at injection time, not when the injector was built: eighteen calls
        // per injected factory, made in the order below.
        injectContext(instance, contextProvider.get());
        injectPayMailManager(instance, payMailManagerProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectInAppUpdateHelper(instance, inAppUpdateHelperProvider.get());
        injectTrackerHelper(instance, trackerHelperProvider.get());
        injectIapWrapper(instance, iapWrapperProvider.get());
        // A failure midway stops the rest. If the CoroutineDispatcher Provider throws, context
        // through iapWrapper are already set, while backgroundDispatcher and the eleven fields
        // after it keep what they held before.
        injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
        injectFeatureManager(instance, featureManagerProvider.get());
        injectFolderRepository(instance, folderRepositoryProvider.get());
        injectDrawerAccountListRepo(instance, drawerAccountListRepoProvider.get());
        injectNavigationDrawerRepo(instance, navigationDrawerRepoProvider.get());
        injectPinLockManager(instance, pinLockManagerProvider.get());
        injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
        injectCommandEnqueuer(instance, commandEnqueuerProvider.get());
        injectCommandsProvider(instance, commandsProvider.get());
        injectSpinnerStateManager(instance, spinnerStateManagerProvider.get());
        injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
        // Last in the sequence, so an exception while building the folder name setter leaves every
        // other field already filled.
        injectWebDe3WayInboxFolderNameSetter(instance, webDe3WayInboxFolderNameSetterProvider.get());
    }

    /**
     * Each static setter below is a plain field assignment with no null check, so passing null
     * leaves the field null instead of failing here.
     */
    public static void injectContext(NavigationDrawerViewModelFactory instance,
            Context context) {
        instance.context = context;
    }

    public static void injectPayMailManager(NavigationDrawerViewModelFactory instance,
            PayMailManager payMailManager) {
        instance.payMailManager = payMailManager;
    }

    public static void injectPreferences(NavigationDrawerViewModelFactory instance,
            Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectInAppUpdateHelper(NavigationDrawerViewModelFactory instance,
            InAppUpdateHelper inAppUpdateHelper) {
        instance.inAppUpdateHelper = inAppUpdateHelper;
    }

    public static void injectTrackerHelper(NavigationDrawerViewModelFactory instance,
            MailModuleTracker trackerHelper) {
        instance.trackerHelper = trackerHelper;
    }

    public static void injectIapWrapper(NavigationDrawerViewModelFactory instance,
            IapWrapper iapWrapper) {
        instance.iapWrapper = iapWrapper;
    }

    public static void injectBackgroundDispatcher(NavigationDrawerViewModelFactory instance,
            CoroutineDispatcher backgroundDispatcher) {
        // The method is static, so a caller can replace the dispatcher, for example with a test
        // dispatcher, without any injector instance.
        instance.backgroundDispatcher = backgroundDispatcher;
    }

    public static void injectFeatureManager(NavigationDrawerViewModelFactory instance,
            FeatureManager featureManager) {
        instance.featureManager = featureManager;
    }

    public static void injectFolderRepository(NavigationDrawerViewModelFactory instance,
            FolderRepository folderRepository) {
        instance.folderRepository = folderRepository;
    }

    public static void injectDrawerAccountListRepo(NavigationDrawerViewModelFactory instance,
            DrawerAccountListRepo drawerAccountListRepo) {
        instance.drawerAccountListRepo = drawerAccountListRepo;
    }

    public static void injectNavigationDrawerRepo(NavigationDrawerViewModelFactory instance,
            DefaultNavigationDrawerRepo navigationDrawerRepo) {
        // The assignment names the field directly, so renaming navigationDrawerRepo on the target
        // breaks this line at compile time.
        instance.navigationDrawerRepo = navigationDrawerRepo;
    }

    public static void injectPinLockManager(NavigationDrawerViewModelFactory instance,
            PinLockManager pinLockManager) {
        instance.pinLockManager = pinLockManager;
    }

    public static void injectSmartInboxPermissionStore(NavigationDrawerViewModelFactory instance,
            SmartInboxPermissionStore smartInboxPermissionStore) {
        // SmartInboxPermissionStore is also a dependency of MailCommunicator's injector. Whether
        // both targets share one object rests on the binding's scope.
        instance.smartInboxPermissionStore = smartInboxPermissionStore;
    }

    public static void injectCommandEnqueuer(NavigationDrawerViewModelFactory instance,
            PersistentCommandEnqueuer commandEnqueuer) {
        instance.commandEnqueuer = commandEnqueuer;
    }

    public static void injectCommandsProvider(NavigationDrawerViewModelFactory instance,
            CommandsProvider commandsProvider) {
        instance.commandsProvider = commandsProvider;
    }

    public static void injectSpinnerStateManager(NavigationDrawerViewModelFactory instance,
            SpinnerStateManager spinnerStateManager) {
        instance.spinnerStateManager = spinnerStateManager;
    }

    public static void injectNavigationDrawerManager(NavigationDrawerViewModelFactory instance,
            NavigationDrawerManager navigationDrawerManager) {
        // NavigationDrawerManager is also injected into NavigationDrawerFragment by that class's
        // own injector. Whether both receive one shared instance depends on how the type is bound,
        // not on either injector.
        instance.navigationDrawerManager = navigationDrawerManager;
    }

    public static void injectWebDe3WayInboxFolderNameSetter(NavigationDrawerViewModelFactory instance,
            WebDe3WayInboxFolderNameSetter webDe3WayInboxFolderNameSetter) {
        // Like every setter here, this overwrites the field without checking its previous value,
        // so a second call replaces the setter injected earlier.
        instance.webDe3WayInboxFolderNameSetter = webDe3WayInboxFolderNameSetter;
    }
}
