/*
 * Sets the five dependency fields of a MailViewActivityViewModelFactory from Dagger providers. The
 * constructor, or the static create method, stores one provider per dependency. injectMembers then
 * asks each provider for a value and hands it to the matching static inject method, which writes
 * it straight into the target's field. The static inject methods can also be called on their own
 * to set a single field.
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helper.FolderHelperWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailViewActivityViewModelFactory_MembersInjector
        implements MembersInjector<MailViewActivityViewModelFactory> {
    /**
     * Providers are held rather than values, so each injectMembers call asks them again; whether
     * that yields a fresh or a shared object depends on how each provider is bound.
     */
    private final Provider<MailProviderClient> mailProviderClientProvider;

    private final Provider<MailRepository> mailRepositoryProvider;

    private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

    private final Provider<MailModuleTracker> trackerProvider;

    private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

    public MailViewActivityViewModelFactory_MembersInjector(
            Provider<MailProviderClient> mailProviderClientProvider,
            Provider<MailRepository> mailRepositoryProvider,
            Provider<FolderHelperWrapper> folderHelperWrapperProvider,
            Provider<MailModuleTracker> trackerProvider,
            Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
        this.mailProviderClientProvider = mailProviderClientProvider;
        this.mailRepositoryProvider = mailRepositoryProvider;
        this.folderHelperWrapperProvider = folderHelperWrapperProvider;
        this.trackerProvider = trackerProvider;
        this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    }

    /**
     * Static entry point that only forwards the five providers to the constructor, in the same
     * order.
     */
    public static MembersInjector<MailViewActivityViewModelFactory> create(
            Provider<MailProviderClient> mailProviderClientProvider,
            Provider<MailRepository> mailRepositoryProvider,
            Provider<FolderHelperWrapper> folderHelperWrapperProvider,
            Provider<MailModuleTracker> trackerProvider,
            Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
        return new MailViewActivityViewModelFactory_MembersInjector(
                mailProviderClientProvider,
                mailRepositoryProvider,
                folderHelperWrapperProvider,
                trackerProvider,
                virtualFolderRepositoryProvider);
    }

    @Override
    public void injectMembers(MailViewActivityViewModelFactory instance) {
        // Fields are filled in a fixed order: mail provider client, mail repository, folder
        // helper, tracker, then virtual folder repository. If a provider throws, the sequence
        // stops and the later fields are left unset.
        injectMailProviderClient(instance, mailProviderClientProvider.get());
        injectMailRepository(instance, mailRepositoryProvider.get());
        injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectVirtualFolderRepository(instance, virtualFolderRepositoryProvider.get());
    }

    /**
     * Writes the field directly, so the target field must be visible from this package and not
     * final; no null check is made on the value.
     */
    public static void injectMailProviderClient(
            MailViewActivityViewModelFactory instance, MailProviderClient mailProviderClient) {
        instance.mailProviderClient = mailProviderClient;
    }

    public static void injectMailRepository(
            MailViewActivityViewModelFactory instance, MailRepository mailRepository) {
        instance.mailRepository = mailRepository;
    }

    public static void injectFolderHelperWrapper(
            MailViewActivityViewModelFactory instance, FolderHelperWrapper folderHelperWrapper) {
        instance.folderHelperWrapper = folderHelperWrapper;
    }

    public static void injectTracker(
            MailViewActivityViewModelFactory instance, MailModuleTracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * The last of the five setters; like the others, it overwrites any value already in the field.
     */
    public static void injectVirtualFolderRepository(
            MailViewActivityViewModelFactory instance,
            VirtualFolderRepository virtualFolderRepository) {
        instance.virtualFolderRepository = virtualFolderRepository;
    }
}
