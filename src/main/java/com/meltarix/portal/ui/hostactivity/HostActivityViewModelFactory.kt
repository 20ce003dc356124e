/*
 * Builds the host activity's view model for a ViewModelProvider. It passes on the six dependencies
 * this factory was constructed with, plus the IO dispatcher. The preferences stay wrapped in a
 * dagger Lazy, which the factory hands over without resolving it.
 */
package com.meltarix.portal.ui.hostactivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.modules.AttentionMessageSharedPreferences
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import dagger.Lazy

import kotlinx.coroutines.Dispatchers

class HostActivityViewModelFactory(
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val attentionMessageSharedPreferences: AttentionMessageSharedPreferences,
    private val featureManager: FeatureManager,
    private val mailSentEventDispatcher: MailSentEventDispatcher,
    private val mailQuotaHelper: MailQuotaHelper,
    private val preferences: Lazy<Preferences>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts HostActivityViewModel and any supertype of it, so asking for
        // ViewModel::class also returns a HostActivityViewModel.
        if (modelClass.isAssignableFrom(HostActivityViewModel::class.java)) {
            // Because of erasure the cast to T is not checked at run time, and the check above is
            // what makes it hold.
            @Suppress("UNCHECKED_CAST")
            return HostActivityViewModel(
                smartInboxPermissionStore,
                attentionMessageSharedPreferences,
                featureManager,
                mailSentEventDispatcher,
                mailQuotaHelper,
                preferences,
                Dispatchers.IO
            ) as T
        }
        // Every other class ends here, including a subclass of HostActivityViewModel, because a
        // subclass is not assignable from its parent.
        throw IllegalArgumentException("Only HostActivityViewModel can be created by this factory")
    }
}
