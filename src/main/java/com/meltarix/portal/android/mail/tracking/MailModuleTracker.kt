/*
 * Builds tracking-pixel labels for mail actions, mail-list views, pull-to-refresh, smart-category
 * navigation and trusted or PGA mails, and forwards every plain tracker call to delegateTracker.
 * Most label building runs as tasks on a single-thread executor, which reads mails, folders and
 * virtual folders from the repositories off the calling thread. A task checks the account's
 * isTGPTrackingAllowed flag and then either leaves out or blanks consent-dependent parameters.
 * Mutable fields hold the last known account and folder, a first-start flag, skip counters and a
 * smart-header marker. The UI lifecycle hooks (resume, tab selection, folder change) read these
 * fields to decide whether a mail-list pixel is sent.
 */
package com.meltarix.portal.android.mail.tracking

import android.content.Context

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.util.MailDataTrackingUtil
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.newsletter.tracking.NewsletterTracker
import com.meltarix.portal.newsletter.tracking.NewsletterTrackerSections
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.tracking.MailTrackerHelper
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executors

import timber.log.Timber

/**
 * Implements Tracker by passing each raw call on to delegateTracker, and adds the mail-specific
 * label building required by MailModuleTrackerInterface.
 */
class MailModuleTracker(
    private val delegateTracker: Tracker,
    private val trackerModulePlugin: TrackingModulePlugin,
    private val featureManager: FeatureManager,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val categoryNavigationHelper: CategoryNavigationHelper,
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val mailRepository: MailRepository,
    private val newsletterOriginTracker: NewsletterTracker.OriginTracker,
) : Tracker, MailModuleTrackerInterface {

    companion object {

        /**
         * Separates several category labels of one mail, for example "general|newsletter".
         * getSingleMailSmartCategoryLabel splits on it again.
         */
        private const val MAILCATEGORY_DIVIDER = "|"
        private const val LABEL_MAIL_CATEGORY = "mailcategory"
        private const val LABEL_MAIL_CATEGORY_CONTRACT = "contract"
        private const val LABEL_MAIL_CATEGORY_SOCIAL_MEDIA = "socialmedia"
        private const val LABEL_MAIL_CATEGORY_GENERAL = "general"
        /**
         * Used both for virtual folder type "shopping" and for folder type 11, so orders are
         * reported as "tnt".
         */
        private const val LABEL_MAIL_CATEGORY_ORDERS = "tnt"
        private const val LABEL_MAIL_CATEGORY_NEWSLETTER = "newsletter"
    }

    /**
     * Set by onResumeOrders and cleared by the next onResumeMaillist, which then skips its own
     * mail-list pixel once.
     */
    private var isLastFolderOrders: Boolean = false

    private var skipOnReloadCount: Int = 0
    /**
     * Number of upcoming afterMailtabJumpToOrders calls to ignore. onMainFragmentDestroyed sets it
     * to 1 when the last folder was orders.
     */
    private var skipOnTabSelectedCount: Int = 0
    /**
     * The first non-smart folder list pixel goes to MAILLIST_FIRST. trackNonSmartFolders flips
     * this flag so that later pixels use MAILLIST.
     */
    private var isFirstStart: Boolean = true

    /**
     * When set, trackMailAction reports the unread state the mail had before it was opened,
     * provided the stored mailId matches the tracked mail.
     */
    var displayedMailState: DisplayedMailState? = null

    /**
     * Tasks run one at a time in submission order, so pixels queued here leave in the order their
     * calls were made.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Account and folder that trackMailListForCurrentFolder, trackPullToRefresh and
     * onMainFragmentDestroyed work on. setAccountAndFolder changes both, and onFolderChange
     * changes the folder.
     */
    private var lastKnownAccountId = -333L
    private var lastKnownFolder = Folder.InvalidFolder

    // -100 means no smart header label was clicked
    private var smartHeaderLabelFolderType = -100

    /**
     * Keeps the full PGA data per mail ID from trackingPGAMail(data, section), so that
     * trackingPGAMail(mailId, section) can send it again with another section.
     */
    private val idPGATrackingDataMap = mutableMapOf<Long, TrackingData.PGAMailData>()

    private val trackExceptionMessage = "Exception while calling tracker."

    /**
     * Same as the five-argument version with no additional labels.
     */
    override fun trackMailAction(trackerSection: HostTrackerSection, folderType: Int, mailIds: Set<Long>, accountId: Long) {
        trackMailAction(trackerSection, folderType, mailIds, accountId, "")
    }

    @JvmOverloads
    fun trackSingleMailAction(trackerSection: HostTrackerSection, folderType: Int, mailId: Long, accountId: Long, additionalLabels: String = "") {
        trackMailAction(trackerSection, folderType, setOf(mailId), accountId, additionalLabels)
    }

    /**
     * The mail count and the single mail ID are taken on the calling thread. Everything that reads
     * repositories or the plugin runs in the executor task.
     */
    override fun trackMailAction(trackerSection: HostTrackerSection, folderType: Int, mailIds: Set<Long>, accountId: Long, additionalLabels: String) {
        val mailCount = mailIds.count()
        val mailId = getFirstMailId(mailIds)

        executor.submit {
            val labels = getQuerifiedAdditionalLabels(additionalLabels)
            val accountTrackingInfo = trackerModulePlugin.getTrackingAccountInfo(accountId)
            // Counts as opted out when the account info, its permissions or the flag is missing,
            // or when the flag is false.
            val trackingOptOut = accountTrackingInfo?.trackingPermissions?.isTGPTrackingAllowed != true
            val ofocFeatureEnabled = featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)

            // Per-mail parameters appear only when exactly one ID was passed. For several IDs mail
            // is null and only folder, smart-category and count parameters remain.
            val mail = mailId?.let { mailRepository.getMail(it) }
            val pixelLabelFolderType = MailTrackerHelper.folderTypeToPixelLabel(folderType, accountId)
            val folderNameLabel = "foldername=$pixelLabelFolderType"

            // The category value is built even when the account is opted out, because the
            // smart-category lookup below needs it. Only the mailcategory parameter itself depends
            // on consent.
            val mailCategoryLabelValue = mail?.let { createMailCategoryLabelValue(it) } ?: ""
            val mailCategoryLabel = if (mail != null && !trackingOptOut) "&mailcategory=$mailCategoryLabelValue" else ""
            // With a mail, the smart category comes from the mail's virtual folders. If that
            // lookup returns "", that empty string is kept, because only a null mail falls back to
            // the folderType mapping.
            val smartCategoryLabel = mail?.let { getSingleMailSmartCategoryLabel(it, mailCategoryLabelValue, ofocFeatureEnabled) }
                ?: getSmartCategoryLabel(folderType, ofocFeatureEnabled)
            // Only when displayedMailState is set does the pre-open state apply. For a null mail
            // both branches give "", so no status parameter is sent.
            val statusLabel = displayedMailState?.let { tryGetUnreadLabelFromBeforeMailWasDisplayed(mail) } ?: getUnreadLabel(mail)
            // Shadows the captured ID. Without consent, or without a mail, this is "" and no
            // mailid parameter is added.
            val mailId = getHashedIdLabel(mail, trackingOptOut)
            val mailInternalDate = getInternalDate(mail, trackingOptOut)
            val count = "&count=${mailCount}"

            // Example with consent, one unread mail whose only virtual folder is "newsletter", and
            // no extra labels: foldername=<pixel
            // label>&smartcategory=newsletter&mailcategory=newsletter&status=unread&mailid=<hash>&mailinternaldate=<date>&count=1.
            val label = "$folderNameLabel$smartCategoryLabel$mailCategoryLabel$statusLabel$mailId$mailInternalDate$count$labels"

            submitPixel(accountId, trackerSection, label)
        }
    }

    /**
     * Added only for a non-null mail when the account is not opted out.
     */
    private fun getInternalDate(mail: Mail?, isOptedOut: Boolean) =
        mail?.let { if (!isOptedOut) "&mailinternaldate=${mail.internalDate}" else "" } ?: ""

    /**
     * Sends the value that MailDataTrackingUtil.createMailId derives from the mail's uid, never
     * the raw uid.
     */
    private fun getHashedIdLabel(mail: Mail?, isOptedOut: Boolean) =
        mail?.let { if (!isOptedOut) "&mailid=${MailDataTrackingUtil.createMailId(mail.uid)}" else "" } ?: ""

    private fun getUnreadLabel(mail: Mail?) = mail?.let { "&status=${createReadUnreadLabel(mail.isUnread)}" } ?: ""

    /**
     * Uses the stored pre-open unread state only when displayedMailState refers to this mail's id.
     * Otherwise it logs an error and uses the mail's current isUnread flag.
     */
    private fun tryGetUnreadLabelFromBeforeMailWasDisplayed(mail: Mail?): String {
        if (mail == null) return ""
        val displayedMailState = this.displayedMailState
        val mailUnreadStateBeforeWasOpened: Boolean? = if (displayedMailState != null) {
            val wasUnreadBeforeOpened = displayedMailState.wasUnreadBeforeOpened
            if (displayedMailState.mailId != mail.id) {
                null
            } else {
                wasUnreadBeforeOpened
            }
        } else {
            null
        }

        return if (mailUnreadStateBeforeWasOpened == null) {
            // no stored read state for this mail, so the current unread flag is used instead
            val isUnread = mail.isUnread
            Timber.e(
                "lastKnownReadStateBeforeMailWasOpened was null or not set for the mail we currently track." +
                    "So we fall back to isUnread-flag of currently tracked mail object."
            )
            "&status=${createReadUnreadLabel(isUnread)}"
        } else {
            "&status=${createReadUnreadLabel(mailUnreadStateBeforeWasOpened)}"
        }
    }

    /**
     * Puts "&" in front so the text can be appended: "src=list" becomes "&src=list". "&src=list"
     * and blank strings pass through unchanged.
     */
    private fun getQuerifiedAdditionalLabels(additionalLabels: String) =
        if (!additionalLabels.startsWith("&") && !additionalLabels.isBlank())
            "&$additionalLabels"
        else
            additionalLabels

    /**
     * Only folder types 12, 10, 11, 17 and 14 produce a parameter. Any other type, including -100
     * from the lookup below, returns "" and adds no smartcategory parameter. Type 12 reports
     * "oneinbox" when the ONE_INBOX feature is on.
     */
    private fun getSmartCategoryLabel(folderType: Int, ofocFeatureEnabled: Boolean): String {
        val smartCategory = when (folderType) {
            12 -> if (ofocFeatureEnabled) "oneinbox" else LABEL_MAIL_CATEGORY_GENERAL
            10 -> LABEL_MAIL_CATEGORY_NEWSLETTER
            11 -> LABEL_MAIL_CATEGORY_ORDERS
            17 -> LABEL_MAIL_CATEGORY_CONTRACT
            14 -> LABEL_MAIL_CATEGORY_SOCIAL_MEDIA
            else -> return ""
        }
        return "&smartcategory=$smartCategory"
    }

    /**
     * Takes the first category that is not "favorites" and maps it back to a folder type, then
     * formats that type with getSmartCategoryLabel. For example, "newsletter|general" gives 10 and
     * then "&smartcategory=newsletter". Unknown categories map to -100, which yields "". When the
     * category string is empty, the virtual folders are queried directly instead.
     */
    private fun getSingleMailSmartCategoryLabel(mail: Mail, mailCategoryLabel: String, ofocFeatureEnabled: Boolean): String {
        val smartCategoryFolderType = if (mailCategoryLabel.isEmpty()) {
            val mailVirtualFolders = virtualFolderRepository.getVirtualFoldersForMail(mail.id.toLong())
            val smartCategoryVirtualFolder = mailVirtualFolders.firstOrNull { it.type != "favorites" }
                ?: return ""

            when (smartCategoryVirtualFolder.type) {
                "general" -> 12
                "social" -> 14
                "newsletter" -> 10
                "shopping" -> 11
                "contracts" -> 17
                else -> -100
            }
        } else {
            val firstMailCategoryLabel = mailCategoryLabel
                .split(MAILCATEGORY_DIVIDER).firstOrNull { it != "favorites" }
                ?: return ""
            when (firstMailCategoryLabel) {
                LABEL_MAIL_CATEGORY_GENERAL -> 12
                LABEL_MAIL_CATEGORY_SOCIAL_MEDIA -> 14
                LABEL_MAIL_CATEGORY_NEWSLETTER -> 10
                LABEL_MAIL_CATEGORY_ORDERS -> 11
                LABEL_MAIL_CATEGORY_CONTRACT -> 17
                else -> -100
            }
        }
        return getSmartCategoryLabel(smartCategoryFolderType, ofocFeatureEnabled)
    }

    /**
     * Only a one-element set yields its ID. Empty or larger sets give null, so no single mail is
     * loaded.
     */
    private fun getFirstMailId(mailIds: Set<Long>) = if (mailIds.count() == 1) mailIds.firstOrNull() else null

    /**
     * Runs on the calling thread, not the executor. The smartcategory is always "oneinbox", and
     * the clicked category is added only with consent. For example, clickedFolderType 10 with 5
     * mails and the web-view feature on gives
     * smartcategory=oneinbox&mailcategory=<label>&count=5&uivariant=NLWV.
     */
    fun trackMailListSmartCategory(trackerSection: HostTrackerSection, accountId: Long, clickedFolderType: Int, mailCount: Int) {
        val trackingInfo = trackerModulePlugin.getTrackingAccountInfo(accountId)
        val trackingActive = trackingInfo?.trackingPermissions?.isTGPTrackingAllowed == true
        val clickedMailCategory = if(trackingActive) "&mailcategory=${MailTrackerHelper.folderTypeToPixelLabel(clickedFolderType, accountId)}" else ""
        val mailCountLabel = "&count=$mailCount"
        val smartCategoryLabel = "oneinbox"
        val label = "smartcategory=$smartCategoryLabel$clickedMailCategory$mailCountLabel${createNewsletterWebviewLabelOrEmpty(accountId, clickedFolderType)}"
        callTracker(accountId, trackerSection, label)
    }

    /**
     * Adds the newsletter web-view variant only for folder type 10, and only when
     * NEWSLETTER_WEB_VIEW is active for the account.
     */
    private fun createNewsletterWebviewLabelOrEmpty(accountId: Long, clickedFolderType: Int): String =
        if (clickedFolderType == 10 &&
            featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.NEWSLETTER_WEB_VIEW)
        ) "&uivariant=NLWV"
        else ""

    /**
     * Maps each virtual folder of the mail through toMailCategoryLabel and joins the results with
     * "|". A mail with no virtual folders gives "".
     */
    private fun createMailCategoryLabelValue(mail: Mail): String {
        val allMailsVirtualFoldersOfGivenMail = virtualFolderRepository.getVirtualFoldersForMail(mail.id.toLong())
        return allMailsVirtualFoldersOfGivenMail.joinToString(MAILCATEGORY_DIVIDER) {
            toMailCategoryLabel(it.type)
        }
    }

    /**
     * Only queues the work, so the pixel is sent after all tasks already waiting on the executor.
     */
    override fun trackingTrustedMail(
        trustedLogoId: String,
        trustedSenderCheckId: String,
        section: HostTrackerSection,
        folderType: Int,
        accountId: Long
    ) {
        executor.submit {
            performTrustedMailTracking(trustedLogoId, trustedSenderCheckId, section, folderType, accountId)
        }
    }

    /**
     * The data is stored before queueing, so a later ID-only call can find it even if this task
     * has not run yet.
     */
    override fun trackingPGAMail(pgaMailData: TrackingData.PGAMailData, section: TrackerSection) {
        idPGATrackingDataMap[pgaMailData.mailId] = pgaMailData
        executor.submit {
            performPGAMailTracking(pgaMailData, section)
        }
    }

    /**
     * Sends nothing when no data was stored earlier for this mail ID.
     */
    override fun trackingPGAMail(mailId: Long, section: TrackerSection) {
        val pgaMailData = idPGATrackingDataMap[mailId]

        pgaMailData?.let { trackData ->
            executor.submit {
                performPGAMailTracking(trackData, section)
            }
        }
    }

    /**
     * Runs synchronously on the calling thread, with a fixed body-link section.
     */
    override fun trackingPGAMailLinkClick(
        trustedLogoId: String,
        trustedSenderCheckId: String,
        mailId: String,
        accountId: Long
    ) {
        val section = MailTrackerSections.MAILVIEW_CLICK_PGA_BODY_LINK

        performPGAMailLinkClickTracking(trustedLogoId, trustedSenderCheckId, mailId, section, accountId)
    }

    /**
     * Without consent, uuid and cid are sent empty. The pixel is sent only when both trusted IDs
     * in the data are non-blank. Exceptions are logged and swallowed, so a failing task does not
     * stop later executor work.
     */
    private fun performPGAMailTracking(pgaMailData: TrackingData.PGAMailData, section: HostTrackerSection) {
        try {
            val accountTrackingModel = trackerModulePlugin.getTrackingAccountInfo(pgaMailData.accountId)
            var uuid = pgaMailData.uuid
            var cid = pgaMailData.cid

            if (accountTrackingModel?.trackingPermissions?.isTGPTrackingAllowed != true) {
                uuid = ""
                cid = ""
            }

            if (pgaMailData.trustedLogoId.isNotBlank() && pgaMailData.trustedSenderCheckId.isNotBlank()) {
                val label = "mailid=${pgaMailData.mailUID}" +
                    "&schemaorgproperties=${pgaMailData.schemaOrgProperties}" +
                    "&schemaorgpropertiesdisplayed=${pgaMailData.schemaOrgPropertiesDisplayed}" +
                    "&foldername=${pgaMailData.folderName}" +
                    "&eventposition=${pgaMailData.eventPosition}" +
                    "&uuid=${uuid}" +
                    "&cid=${cid}"

                submitPixel(section, label)
            }
        } catch (e: Exception) {
            Timber.w(e, trackExceptionMessage)
        }
    }

    /**
     * Here uuid and cid are the trusted logo and sender-check IDs themselves. The pixel is sent
     * only when both are non-blank and tracking is allowed for the account.
     */
    private fun performPGAMailLinkClickTracking(
        trustedLogoId: String,
        trustedSenderCheckId: String,
        mailId: String,
        section: HostTrackerSection,
        accountId: Long
    ) {
        try {
            var uuid = trustedLogoId
            var cid = trustedSenderCheckId
            val accountTrackingModel = trackerModulePlugin.getTrackingAccountInfo(accountId)

            if (accountTrackingModel?.trackingPermissions?.isTGPTrackingAllowed != true) {
                uuid = ""
                cid = ""
            }

            if (trustedLogoId.isNotBlank() && trustedSenderCheckId.isNotBlank() && accountTrackingModel?.trackingPermissions?.isTGPTrackingAllowed == true) {
                val label = "mailid=${mailId}&uuid=${uuid}&cid=${cid}"
                submitPixel(section, label)
            }
        } catch (e: Exception) {
            Timber.w(e, trackExceptionMessage)
        }
    }

    /**
     * Blank IDs skip the account lookup entirely. Without consent the pixel is still sent, with
     * empty uuid and cid. The plugin extends the base label with parameters for folderType and
     * account.
     */
    private fun performTrustedMailTracking(
        trustedLogoId: String,
        trustedSenderCheckId: String,
        section: HostTrackerSection,
        folderType: Int,
        accountId: Long
    ) {
        try {
            var uuid = trustedLogoId
            var cid = trustedSenderCheckId
            if (uuid.isNotBlank() && cid.isNotBlank()) {
                val accountTrackingModel = trackerModulePlugin.getTrackingAccountInfo(accountId)

                if (accountTrackingModel?.trackingPermissions?.isTGPTrackingAllowed != true) {
                    uuid = ""
                    cid = ""
                }

                val baseLabel = "uuid=$uuid&cid=$cid"
                val label = trackerModulePlugin.enrichTrustedMailTrackingParameters(folderType, accountId, baseLabel)

                submitPixel(section, label)
            }
        } catch (e: Exception) {
            Timber.w(e, trackExceptionMessage)
        }
    }

    /**
     * If the main fragment is destroyed while on orders, the next afterMailtabJumpToOrders call is
     * ignored. resolveFolderType blocks this thread until the folder type is read.
     */
    fun onMainFragmentDestroyed() {
        if (this.isOrders(lastKnownFolder)) {
            skipOnTabSelectedCount = 1
            skipOnReloadCount = 2
        }
    }

    /**
     * Both pixels use the stored account and folder. The list pixel is queued first, so it leaves
     * before the refresh pixel.
     */
    override suspend fun onPullToRefresh() {
        trackMailListForCurrentFolder("pull to refresh")
        trackPullToRefresh()
    }

    /**
     * Uses up one pending skip per call and sends nothing while skips remain.
     */
    override suspend fun afterMailtabJumpToOrders() {
        if (skipOnTabSelectedCount > 0) {
            skipOnTabSelectedCount--
            return
        }
        trackMailListForCurrentFolder("back to orders via tab")
    }

    /**
     * Marks orders as the last screen, so the following onResumeMaillist skips once. A different
     * folder is stored and tracked. The same folder is tracked again as a resume.
     */
    suspend fun onResumeOrders(folder: Folder) {
        isLastFolderOrders = true
        if (lastKnownFolder != folder) {
            onFolderChange(folder)
        } else {
            trackMailListForCurrentFolder("warm start|rotation|back from (mail view/settings/search)")
        }
    }

    suspend fun onMailFiltersApplied(){
        trackMailListForCurrentFolder("set filter in orders")
    }

    /**
     * Only records the type. userMovedViaSmartHeaderLabel consumes it on the next
     * onResumeMaillist.
     */
    fun onSmartHeaderClicked(folderType: Int) {
        smartHeaderLabelFolderType = folderType
    }

    /**
     * Returns true once when a smart-header click was recorded and the current folder's type
     * differs from it. For example, clicking type 10 while still in type 12 gives true, and the
     * marker resets so the next call returns false.
     */
    private fun userMovedViaSmartHeaderLabel(): Boolean {
        // not triggered by ml's smartHeaderLabel
        if (smartHeaderLabelFolderType == -100) return false
        // whether the current folder type differs from the one chosen via the smart header label
        val accomplished = resolveFolderType(lastKnownFolder) != smartHeaderLabelFolderType
        // reset
        smartHeaderLabelFolderType = -100
        return accomplished
    }

    /**
     * The folder type is resolved on the calling thread before trackMailList queues the work. The
     * use case text is only written to the debug log.
     */
    private fun trackMailListForCurrentFolder(usecaseInNewMaillist: String? = null) {
        usecaseInNewMaillist?.let { Timber.d("track for: $it") }
        trackMailList(lastKnownFolder, resolveFolderType(lastKnownFolder), lastKnownAccountId)
    }

    /**
     * This and the following overrides pass calls unchanged to delegateTracker. No consent check
     * or label change happens in them.
     */
    override fun callAccountIndependentTracker(trackerSection: HostTrackerSection) {
        delegateTracker.callAccountIndependentTracker(trackerSection)
    }

    override fun callAccountIndependentTracker(trackerSection: HostTrackerSection, label: String) {
        delegateTracker.callAccountIndependentTracker(trackerSection, label)
    }

    override fun callIndexPixel(context: Context) {
        delegateTracker.callIndexPixel(context)
    }

    override fun callTracker(accountId: Long, trackerSection: HostTrackerSection) {
        delegateTracker.callTracker(accountId, trackerSection)
    }

    override fun callTracker(accountId: Long, trackerSection: HostTrackerSection, label: String) {
        delegateTracker.callTracker(accountId, trackerSection, label)
    }

    override fun callTracker(
        trackingAccountInfo: TrackingAccountInfo,
        trackerSection: HostTrackerSection,
        label: String
    ) {
        delegateTracker.callTracker(trackingAccountInfo, trackerSection, label)
    }

    override fun submitPixel(accountId: Long, trackerSection: HostTrackerSection, label: String) {
        delegateTracker.submitPixel(accountId, trackerSection, label)
    }

    override fun submitPixel(trackerSection: HostTrackerSection, label: String) {
        delegateTracker.submitPixel(trackerSection, label)
    }

    override fun trackCustomUrl(url: String) {
        delegateTracker.trackCustomUrl(url)
    }

    /**
     * Stores the account and folder, then tracks the list. The use case string only appears in the
     * debug log.
     */
    override suspend fun onTabSelectedMaillist(folder: Folder, accountId: Long) {
        setAccountAndFolderAndTrack(accountId, folder, usecase = "cold start|rotation|return via tab|first login|dark mode change")
    }

    // folder type 11 is orders
    private fun isOrders(folderId: Folder) = resolveFolderType(folderId) == 11

    // A virtual folder's type is read from the database, which the main thread (the main fragment's onDestroy) may
    // not touch: the caller waits for it.
    private fun resolveFolderType(folder: Folder) =
        runBlocking(Dispatchers.IO) { folderHelperWrapper.getFolderServiceType(folder) }

    /**
     * Every type other than the five listed, including "favorites", becomes "undefined".
     */
    private fun toMailCategoryLabel(virtualFolderType: String): String {
        return when (virtualFolderType) {
            "general" -> LABEL_MAIL_CATEGORY_GENERAL
            "social" -> LABEL_MAIL_CATEGORY_SOCIAL_MEDIA
            "newsletter" -> LABEL_MAIL_CATEGORY_NEWSLETTER
            "shopping" -> LABEL_MAIL_CATEGORY_ORDERS
            "contracts" -> LABEL_MAIL_CATEGORY_CONTRACT
            else -> "undefined"
        }
    }

    /**
     * Maps the unread flag to the value of the status parameter.
     */
    private fun createReadUnreadLabel(isUnread: Boolean): String =
        if (isUnread) "unread" else "read"

    /**
     * Produces "unreadtotalcount=unread|total". A null folder gives 0|0, and unread -1 with total
     * 20 gives "unreadtotalcount=0|20".
     */
    private fun createUnreadAndTotalCountLabel(folder: FolderTrackingRepresentation?): String {
        // negative counts are reported as 0
        var messageCount = folder?.messageCount?.takeIf { it >= 0 } ?: 0L
        var unreadCount = folder?.unreadCount?.takeIf { it >= 0 } ?: 0L
        return "unreadtotalcount=$unreadCount|$messageCount"
    }

    /**
     * With the default isTracked, the new folder is stored before tracking, so the pixel describes
     * it.
     */
    private fun onFolderChange(toFolder: Folder, isTracked: Boolean = true) {
        lastKnownFolder = toFolder
        if (isTracked) {
            trackMailListForCurrentFolder("folder change into orders")
        }
    }

    /**
     * The folder type and account are captured before queueing, so later changes to
     * lastKnownFolder do not affect this pixel. Smart-inbox types use the smartcategory parameter
     * and others use foldername.
     */
    private fun trackPullToRefresh() {
        val folderType = resolveFolderType(lastKnownFolder)
        val accountId = lastKnownAccountId
        executor.submit {
            val isSmartCategory = FolderTypes.isSmartInboxFolderType(folderType)
            val paramName = if (isSmartCategory) "smartcategory=" else "foldername="
            val paramValue = MailTrackerHelper.folderTypeToPixelLabel(folderType, accountId)
            val label = paramName + paramValue

            callTracker(accountId, MailTrackerSections.MAILLIST_PULL_TO_REFRESH, label)
        }
    }

    /**
     * Continues only when preferences contain the account or accountId is -100L. The executor task
     * reads folder counts from the virtual or the real folder repository and adds them only with
     * consent.
     */
    fun trackMailList(folder: Folder, folderType: Int, accountId: Long) {
        val accountPreferencesExist = preferences.getAccount(accountId) != null || accountId == -100L
        if (accountPreferencesExist) {
            executor.submit {
                val trackingInfo = trackerModulePlugin.getTrackingAccountInfo(accountId)
                val trackingActive = trackingInfo?.trackingPermissions?.isTGPTrackingAllowed ?: false
                val ofocFeatureEnabled =  featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)

                val folderTrackingRepresentation = if (folder.isVirtual) {
                    virtualFolderRepository.getVirtualFolder(folder).toFolderTrackingRepresentation()
                } else {
                    folderRepository.getMailFolder(folder.folderId).toFolderTrackingRepresentation()
                }
                val unreadTotalCountLabel = if (trackingActive) {
                    "&${createUnreadAndTotalCountLabel(folderTrackingRepresentation)}"
                } else {
                    ""
                }

                trackPIPerFolderType(folderType, accountId, unreadTotalCountLabel, folder, ofocFeatureEnabled)
            }
        }
    }

    /**
     * Reads the expansion state from lastKnownAccountId, not from the tracked account. Expanded
     * gives "inlinenav_open", with "|newbadge" added when the helper reports the new label as
     * visible. Collapsed or a missing account gives "inlinenav_closed". Without ONE_INBOX this
     * returns "".
     */
    private fun getOneInboxCategoryNavigationUIVariant(folder: Folder, isOneInboxEnabled: Boolean) =
        if (isOneInboxEnabled) {
            var categoryNavigationUIVariant = preferences.getAccount(lastKnownAccountId)?.let {
                if (it.isCategoryNavigationExpanded) {
                    "inlinenav_open".run {
                        if (categoryNavigationHelper.getNewLabelVisibility(folder)) "$this|newbadge" else this
                    }
                } else {
                    "inlinenav_closed"
                }
            } ?: "inlinenav_closed"

            "&uivariant=$categoryNavigationUIVariant"
        } else {
            ""
        }

    /**
     * Smart folder types send SMART_INBOX_CATEGORY_SHOWN with the one-inbox UI variant, and all
     * other types go to the plain mail-list pixel.
     */
    @Suppress("ComplexMethod")
    private fun trackPIPerFolderType(folderType: Int, accountId: Long, unreadTotalCountLabel: String, folder: Folder, ofocFeatureEnabled: Boolean) {
        when (folderType) {
            // general
            12 -> callTracker(accountId, MailTrackerSections.SMART_INBOX_CATEGORY_SHOWN, "smartcategory=${if(ofocFeatureEnabled) "oneinbox" else "general"}$unreadTotalCountLabel${getOneInboxCategoryNavigationUIVariant(folder, ofocFeatureEnabled)}")
            // contract, newsletter, orders, social media, undefined smart folder
            17, 10, 11, 14, 16 -> callTracker(accountId, MailTrackerSections.SMART_INBOX_CATEGORY_SHOWN, "smartcategory=${MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId)}$unreadTotalCountLabel${getOneInboxCategoryNavigationUIVariant(folder, ofocFeatureEnabled)}")
            else -> trackNonSmartFolders(accountId, folderType, unreadTotalCountLabel)
        }
    }

    /**
     * Checks and clears the first-start flag inside the executor task, so only the first non-smart
     * list pixel after construction uses MAILLIST_FIRST.
     */
    private fun trackNonSmartFolders(accountId: Long, folderType: Int, unreadTotalCountLabel: String) {
        val trackerSection =
            if (isFirstStart) {
                isFirstStart = false
                MailTrackerSections.MAILLIST_FIRST
            } else {
                MailTrackerSections.MAILLIST
            }
        submitPixel(accountId, trackerSection, "foldername=${MailTrackerHelper.folderTypeToPixelLabel(folderType, accountId)}$unreadTotalCountLabel")
    }

    /**
     * Runs on the calling thread. Nothing is sent for account -100L or for non-smart folder types.
     * Type 10 also records the navigation drawer as the newsletter origin before the pixel is
     * sent. A smart type not listed in the when throws IllegalArgumentException.
     */
    fun trackVirtualFolderClick(folder: Folder, accountId: Long) {
        if (accountId == -100L) {
            return
        }

        val folderType = resolveFolderType(folder)
        if (!FolderTypes.isSmartInboxFolderType(folderType)) {
            return
        }

        val ofocFeatureEnabled = featureManager.isFeatureActivatedForAccount(
            accountId,
            FeatureEnum.ONE_INBOX
        )
        val smartCategoryLabel = when (folderType) {
            12 -> if (ofocFeatureEnabled) "oneinbox" else LABEL_MAIL_CATEGORY_GENERAL
            10 -> {
                newsletterOriginTracker.origin = NewsletterTrackerSections.NewsletterEntryPaths.NAV_DRAWER
                LABEL_MAIL_CATEGORY_NEWSLETTER
            }
            11 -> LABEL_MAIL_CATEGORY_ORDERS
            17 -> LABEL_MAIL_CATEGORY_CONTRACT
            14 -> LABEL_MAIL_CATEGORY_SOCIAL_MEDIA
            16 -> "undefinedsmartfolder"
            else -> throw IllegalArgumentException("Unexpected folderType: $folderType")
        }

        // For example, type 10 with the web-view feature on gives
        // "smartcategory=newsletter&uivariant=NLWV".
        val label = String.format("smartcategory=%s", smartCategoryLabel) +
                createNewsletterWebviewLabelOrEmpty(accountId, folderType)

        callTracker(accountId, MailTrackerSections.VIRTUAL_FOLDER_NAVIGATION_DRAWER_CLICK, label)
    }

    /**
     * Only stores the values and sends no pixel.
     */
    override fun setAccountAndFolder(accountId: Long, folder: Folder) {
        lastKnownAccountId = accountId
        lastKnownFolder = folder
    }

    override suspend fun setAccountAndFolderAndTrack(accountId: Long, folder: Folder, usecase: String?) {
        setAccountAndFolder(accountId, folder)
        trackMailListForCurrentFolder(usecase)
    }

    /**
     * After an orders resume, this call only clears the flag. Otherwise the list is tracked unless
     * this is the first start since a configuration change or the user moved away via a
     * smart-header label.
     */
    override suspend fun onResumeMaillist(isFirstStartSinceConfigChange: Boolean) {
        if (isLastFolderOrders) {
            isLastFolderOrders = false
            return
        }

        if (!isFirstStartSinceConfigChange && !userMovedViaSmartHeaderLabel()) {
            trackMailListForCurrentFolder("warm start|back from (mailview/settings/search)")
        }
    }
}
