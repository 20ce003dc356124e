/*
 * Creates SmartInboxSettingsViewModel for the account id it is given, for use with
 * ViewModelProvider. Its constructor asks the application component to fill the @Inject fields, so
 * they are set once construction returns. create then passes the account id and five of those
 * fields into the view model's constructor.
 */
package com.meltarix.portal.ui.smartinbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.util.TimeHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.repository.MailSettingsRepository
import javax.inject.Inject

/**
 * Builds the smart inbox settings of one account. Its members are injected when it is made.
 */
class SmartInboxSettingsViewModelFactory(private val accountUuid: String) : ViewModelProvider.Factory {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var smartInboxPermissionStore: SmartInboxPermissionStore

    @Inject
    lateinit var networkWatcherWrapper: NetworkWatcherWrapper

    @Inject
    lateinit var timeHelper: TimeHelper

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var navigationDrawerManager: NavigationDrawerManager

    @Inject
    lateinit var mailSettingsRepository: MailSettingsRepository

    /**
     * This runs before create can be called, so every lateinit field is set by then. Reading one
     * before injection would throw UninitializedPropertyAccessException.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes for SmartInboxSettingsViewModel itself and for its supertypes
        // such as ViewModel. Any other class throws IllegalArgumentException with this message.
        require(modelClass.isAssignableFrom(SmartInboxSettingsViewModel::class.java)) {
            "Only SmartInboxSettingsViewModel can be created by this factory"
        }
        // The unchecked cast holds because the require above ensures that the built class is a T.
        return SmartInboxSettingsViewModel(
            accountUuid,
            preferences,
            smartInboxPermissionStore,
            featureManager,
            navigationDrawerManager,
            mailSettingsRepository
        ) as T
    }
}
