/*
 * Creates SmartInboxHeaderViewModel for ViewModelProvider, handing on the five dependencies it
 * receives through injection.
 */
package com.meltarix.portal.smartinbox.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SmartInboxHeaderViewModelFactory @Inject constructor(
    private val permissionStore: SmartInboxPermissionStore,
    private val preferences: Preferences,
    private val featureManager: FeatureManager,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val tracker: MailModuleTracker
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts SmartInboxHeaderViewModel or any of its supertypes, such as ViewModel; any other
        // class throws IllegalArgumentException before anything is built.
        require(modelClass.isAssignableFrom(SmartInboxHeaderViewModel::class.java)) { "Unknown ViewModel class $modelClass" }
        // Builds a new instance on every call; ViewModelProvider keeps one instance per
        // ViewModelStore.
        return SmartInboxHeaderViewModel(permissionStore, preferences, featureManager, backgroundDispatcher, tracker) as T
    }
}
