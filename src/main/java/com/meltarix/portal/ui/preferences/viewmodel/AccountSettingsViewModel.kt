package com.meltarix.portal.ui.preferences.viewmodel

import androidx.lifecycle.ViewModel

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

import kotlinx.coroutines.CoroutineDispatcher

/**
 * State of the account settings screen and the services its actions use.
 */
class AccountSettingsViewModel(
    private val postAviseRequestManager: PostAviseRequestManager,
    private val connectivityManager: ConnectivityManagerWrapper,
    private val ioDispatcher: CoroutineDispatcher,
    private val accountRemover: AccountRemover,
    private val preferences: Preferences,
    private val tracker: Tracker,
    private val payMailManager: PayMailManager,
    private val iapWrapper: IapWrapper,
    private val featureManager: FeatureManager,
    private val identityRepo: IdentityRepo,
    private val crashManager: CrashManager
) : ViewModel()
