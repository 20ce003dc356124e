/*
 * Fills the injectable fields of a MainFragment from eight javax.inject providers held by one
 * Dagger MembersInjector. The providers are passed once, through create or the constructor, and
 * kept in final fields. Each injectMembers call then asks every provider for a value and hands it
 * to a static setter that writes the matching fragment field. The setters assign the fields
 * directly, so those fields in MainFragment must stay visible to this package. Adding a field
 * there needs a provider, a constructor parameter, a create parameter and a setter here, all in
 * the same position.
 */
package com.meltarix.portal.ui.main;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
    /**
     * One provider per injected field. None is read until injectMembers runs, so a provider that
     * is null here only fails there, with a NullPointerException.
     */
    private final Provider<MainFragmentViewModelFactory> mainFragmentViewModelFactoryProvider;

    /**
     * Supplies the field named tracker, whose setter is injectTracker rather than a name built
     * from its type.
     */
    private final Provider<MailModuleTracker> trackerProvider;

    private final Provider<FolderRepository> folderRepositoryProvider;

    private final Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

    private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private final Provider<MailIntentResolver> mailIntentResolverProvider;

    private final Provider<Preferences> preferencesProvider;

    private final Provider<FeatureManager> featureManagerProvider;

    public MainFragment_MembersInjector(
            Provider<MainFragmentViewModelFactory> mainFragmentViewModelFactoryProvider,
            Provider<MailModuleTracker> trackerProvider,
            Provider<FolderRepository> folderRepositoryProvider,
            Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider,
            Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
            Provider<MailIntentResolver> mailIntentResolverProvider,
            Provider<Preferences> preferencesProvider,
            Provider<FeatureManager> featureManagerProvider) {
        // Plain assignments with no checks; a null is stored as given.
        this.mainFragmentViewModelFactoryProvider = mainFragmentViewModelFactoryProvider;
        this.trackerProvider = trackerProvider;
        this.folderRepositoryProvider = folderRepositoryProvider;
        this.mailListModuleAdapterImplProvider = mailListModuleAdapterImplProvider;
        this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
        this.mailIntentResolverProvider = mailIntentResolverProvider;
        this.preferencesProvider = preferencesProvider;
        this.featureManagerProvider = featureManagerProvider;
    }

    /**
     * Static entry point that only forwards to the constructor, keeping the same argument order.
     */
    public static MembersInjector<MainFragment> create(
            Provider<MainFragmentViewModelFactory> mainFragmentViewModelFactoryProvider,
            Provider<MailModuleTracker> trackerProvider,
            Provider<FolderRepository> folderRepositoryProvider,
            Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider,
            Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
            Provider<MailIntentResolver> mailIntentResolverProvider,
            Provider<Preferences> preferencesProvider,
            Provider<FeatureManager> featureManagerProvider) {
        return new MainFragment_MembersInjector(mainFragmentViewModelFactoryProvider, trackerProvider, folderRepositoryProvider, mailListModuleAdapterImplProvider, navigationDrawerManagerProvider, mailIntentResolverProvider, preferencesProvider, featureManagerProvider);
    }

    /**
     * Calls get() once on each provider, in field order. Injecting the same fragment twice
     * overwrites every field with whatever the providers return the second time. If one get()
     * throws, the fields after it stay unset.
     */
    @Override
    public void injectMembers(MainFragment instance) {
        injectMainFragmentViewModelFactory(instance, mainFragmentViewModelFactoryProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectFolderRepository(instance, folderRepositoryProvider.get());
        injectMailListModuleAdapterImpl(instance, mailListModuleAdapterImplProvider.get());
        injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
        injectMailIntentResolver(instance, mailIntentResolverProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectFeatureManager(instance, featureManagerProvider.get());
    }

    /**
     * Each static setter assigns one field from a ready value with no provider involved, so a
     * single field can be set on its own; if a field is set twice, the later call wins.
     */
    public static void injectMainFragmentViewModelFactory(MainFragment instance, MainFragmentViewModelFactory mainFragmentViewModelFactory) {
        instance.mainFragmentViewModelFactory = mainFragmentViewModelFactory;
    }

    public static void injectTracker(MainFragment instance, MailModuleTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectFolderRepository(MainFragment instance, FolderRepository folderRepository) {
        instance.folderRepository = folderRepository;
    }

    public static void injectMailListModuleAdapterImpl(MainFragment instance, MailListModuleAdapterImpl mailListModuleAdapterImpl) {
        instance.mailListModuleAdapterImpl = mailListModuleAdapterImpl;
    }

    public static void injectNavigationDrawerManager(MainFragment instance, NavigationDrawerManager navigationDrawerManager) {
        instance.navigationDrawerManager = navigationDrawerManager;
    }

    public static void injectMailIntentResolver(MainFragment instance, MailIntentResolver mailIntentResolver) {
        instance.mailIntentResolver = mailIntentResolver;
    }

    public static void injectPreferences(MainFragment instance, Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectFeatureManager(MainFragment instance, FeatureManager featureManager) {
        instance.featureManager = featureManager;
    }
}
