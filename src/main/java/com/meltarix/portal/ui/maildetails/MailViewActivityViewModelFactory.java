/*
 * Builds MailViewActivityViewModel from injected mail, repository, virtual-folder, tracking and
 * folder-helper objects, plus the coroutine IO dispatcher. MailViewActivity hands a new instance
 * to ViewModelProvider, which calls create only when no view model exists yet.
 */
package com.meltarix.portal.ui.maildetails;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

import kotlinx.coroutines.Dispatchers;

public class MailViewActivityViewModelFactory implements ViewModelProvider.Factory {

    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    MailRepository mailRepository;

    @Inject
    VirtualFolderRepository virtualFolderRepository;

    @Inject
    MailModuleTracker tracker;

    @Inject
    FolderHelperWrapper folderHelperWrapper;

    public MailViewActivityViewModelFactory() {
        // Injection runs in the constructor, so every field is set before ViewModelProvider can
        // call create.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // This passes for MailViewActivityViewModel or any supertype of it, such as ViewModel. Any
        // other requested class throws, and the cast to T is unchecked.
        if (modelClass.isAssignableFrom(MailViewActivityViewModel.class)) {
            return (T) new MailViewActivityViewModel(
                    mailProviderClient,
                    mailRepository,
                    virtualFolderRepository,
                    tracker,
                    Dispatchers.getIO(),
                    folderHelperWrapper
            );
        }

        throw new IllegalArgumentException("Only MailViewFragmentViewModelFactory can be created by this factory");
    }
}
