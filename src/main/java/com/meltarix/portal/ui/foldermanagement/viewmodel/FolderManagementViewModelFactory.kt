/*
 * Creates FolderManagementViewModel for ViewModelProvider from the repository, preferences,
 * tracker and refresher provider it was given.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo
import com.meltarix.portal.ui.utils.FolderListPersister

/**
 * Builds the folder management view model.
 */
class FolderManagementViewModelFactory(
    private val folderManagementRepo: FolderManagementRepo,
    @Suppress("unused") private val folderListPersister: FolderListPersister,
    private val preferences: Preferences,
    private val tracker: Tracker,
    private val mailRefresherProvider: MailRefresherProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts FolderManagementViewModel or any supertype of it, such as
        // ViewModel itself; any other class throws IllegalArgumentException with this message.
        require(modelClass.isAssignableFrom(FolderManagementViewModel::class.java)) {
            "Unknown view model class $modelClass"
        }
        // The cast holds because the check above ensures T is a supertype of the class created
        // here.
        @Suppress("UNCHECKED_CAST")
        return FolderManagementViewModel(folderManagementRepo, preferences, tracker, mailRefresherProvider) as T
    }
}
