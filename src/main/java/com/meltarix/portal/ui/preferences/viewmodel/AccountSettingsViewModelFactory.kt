/*
 * Builds AccountSettingsViewModel for a ViewModelProvider, handing it the ten injected
 * collaborators plus the IO coroutine dispatcher. The provider calls create with the requested
 * class, and every other class fails.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.ConnectivityManagerWrapper
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.post.PostAviseRequestManager

import dagger.Reusable

import kotlinx.coroutines.Dispatchers

@Reusable
class AccountSettingsViewModelFactory(
    private val postAviseRequestManager: PostAviseRequestManager,
    private val connectivityManager: ConnectivityManagerWrapper,
    private val accountRemover: AccountRemover,
    private val preferences: Preferences,
    private val tracker: Tracker,
    private val payMailManager: PayMailManager,
    private val iapWrapper: IapWrapper,
    private val featureManager: FeatureManager,
    private val identityRepo: IdentityRepo,
    private val crashManager: CrashManager
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes when modelClass is a supertype, so a request for ViewModel
        // itself gets this view model too.
        return if (modelClass.isAssignableFrom(AccountSettingsViewModel::class.java)) {
            // Dispatchers.IO is supplied here, not injected; the unchecked cast to T holds because
            // of the check above.
            AccountSettingsViewModel(
                postAviseRequestManager,
                connectivityManager,
                Dispatchers.IO,
                accountRemover,
                preferences,
                tracker,
                payMailManager,
                iapWrapper,
                featureManager,
                identityRepo,
                crashManager
            ) as T
        } else {
            // Unsupported classes throw rather than returning null.
            throw IllegalArgumentException("Only AccountSettingsViewModel can be created by this factory")
        }
    }
}
