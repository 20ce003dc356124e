// Stand-in for the newsletter web-view library (com.meltarix.portal.newsletter), which no registry serves: only what the app calls.
package com.meltarix.portal.newsletter

import android.app.Activity
import android.content.res.Resources
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.newsletter.tracking.NewsletterTracker

/**
 * What the newsletter web view asks of the app: mail screens, tokens, mail data and tracking data.
 */
interface NewsletterWebViewModuleAdapter {

    fun startMailCompose(activity: Activity, accountId: Long)

    fun startMailDetails(activity: Activity, mailUClickedInfo: MailClickedInfo)

    fun userDisableNewsletterWebview(accountId: Long)

    fun getAccessToken(accountId: Long, scope: String, forceRefresh: Boolean): String

    fun getNewsletterWebViewUri(accountId: Long): String?

    /** @return the data to open the mail with, or null when the mail cannot be found */
    suspend fun preloadAndStoreMailMetadata(
        mailUuid: String,
        accountId: Long,
        newsletterTracker: NewsletterTracker
    ): MailClickedInfo?

    fun getTrackingData(
        accountId: Long,
        userAgentIdProvider: UserAgentIdProvider,
        newsletterOriginTracker: NewsletterTracker.OriginTracker
    ): Map<String, String>

    fun submitExceptionToSentry(throwable: Throwable)

    suspend fun setFolderRefreshing(accountId: Long)

    fun isCurrentFragmentMailMainFragment(fragment: Fragment?): Boolean

    fun applyDayNightSetting(resources: Resources, webSettings: WebSettings)
}
