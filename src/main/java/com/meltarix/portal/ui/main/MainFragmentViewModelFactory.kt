/*
 * Builds the main fragment's view model from injected preferences, folder helper, feature manager
 * and drawer manager, adding Dispatchers.IO as its dispatcher; the lifecycle library calls create
 * whenever the view model is first requested.
 */
package com.meltarix.portal.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager

import kotlinx.coroutines.Dispatchers

class MainFragmentViewModelFactory(
    private val preferences: Preferences,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val tracker: MailModuleTracker,
    private val featureManager: FeatureManager,
    private val navigationDrawerManager: NavigationDrawerManager
) :
    ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns a MainFragmentViewModel, so the unchecked cast to T
     * holds only when that view model or a supertype is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MainFragmentViewModel(
            preferences,
            folderHelperWrapper,
            Dispatchers.IO,
            featureManager,
            navigationDrawerManager,
        ) as T
    }
}
