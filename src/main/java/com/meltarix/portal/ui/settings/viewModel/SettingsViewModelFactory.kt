/*
 * Builds SettingsViewModel for a ViewModelProvider from the repositories and helpers held here.
 */
package com.meltarix.portal.ui.settings.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import com.meltarix.portal.helper.ConnectivityManagerWrapper
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.compose.FeedbackBuilder

class SettingsViewModelFactory(
    private val preferences: Preferences,
    private val feedbackBuilder: FeedbackBuilder,
    private val mailQuotaRepo: MailQuotaRepo,
    private val inAppUpdateHelper: InAppUpdateHelper,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val tracker: Tracker,
    private val accountRemover: AccountRemover,
    private val crashManager: CrashManager
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom lets through SettingsViewModel itself or any of its supertypes, such as
        // ViewModel. Any other class fails require with an IllegalArgumentException.
        require(modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
            "Only SettingsViewModel can be created by this factory"
        }
        // Each call builds a new instance. The provider keeps one per owner, so the activity and
        // its fragment share it.
        return SettingsViewModel(preferences, mailQuotaRepo, inAppUpdateHelper, connectivityManagerWrapper, crashManager) as T
    }
}
