/*
 * Works out, off the main thread, the page a post avise web view should show for one account and
 * campaign, and publishes it through page. loadPage runs createPage on the IO dispatcher inside
 * viewModelScope, so the work is cancelled with the view model, and then sets the LiveData back on
 * the main thread. createPage gives null at each gate: an unknown account, the feature switched
 * off, a brand mismatch or no page address from the server. isExternalLink lets the screen test a
 * clicked URL against the address of the loaded page.
 */
package com.meltarix.portal.ui.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.webview.WebAppHeaderProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Finds the post avise page of an account's campaign and the URL that opens it signed in.
 */
class PostAviseWebviewViewModel(
    private val urlManager: PostAviseWebpageUrlManager,
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val ottProvider: OTTProvider,
    private val tracker: Tracker,
    private val featureManager: FeatureManager,
    private val brandMatcher: PostAviseAccountBrandMatcher,
    private val webAppHeaderProvider: WebAppHeaderProvider
) : ViewModel() {

    /**
     * url is what the web view loads, webpageUri is the server's page address kept for the
     * external-link check, and headers are taken from webAppHeaderProvider when the page is built.
     */
    class Page(val url: String, val webpageUri: String, val headers: Map<String, String>)

    private val mutablePage = MutableLiveData<Page?>()

    /**
     * Null when the account has no post avise page; the screen then closes.
     */
    val page: LiveData<Page?> = mutablePage

    fun loadPage(accountId: Long, campaignId: String?) {
        viewModelScope.launch {
            // A null result is posted as well, so observers are told of the no-page case too.
            mutablePage.value = withContext(Dispatchers.IO) { createPage(accountId, campaignId) }
        }
    }

    fun isExternalLink(page: Page, url: String): Boolean = urlManager.isExternalLink(page.webpageUri, url)

    private suspend fun createPage(accountId: Long, campaignId: String?): Page? {
        val account: Account = preferences.getAccount(accountId) ?: return null
        if (!featureManager.isFeatureActivatedForAccount(account, FeatureEnum.POST_AVISE) || !brandMatcher.matches(account)) {
            return null
        }
        // A null reply from requestPAC or a missing address gives null, and any exception from the
        // request is logged and also turned into null; both end in no page.
        val webpageUri = try {
            mailCommunicatorProvider.getMailCommunicator(account.uuid).requestPAC()?.postAviseWebpageUri
        } catch (e: Exception) {
            Timber.w(e, "No post avise page address")
            null
        } ?: return null
        // campaignId is passed on as it came, null included.
        val targetUrl = urlManager.createWebpageUrl(webpageUri, campaignId)
        // Tracked only after every gate has passed, so an account that gets no page records no
        // view.
        tracker.callTracker(accountId, MailTrackerSections.POST_AVISE_WEBVIEW_VIEW)
        // Falls back to the plain target URL when getOttUrl returns null.
        return Page(ottProvider.getOttUrl(account, targetUrl) ?: targetUrl, webpageUri, webAppHeaderProvider.headers)
    }
}
