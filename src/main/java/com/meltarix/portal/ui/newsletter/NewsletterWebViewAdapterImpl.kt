/*
 * Connects the newsletter web view module to the mail app by turning each request into a call on
 * an injected collaborator. Account-specific calls look the account up in preferences by id and
 * return null or do nothing when it is missing. When a newsletter mail is clicked, its metadata is
 * read from the mail repository, fetched by search if no local row exists, and wrapped in a
 * MailClickedInfo that points at the newsletter virtual folder. The class also assembles the
 * tracking parameters sent with the web view and forwards errors, folder visit updates and
 * day/night styling.
 */
package com.meltarix.portal.ui.newsletter

import android.app.Activity
import android.content.res.Resources
import android.webkit.WebSettings

import androidx.fragment.app.Fragment

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.tracking.helper.AndroidOsInfoWrapper
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.newsletter.MailClickedInfo
import com.meltarix.portal.newsletter.NewsletterWebViewModuleAdapter
import com.meltarix.portal.newsletter.tracking.NewsletterTracker
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.maildetails.MailViewActivity
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.search.SearchRepo
import com.meltarix.portal.ui.utils.WebviewDayNightHandler
import com.meltarix.portal.util.OpenedFrom

class NewsletterWebViewAdapterImpl(
    private val mailComposeStarter: MailComposeStarter,
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val mailRepository: MailRepository,
    private val searchRepo: SearchRepo,
    private val crashManager: CrashManager,
    private val trackingModulePlugin: TrackingModulePlugin,
    private val payMailManager: PayMailManager,
    private val applicationHelper: ApplicationHelper,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val webViewDayNightHandler: WebviewDayNightHandler
) : NewsletterWebViewModuleAdapter {

    override fun startMailCompose(activity: Activity, accountId: Long) {
        mailComposeStarter.startCompose(activity, accountId)
    }

    /**
     * Opens the detail screen for one mail, passing a single-element uuid list and the newsletter
     * origin; request code 1234 is what the activity's result callback will receive.
     */
    override fun startMailDetails(activity: Activity, mailUClickedInfo: MailClickedInfo) {
        activity.startActivityForResult(
            MailViewActivity.createIntent(
                activity,
                mailUClickedInfo.accountId,
                mailUClickedInfo.messageId,
                mailUClickedInfo.folder,
                null,
                null,
                listOf(mailUClickedInfo.mailUuid),
                OpenedFrom.NEWSLETTER_WEBVIEW
            ),
            1234
        )
    }

    override fun userDisableNewsletterWebview(accountId: Long) {
        // Does nothing when no account exists for the id.
        preferences.getAccount(accountId)?.setIsNewsletterWebViewUserEnabled(false)
    }

    override fun getAccessToken(accountId: Long, scope: String, forceRefresh: Boolean): String {
        val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(preferences.getAccount(accountId)?.uuid)
        // forceRefresh chooses a forced token refresh for the scope; otherwise provideAccessToken
        // supplies the token.
        return if (forceRefresh)
            mailCommunicator.forceRefreshTokenForScope(scope)
        else
            mailCommunicator.provideAccessToken(scope)
    }

    override fun getNewsletterWebViewUri(accountId: Long): String? {
        // Null both when the account is unknown and when it has no stored URI.
        return preferences.getAccount(accountId)?.newsletterWebViewUri
    }

    /**
     * Returns null when neither the local lookup nor the search yields a row, so callers must
     * handle a missing mail.
     */
    override suspend fun preloadAndStoreMailMetadata(
        mailUuid: String,
        accountId: Long,
        newsletterTracker: NewsletterTracker
    ): MailClickedInfo? {
        var mailListEntityItems = getMailsByRemoteUuid(accountId, mailUuid)
        newsletterTracker.apply {
            // The search only runs when the local lookup is empty, and the requested/loaded
            // tracking calls bracket it; the repository is then queried a second time.
            if (mailListEntityItems.isEmpty()) {
                trackOnMetadataForMailDetailRequested(accountId)
                searchRepo.searchBlocking(listOf(mailUuid), accountId)
                trackOnMetadataForMailDetailLoaded(accountId)
                mailListEntityItems = getMailsByRemoteUuid(accountId, mailUuid)
            }
        }
        return mailListEntityItems.firstOrNull()?.let { firstItem: MailListEntity ->
            // 10 is the newsletter folder type
            val virtualFolderId = virtualFolderRepository.getVirtualFolderIdBlocking(
                accountId,
                10
            )
            // Throws if no virtual folder id exists for type 10 on this account.
            val folder = Folder(
                virtualFolderId!!,
                true
            )
            // Only the first matching row is used, but the uuid passed in is kept instead of a
            // value read from the row.
            MailClickedInfo(
                firstItem.accountId,
                folder,
                firstItem.id,
                firstItem.internalDate,
                mailUuid
            )
        }
    }

    /**
     * The uuid becomes a path before the query, so "abc" is looked up as "../../Mail/abc".
     */
    private suspend fun getMailsByRemoteUuid(
        accountId: Long,
        mailUuid: String
    ) = mailRepository.getMailsByRemoteUuids(accountId, listOf("../../Mail/$mailUuid"))

    /**
     * Optional keys are added only when their source value exists, so the map's size varies by
     * account state.
     */
    override fun getTrackingData(
        accountId: Long,
        userAgentIdProvider: UserAgentIdProvider,
        newsletterOriginTracker: NewsletterTracker.OriginTracker
    ): Map<String, String> {
        val trackingData = mutableMapOf<String, String>()

        trackingData["b"] = "mma"

        // Country is added only for the "gmx" brand.
        trackingModulePlugin.defaultTrackingAccountInfo?.let {
            trackingData["brand"] = it.brand.brand
            if (it.brand.brand == "gmx") {
                trackingData["country"] = it.brand.country
            }
            trackingData["hid"] = it.mobsiProfile.hashedAccountId
        }

        trackingModulePlugin.lastUsedAccountInfo?.let {
            trackingData["abrand"] = it.brand.brand
            trackingData["ahid"] = it.mobsiProfile.hashedAccountId
            (
                it.testgroupsString.takeIf { testgroupsString ->
                    testgroupsString.isNotEmpty()
                }
                ).let { testgroupString ->
                if (testgroupString != null) {
                    trackingData["testgroup"] = testgroupString
                }
            }
        }

        trackingData["appbrand"] = trackingModulePlugin.appInfo.appBrandString
        trackingData["device"] = AndroidOsInfoWrapper.deviceString
        // The "7.34" prefix is prepended and also passed to the version helper, giving "7.34-"
        // followed by the helper's string.
        trackingData["version"] = "7.34-" + applicationHelper.generateVersionCodeString("7.34")
        trackingData["os"] = AndroidOsInfoWrapper.getSdkInt().toString()

        trackingData["uaid"] = userAgentIdProvider.userAgentId

        preferences.getAccount(accountId)?.tcString?.let {
            trackingData["tcstring"] = it
        }

        val isPayMailAccount = payMailManager.isPayMailAccount(accountId)
        // Encodes the paid-account status as "1" or "0".
        trackingData["premium"] = if (isPayMailAccount) "1" else "0"

        trackingData["source"] = newsletterOriginTracker.getOrigin().value

        return trackingData
    }

    override fun submitExceptionToSentry(throwable: Throwable) {
        crashManager.submitHandledCrash(throwable, "NewsletterWebView")
    }

    override suspend fun setFolderRefreshing(accountId: Long) {
        // Uses folder type 10, the same newsletter type as the virtual folder lookup, and records
        // a new last visit date for that folder.
        val newsletterFolder = FolderHelper.getFolderForType(10, accountId)
        mailListModuleAdapter.updateLastVisitDateOfFolder(accountId, newsletterFolder)
    }

    override fun isCurrentFragmentMailMainFragment(fragment: Fragment?): Boolean {
        return fragment is MainFragment
    }

    override fun applyDayNightSetting(resources: Resources, webSettings: WebSettings) {
        webViewDayNightHandler.applyDayAndNightSettingFromConfiguration(resources, webSettings)
    }
}
