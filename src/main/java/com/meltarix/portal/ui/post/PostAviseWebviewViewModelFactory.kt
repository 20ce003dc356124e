/*
 * Creates PostAviseWebviewViewModel for a ViewModelProvider, handing it the collaborators this
 * factory received at construction. Each create call builds a new view model; it is the calling
 * ViewModelProvider that keeps one instance per owner.
 */
package com.meltarix.portal.ui.post

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.webview.WebAppHeaderProvider

class PostAviseWebviewViewModelFactory(
    private val urlManager: PostAviseWebpageUrlManager,
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val ottProvider: OTTProvider,
    private val tracker: Tracker,
    private val featureManager: FeatureManager,
    private val brandMatcher: PostAviseAccountBrandMatcher,
    @Suppress("unused") identityRepo: IdentityRepo,
    private val webAppHeaderProvider: WebAppHeaderProvider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that PostAviseWebviewViewModel cannot be assigned to fails here with an
        // IllegalArgumentException, which is what makes the unchecked cast below hold.
        require(modelClass.isAssignableFrom(PostAviseWebviewViewModel::class.java)) { "Unknown view model $modelClass" }
        return PostAviseWebviewViewModel(
            urlManager, preferences, mailCommunicatorProvider, ottProvider, tracker, featureManager, brandMatcher,
            webAppHeaderProvider
        ) as T
    }
}
