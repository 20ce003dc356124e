/*
 * Connects the mail-list module to app-level services: databases, repositories, feature toggles,
 * account preferences, ads, interstitials, tracking, PCL messages and navigation. Nearly every
 * method forwards to one injected collaborator or static helper. Dagger Lazy dependencies are only
 * resolved with get() inside the method that needs them, while the provide methods hand some Lazy
 * wrappers out unresolved. Account queries look the account up in Preferences by id or uuid, and
 * when no account is found they fall back to false, an empty string, null or a no-op. The class
 * holds no mutable state of its own; writes go to saved accounts, repositories, the persistent
 * command queue or static controllers.
 */
package com.meltarix.portal.ui.maillist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.ui.PCLActionExecutor
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.AdConfiguration
import com.meltarix.portal.ads.AdController
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface
import com.meltarix.portal.ads.AdPlacement
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.AdPlacementProvider
import com.meltarix.portal.ads.AdTargeting
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter
import com.meltarix.portal.ads.inboxad.InboxAdPreferences
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback
import com.meltarix.portal.ads.interstitial.InterstitialController
import com.meltarix.portal.ads.interstitial.InterstitialFactory
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.mailsync.response.MailUriHelper
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.TrustedDialogImagesProvider
import com.meltarix.portal.helper.AdvertisementHelper
import com.meltarix.portal.helper.ConnectivityManagerWrapper
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellInterface
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.manager.ConfigHandler
import com.meltarix.portal.manager.InAppRatingManager
import com.meltarix.portal.manager.OneInboxTextConfigBlock
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.navigationDrawer.ui.WebDe3WayInboxFolderNameSetter
import com.meltarix.portal.newsletter.webview.NewsletterWebHandshakeStatus
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.pcl.PclLocation
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.repository.MailSettingsRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.tracking.InboxAdTrackerHelper
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity
import com.meltarix.portal.ui.maillist.oneinbox.MailListFolderItem
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment
import com.meltarix.portal.ui.search.SearchMailActivity
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.worker.PacsRequestWorker

import dagger.Lazy

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The constructor lists every collaborator the adapter forwards to. Those wrapped in Lazy are not
 * created until a method first calls get() on them, so a method that never runs never builds its
 * dependency.
 */
@Suppress("LongParameterList")
class MailListModuleAdapterImpl(
    private val mailDatabase: Lazy<MailDatabase>,
    private val inboxAdRoomDatabase: Lazy<InboxAdRoomDatabase>,
    private val inboxAdsRepository: Lazy<InboxAdsRepository>,
    private val draftRepo: Lazy<DraftRepo>,
    private val outboxRepo: Lazy<OutboxRepo>,
    private val folderRepo: FolderRepository,
    private val trustedDialogRepo: Lazy<TrustedDialogRepo>,
    private val oneInboxMailListRepo: Lazy<OneInboxMailListRepo>,
    private val tracker: Lazy<MailModuleTracker>,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val mailRefresherProvider: Lazy<MailRefresherProvider>,
    private val preferences: Preferences,
    private val mailListActionProvider: Lazy<MailListActionProvider>,
    private val deleteNotUndoableSwipesPreferences: DeleteNotUndoableSwipesPreferences,
    private val mailComposeStarter: MailComposeStarter,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val featureManager: FeatureManager,
    private val context: Context,
    private val swipe2UpsellConfigBlock: Swipe2UpsellConfigBlock,
    private val inboxAdPreferences: InboxAdPreferences,
    private val inAppPurchaseApi: Lazy<IapWrapper>,
    private val crashManager: CrashManager,
    private val inboxAdTrackerHelper: Lazy<InboxAdTrackerHelper>,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val payMailManager: PayMailManager,
    private val googlePersonalizedAdsStatusProvider: GooglePersonalizedAdsStatusProvider,
    private val inboxAdDbInserter: InboxAdDbInserter,
    private val restUiController: RestUiController,
    private val folderLastVisitDateUpdater: FolderLastVisitDateUpdater,
    private val ratingManager: InAppRatingManager,
    private val mailPclMessageProvider: Lazy<MailPclMessageProvider>,
    private val actionModeMenuActions: Lazy<ActionModeMenuActions>,
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val adPlacementProvider: AdPlacementProvider,
    private val configHandler: ConfigHandler,
    private val loadMoreMailsCommand: Lazy<LoadMoreMailsCommand>,
    private val navigationDrawerManager: NavigationDrawerManager,
    private val virtualFolderRepo: Lazy<VirtualFolderRepository>,
    private val adManagerBuilderExtension: Lazy<AdManagerBuilderExtensionInterface>,
    private val webDe3WayInboxFolderNameSetter: WebDe3WayInboxFolderNameSetter,
    private val loginWizardHelper: Lazy<LoginWizardHelper>,
    private val oneInboxTextConfigBlock: OneInboxTextConfigBlock,
    private val trustedDialogImagesProvider: TrustedDialogImagesProvider,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val productMediaHelper: Lazy<CriteoProductMediaHelper>,
    private val mailSettingsRepository: MailSettingsRepository
) : MailListModuleAdapter {

    // The provide methods on this line and the next few return the Lazy wrapper itself, so the
    // caller decides when, or whether, the underlying object is created.
    override fun provideTrustedDialogRepo() = trustedDialogRepo

    override fun provideMailDatabase() = mailDatabase

    override fun provideInboxAdDatabase() = inboxAdRoomDatabase

    override fun provideDraftRepo() = draftRepo

    override fun provideOutboxRepo() = outboxRepo

    override fun provideInboxAdsRepository() = inboxAdsRepository

    // Unlike the sibling provide methods, this one resolves the Lazy at once and returns the
    // tracker instance.
    override fun provideTracker(): MailModuleTracker = tracker.get()

    // The return type is declared explicitly here, but like the neighbouring providers it hands
    // back the unresolved wrapper.
    override fun provideAdManagerBuilderExtension(): Lazy<AdManagerBuilderExtensionInterface> {
        return adManagerBuilderExtension
    }

    override fun provideCriteoProductMediaHelper() = productMediaHelper

    // Suspends while the folder's service type is resolved from its id; refreshFolder uses this
    // through type() for non-virtual folders.
    override suspend fun getFolderType(folderId: Long) = folderHelperWrapper.getFolderServiceType(folderId)

    // Asks the refresher for this account, folder and type to start a refresh. The refreshing flag
    // is set only when the refresher reports that the caller has to wait. The flag goes to one of
    // three stores: virtual folders use the virtual folder repository, type -1 uses the unified
    // inbox flag, and every other folder uses its own row by folder id.
    override suspend fun refreshFolder(accountId: Long, folder: Folder): Boolean {
        // Resolved once and reused both for the refresher lookup and for choosing the branch
        // below.
        val type = type(folder)
        val folderRefresher = mailRefresherProvider.get().getRefresher(
            accountId,
            folder,
            type,
            false,
            true
        )

        // The refresh starts before any flag is written. When it returns false, no store is
        // touched and false is returned.
        val hasToWaitForRefresh = folderRefresher.refresh()

        if (hasToWaitForRefresh) {
            when {
                // Virtual is checked first. A virtual folder always gets type 16 from type(), so
                // it can never reach the -1 branch anyway.
                folder.isVirtual -> {
                    virtualFolderRepo.get().updateFolderIsRefreshing(
                        folderId = folder.folderId,
                        isRefreshing = true
                    )
                }
                // -1 marks the unified inbox
                type == -1 -> {
                    // Takes no folder id, because the flag belongs to the unified inbox as a
                    // whole. For example, a non-virtual folder whose service type is -1 sets only
                    // this flag.
                    folderRepo.updateUnifiedInboxRefreshing(
                        folderRefreshing = true
                    )
                }
                else -> {
                    folderRepo.updateFolderIsRefreshing(
                        folderId = folder.folderId,
                        folderRefreshing = true
                    )
                }
            }
        }
        // The same boolean the refresher returned, so the caller knows whether to wait for the
        // refreshing state to clear.
        return hasToWaitForRefresh
    }

    // Virtual folders skip the service-type lookup entirely; every other folder suspends on
    // getFolderType.
    private suspend fun type(folder: Folder): Int {
        return if (folder.isVirtual) {
            // folder type used for virtual folders
            16
        } else {
            getFolderType(folder.folderId)
        }
    }

    override suspend fun loadMoreMails(accountId: Long, folder: Folder) {
        // Resolves the command lazily and suspends until it finishes loading the next page for the
        // folder.
        loadMoreMailsCommand.get().loadMoreMails(accountId, folder)
    }

    override suspend fun deleteMails(folderType: Int, mailIds: Set<Long>, accountId: Long) {
        // The delete handler is chosen per folder type. undoDeletion asks the same provider with
        // the same type, so a deletion and its undo reach the same kind of handler.
        mailListActionProvider.get().provideMailDeleteActionHandler(folderType).deleteMails(mailIds, accountId)
    }

    override suspend fun undoDeletion(folderType: Int, folderId: Long, mailIds: List<Long>, starredMails: List<Long>) {
        // Starred ids are passed separately from the mail ids, so the handler can restore the star
        // state together with the mails.
        mailListActionProvider.get().provideMailDeleteActionHandler(folderType).undoDeletion(
            mailIds = mailIds,
            folderId = folderId,
            starredMails = starredMails
        )
    }

    override fun setDirectlyDeleteNotUndoableSwipes(directlyDelete: Boolean) {
        // Writes the same preference that directlyDeleteNotUndoableSwipes() reads back.
        deleteNotUndoableSwipesPreferences.directlyDeleteNotUndoableSwipes = directlyDelete
    }

    // Delegates to the static FolderHelper rather than the injected folderHelperWrapper.
    override suspend fun getDefaultFolder(accountId: Long): Folder = FolderHelper.getDefaultFolder(accountId)

    override fun isConnectedToInternet(): Boolean = connectivityManagerWrapper.isConnectedToInternet

    override fun directlyDeleteNotUndoableSwipes(): Boolean = deleteNotUndoableSwipesPreferences.directlyDeleteNotUndoableSwipes

    override fun startMailCompose(activity: Activity, accountId: Long) {
        mailComposeStarter.startCompose(activity, accountId)
    }

    override fun trackMailAction(
        section: TrackerSection,
        folderType: Int,
        mailIds: Set<Long>,
        accountId: Long
    ) {
        tracker.get().trackMailAction(section, folderType, mailIds, accountId)
    }

    // Checks activation for a specific account, unlike isFeatureEnabled calls elsewhere here,
    // which look only at the feature itself.
    override fun isOneInboxFeatureActivatedForAccount(accountId: Long) =
        featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)

    override fun isNewsletterWebviewFeatureActivatedForAccount(accountId: Long) =
        featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.NEWSLETTER_WEB_VIEW)

    // An unknown account counts as collapsed.
    override fun isCategoryNavigationExpanded(accountId: Long) =
        preferences.getAccount(accountId)?.isCategoryNavigationExpanded ?: false

    override fun setCategoryNavigationExpanded(accountId: Long, isExpanded: Boolean) {
        // An unknown account makes this a no-op. The flag is assigned before save(preferences), so
        // the saved record carries the new value.
        preferences.getAccount(accountId)?.run {
            isCategoryNavigationExpanded = isExpanded
            save(preferences)
        }
    }

    override fun getAttachmentGalleryIntent(attachmentId: Long, mailId: Long, currentAccountId: Long): Intent {
        // The four extras are gathered in a Bundle and copied onto the intent in a single
        // putExtras call. From this path a mail is always marked as not encrypted.
        val bundle = Bundle().also {
            it.putLong("mail_id", mailId)
            it.putLong("account_id", currentAccountId)
            it.putLong("selected_attachment_id", attachmentId)
            it.putBoolean("is_mail_encrypted", false)
        }
        // Built with the injected context, not with a caller's activity.
        return Intent(context, AttachmentGalleryActivity::class.java).also {
            it.putExtras(bundle)
        }
    }

    override fun isIAPUpsellFeatureActivatedForAccount(accountId: Long) =
        featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.IAP_UPSELLING)

    override fun isSwipe2UpsellFeatureActivatedForAccount(accountId: Long) =
        featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.SWIPE_2_UPSELL)

    override fun enableListInsertionTimeout(currentAccountId: Long) {
        inboxAdPreferences.enableListInsertionTimeout(currentAccountId)
    }

    // False when no account matches the id.
    override fun isGMXCom(accountId: Long) = preferences.getAccount(accountId)?.isGMXCom ?: false

    // Blocking call. The fixed swipe-to-delete entry point is first turned into the
    // account-specific variant by EntryPoint.getEntryPointForAccount, according to isGMXCom.
    override fun isEntryPointAvailableBlocking(isGMXCom: Boolean) =
        inAppPurchaseApi.get().isEntryPointAvailableBlocking(
            EntryPoint.getEntryPointForAccount(
                isGMXCom = isGMXCom,
                entryPoint = EntryPoint.MAIL_SWIPE_TO_DELETE
            )
        )

    override fun submitHandledCrash(e: Exception, message: String) {
        crashManager.submitHandledCrash(e, message)
    }

    override fun getAccountUUID(accountId: Long): String {
        // An unknown account yields an empty string, whereas getAccountUuid returns null for the
        // same case.
        return preferences.getAccount(accountId)?.uuid ?: ""
    }

    override fun toggleStar(accountId: Long, mailId: Long, starred: Boolean) {
        // Queued as a persistent command rather than applied directly here.
        persistentCommandEnqueuer.toggleStar(accountId, mailId, starred)
    }

    override fun getListOfSupportedActions(folderType: Int, accountId: Long): List<String> {
        // The provider's actions are turned into their enum names, with the provider's order kept.
        return mailListActionProvider.get().getListOfSupportedActions(folderType, accountId)
            .map { it.name }
    }

    override fun onMailListItemClick(
        mailItem: MailListContentItem,
        folderType: Int,
        activity: Activity,
        snackbarContainer: View,
        mailFilterSet: Set<MailFilter>
    ) {
        // The caller's active mail filters are passed through to the click action.
        mailListActionProvider.get().executeMailItemClickAction(
            mailItem,
            folderType,
            activity,
            snackbarContainer,
            mailFilterSet
        )
    }

    override fun emptyFolder(
        accountId: Long,
        folderType: Int
    ) {
        // Queued as a persistent command, like toggleStar and moveMessages.
        persistentCommandEnqueuer.emptyFolder(accountId, folderType)
    }

    override fun getAccountUuid(accountId: Long): String? {
        return preferences.getAccount(accountId)?.uuid
    }

    override fun handleAdClick(
        mailInboxAdItem: MailListContentItem,
        folderType: Int,
        activity: FragmentActivity,
        snackbarContainer: View
    ) {
        // Ad clicks reuse the ordinary item click action, with an empty filter set instead of the
        // caller's filters.
        mailListActionProvider.get().executeMailItemClickAction(
            mailInboxAdItem,
            folderType,
            activity,
            snackbarContainer,
            emptySet()
        )
    }

    // Suspending variant for list items. The item is handed on only when it is one of the three
    // inbox ad item types, tried in the order written; any other MailListItem is silently skipped.
    override suspend fun track(mailListItem: MailListItem, trackerType: TrackerType?) {
        // Nothing is tracked without a tracker type.
        trackerType ?: return
        (mailListItem as? MailListInboxAdItem ?: mailListItem as? MailListGoogleInboxAdItem
            ?: mailListItem as? MailListCriteoInboxAdItem)?.also {
            inboxAdTrackerHelper.get().track(it, trackerType)
        }
    }

    // Non-suspending overload for label-based tracking. A null section returns before the helper
    // is resolved.
    override fun track(accountId: Long, trackerSection: TrackerSection?, trackingLabels: String, mediaCode: String) {
        trackerSection ?: return
        inboxAdTrackerHelper.get().track(accountId, trackerSection, trackingLabels, mediaCode)
    }

    override fun trackCustomUrl(urlString: String) {
        // Resolves the module tracker and forwards the URL string unchanged.
        tracker.get().trackCustomUrl(urlString)
    }

    // Uses the same swipe-to-delete entry point as isEntryPointAvailableBlocking, so availability
    // and tracking labels refer to the same entry.
    override fun getTrackingLabelsForSwipeToDeleteEntryPoint(isGmx: Boolean) =
        inAppPurchaseApi.get().getTrackingLabelsForEntryPoint(
            isGmx,
            EntryPoint.MAIL_SWIPE_TO_DELETE
        )

    override fun getFolderManagementActivityIntent(activity: Activity, accountId: Long, folder: Folder): Intent {
        // Precondition: only real folders can be managed. A virtual folder makes require throw
        // IllegalArgumentException before any intent is built.
        require(!folder.isVirtual)
        return Intent(activity, FolderManagementActivity::class.java)
            .putExtra("FolderManagementActivity.accountId", accountId)
            .putExtra("FolderManagementActivity.editFolderId", folder.folderId)
    }

    // Exposes the config block only through its Swipe2UpsellInterface view.
    override fun getSwipe2UpsellConfigBlock(): Swipe2UpsellInterface = swipe2UpsellConfigBlock

    // An unknown account gives an empty address.
    override fun getAccountEmail(accountId: Long): String =
        preferences.getAccount(accountId)?.email.orEmpty()

    override fun getObfuscatedUserIdForIAP(accountId: Long): String {
        // Falls back to an empty string when the account or its id value is null.
        return preferences.getAccount(accountId)?.obfuscatedUserIdForIAP.orEmpty()
    }

    override fun setAdvertisementStatusHideAds(accountId: Long) {
        // The looked-up account, possibly null, is passed on unchanged.
        val advAccount = preferences.getAccount(accountId)
        // 2 hides the ads
        payMailManager.setAdvertisementStatus(2, advAccount)
    }

    override fun onUpsellingSuccess(accountId: Long) {
        // After a successful upsell, this enqueues one worker with the account id and true, and
        // separately schedules a delayed PCL request. Both go through enqueuers built from the
        // injected context.
        PacsRequestWorker.Enqueuer(context).enqueue(accountId, true)
        RequestPCLWorker.Enqueuer(context).enqueueDelayed()
    }

    override fun isGoogleInboxAdFeatureEnabled(): Boolean {
        // A global check, not scoped to any account.
        return featureManager.isFeatureEnabled(FeatureEnum.GOOGLE_INBOX_AD)
    }

    override fun getPersonalizedAdsBundle(): Bundle = googlePersonalizedAdsStatusProvider.personalizedAdsBundle

    override fun refreshInboxAds(accountUuid: String) {
        // Looks the account up by uuid. An unknown uuid skips the refresh entirely.
        preferences.getAccount(accountUuid)?.also { account ->
            inboxAdDbInserter.refreshInboxAds(account)
        }
    }

    override fun getAccountId(accountUuid: String): Long? {
        // Null when no account has this uuid.
        return preferences.getAccount(accountUuid)?.id
    }

    override fun markInboxAdAsRead(nmaUid: String) {
        restUiController.markInboxAdAsRead(nmaUid)
    }

    override fun shouldStartInAppFlow(): Boolean = ratingManager.canRequestInAppReviewFlow()

    override fun getSmartInboxMailListFolders(selectedAccountId: Long): Flow<List<MailListFolderItem>> {
        // Returns the repository's Flow as is; nothing is read until a collector subscribes.
        return oneInboxMailListRepo.get().getMailListFoldersFlow(selectedAccountId)
    }

    override fun setComingFrom(hostActivity: HostActivityApi, isSmartInboxFolderType: Boolean) {
        // The hamburger is hidden only for smart inbox folders; otherwise its visibility is left
        // as it is.
        if (isSmartInboxFolderType) hostActivity.showHamburger(false)
        // The origin marker is recorded only when the host is the concrete HostActivity; other
        // HostActivityApi implementations get just the hamburger step.
        if (hostActivity is HostActivity) {
            val origin = if (isSmartInboxFolderType) {
                "HostActivity.COMING_FROM_ONE_INBOX"
            } else {
                "HostActivity.COMING_FROM_OTHER"
            }
            hostActivity.setComingFrom(origin)
        }
    }

    override fun updateLastVisitDateOfFolder(accountId: Long, folder: Folder) {
        // Forwards the account and folder to the updater unchanged.
        folderLastVisitDateUpdater.update(accountId, folder)
    }

    // Precondition: the host's current main fragment must be a MainFragment, because the cast
    // fails for any other fragment. The selection then goes to that fragment's
    // folderSelectedListener.
    override fun onFolderSelected(hostActivityApi: HostActivityApi, accountId: Long, folder: Folder, folderType: Int) {
        ((hostActivityApi.getCurrentMainFragment() as MainFragment).folderSelectedListener)
            .onFolderSelected(accountId, folder, folderType)
    }

    override fun trackMailListSmartCategory(trackerSection: TrackerSection, accountId: Long, folderType: Int, folderCategory: Int) {
        // Resolves the tracker and forwards all four values unchanged.
        tracker.get().trackMailListSmartCategory(trackerSection, accountId, folderType, folderCategory)
    }

    // The PCL provider and the action executor on the next line come from the same lazily resolved
    // message provider.
    override fun getPclProvider(): PCLProvider = mailPclMessageProvider.get().pclProvider

    override fun getMailPclActionExecutor(): PCLActionExecutor = mailPclMessageProvider.get().mailPclActionExecutor

    // Always reads the PCL stored for the mail-list location of the given account.
    override fun loadMailListPclFromLocalDatabase(accountId: Long): Optional<PCLMessage> =
        mailPclMessageProvider.get().loadPclFromLocalDatabase(accountId, PclLocation.MAIL_LIST)

    // The search result comes back to the activity with request code 1234.
    override fun startSearchActivity(activity: Activity, accountId: Long) {
        // The result arrives later in the activity's onActivityResult.
        activity.startActivityForResult(
            SearchMailActivity.createIntentForManualSearch(activity, accountId),
            1234
        )
    }

    // True only when the feature is enabled globally and the account exists and has One Inbox
    // active. For example, with the feature on but an unknown account id, the result is false.
    override fun isOneInboxEnabledByPacsOrCocos(accountId: Long): Boolean {
        val account = preferences.getAccount(accountId)
        return featureManager.isFeatureEnabled(FeatureEnum.ONE_INBOX) &&
                account != null && account.isOneInboxActive
    }

    // Reads the account flag; an unknown account gives false.
    override fun isNewsletterWebviewPacsConfigured(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isNewsletterWebViewActive ?: false
    }

    override fun didNewsletterWebviewHandshakeFail(): Boolean {
        // Reads a static status, so the result does not depend on any account.
        return NewsletterWebHandshakeStatus.isNewsletterHandshakeFailed()
    }

    override fun prepareMenu(mailSelector: MailSelectorInterface, accountId: Long, folderType: Int, menu: Menu) {
        // The menu is prepared by the lazily resolved action-mode helper, based on the selection,
        // account and folder type.
        actionModeMenuActions.get().prepareMenu(mailSelector, accountId, folderType, menu)
    }

    override fun onActionItemClicked(
        actionHandler: MailListMenuActionHandler,
        mailSelector: MailSelectorInterface, accountId: Long, folder: Folder,
        folderType: Int,
        menuItem: MenuItem
    ): Boolean {
        // Returns whatever the helper returns, i.e. whether it handled the menu item.
        return actionModeMenuActions.get()
            .onActionItemClicked(actionHandler, mailSelector, accountId, folder, folderType, menuItem)
    }

    override fun moveMessages(selectedIds: Set<Long>, targetFolderId: Long) {
        // The whole selection is moved with one queued command.
        persistentCommandEnqueuer.moveMessages(selectedIds, targetFolderId)
    }

    // Unknown accounts are ignored. For a known account the steps run in this order: store the
    // choice, mark One Inbox as used if the feature is activated for this account, stamp the
    // toggle time, push the choice to the settings repository by uuid, and finally save the
    // account.
    override suspend fun onOneInboxChange(accountId: Long, isChosen: Boolean) {
        preferences.getAccount(accountId)?.run {
            setOneInboxChosen(isChosen)
            // Uses the overload that takes the account object rather than an id.
            if (featureManager.isFeatureActivatedForAccount(this, FeatureEnum.ONE_INBOX)) {
                setHasUsedOneInbox()
            }
            lastTimeUserToggledOneInbox = System.currentTimeMillis()
            mailSettingsRepository.setOneInboxActive(uuid, isChosen)
            save(preferences)
        }
    }

    override suspend fun synchronizeMailSettingsIfNecessary(
        accountId: Long,
        updateFolderListCall: suspend () -> Unit
    ) {
        // Synchronization is attempted only for a known account. The folder-list callback is
        // handed on so the repository can invoke it.
        preferences.getAccount(accountId)?.run {
            mailSettingsRepository.synchronizeIfNecessary(this, updateFolderListCall)
        }
    }

    override suspend fun selectCorrectFolderInDrawer(fragment: Fragment, accountId: Long, isOneInboxActive: Boolean) {
        // The drawer manager decides the categories mode from the account id.
        navigationDrawerManager.determineCategoriesMode(accountId)
    }

    // These three permission checks read separate account flags; each yields false for an unknown
    // account.
    override fun isAccountNewsletterPermission(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isSmartInboxNewsletterActive ?: false
    }

    override fun isAccountShoppingPermission(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isOrdersCategoryActive ?: false
    }

    override fun isAccountSocialMediaPermission(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isSocialMediaCategoryActive ?: false
    }

    // The two PGP checks below read account flags and are false for an unknown account.
    override fun isPGPEnabled(accountId: Long) = preferences.getAccount(accountId)?.isPgpEnabled ?: false

    override fun isPGPPossible(accountId: Long) = preferences.getAccount(accountId)?.isPgpPossible ?: false

    override fun showActivatePGPOnMobileDialogFragment(accountId: Long, mailId: Long, folder: Folder, context: Context, fragmentManager: FragmentManager) {
        // Shown under a fixed tag in the given fragment manager.
        ActivatePGPOnMobileDialogFragment.newInstance(accountId, mailId, folder, context)
            .show(fragmentManager, "ActivatePGPOnMobileDialogFragment")
    }

    // A global feature check, like the Google inbox ad check.
    override fun isCriteoAdFeatureEnabled(): Boolean = featureManager.isFeatureEnabled(FeatureEnum.CRITEO_INBOX_AD)

    // Read from the advertisement config block on every call.
    override fun getCriteoPublisherId(): String = advertisementConfigBlock.criteoInboxAdPublisherId

    // A plain type check; subclasses of MainFragment also count.
    override fun isCurrentFragmentMailMainFragment(fragment: Fragment): Boolean = fragment is MainFragment

    // Resolves the placement for the location on every call, without caching.
    override fun getAdPlacement(placement: AdPlacementLocation): AdPlacement = adPlacementProvider.getAdPlacement(placement)

    // A helper bound to the account's uuid builds the configuration; an unknown account gets the
    // getAccountUUID fallback.
    override fun createAdConfiguration(activity: FragmentActivity, adPlacement: AdPlacement, accountId: Long): AdConfiguration {
        return AdvertisementHelper(getAccountUUID(accountId)).createAdConfiguration(
            activity = activity,
            adPlacement = adPlacement
        )
    }

    // Resolved the same way as createAdConfiguration.
    override fun getAdTargeting(adTrackerSource: String, tagId: String, categoryType: String, accountId: Long): AdTargeting {
        return AdvertisementHelper(getAccountUUID(accountId)).getAdTargeting(adTrackerSource, tagId, categoryType)
    }

    // A new factory is created for each check.
    override fun isInterstitialAllowed(accountId: Long) = InterstitialFactory().isInterstitialAllowed(accountId)

    // The shown count and the timestamp on the next method live in the static
    // InterstitialController, not in this adapter.
    override fun incrementInterstitialShownCount() {
        InterstitialController.incrementInterstitialShownCount()
    }

    override fun setInterstitialShownTimestamp(currentTimeMillis: Long) {
        InterstitialController.setInterstitialShownTimestamp(currentTimeMillis)
    }

    // Returns null when the factory has no interstitial. Otherwise the interstitial is displayed
    // with the placement resolved for the location, and false is returned whatever the display
    // call produced.
    override fun displayInterstitial(
        interstitialActivity: Activity,
        doubleClickInterstitialCallback: DoubleClickInterstitialCallback,
        accountId: Long,
        adPlacementLocation: AdPlacementLocation
    ): Boolean? {
        return InterstitialFactory().getInterstitial()?.run {
            this.displayInterstitial(
                activity = interstitialActivity,
                doubleClickInterstitialCallback = doubleClickInterstitialCallback,
                adPlacement = adPlacementProvider.getAdPlacement(adPlacementLocation),
                accountId = accountId
            )
            false
        }
    }

    // Both conditions must hold: interstitials enabled in the config and the user not ad-free
    // according to AdController.
    override fun isInterstitialEnabledAndNotAdFree(): Boolean = configHandler.isInterstitialEnabled && !AdController.isAdfree()

    // Both folder-kind checks use the static FolderHelper.
    override suspend fun isTrashFolder(folder: Folder): Boolean = FolderHelper.isTrashFolder(folder)

    override suspend fun isSpamFolder(folder: Folder): Boolean = FolderHelper.isSpamFolder(folder)

    // Read from the pay mail manager on every call.
    override fun isAdFreeCustomer(): Boolean = payMailManager.isAdFreeCustomer

    // Counts the subfolder list returned by the repository; a folder without subfolders gives 0.
    override fun getSubFoldersCountForFolder(folderId: Long): Int = folderRepo.getSubFolders(folderId).size

    // The two spotlight getters read account flags and give false for an unknown account.
    override fun isOneInboxSpotLightToggleShown(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isOneInboxSpotLightToggleShown ?: false
    }

    override fun isOneInboxSpotLightExpandIconShown(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isOneInboxSpotLightExpandIconShown ?: false
    }

    // One-way: the flag can only be set to true from here. Both safe calls make an unknown account
    // a no-op.
    override fun setOneInboxSpotLightToggleShown(accountId: Long) {
        val account = preferences.getAccount(accountId)
        account?.isOneInboxSpotLightToggleShown = true
        account?.save(preferences)
    }

    // Same pattern as the toggle flag: set to true, then save, skipped for an unknown account.
    override fun setOneInboxSpotLightExpandIconShown(accountId: Long) {
        val account = preferences.getAccount(accountId)
        account?.isOneInboxSpotLightExpandIconShown = true
        account?.save(preferences)
    }

    override fun getWebDe3WayCheckedFolderName(accountId: Long, folderType: Int, folderName: String): String {
        // The folder name comes back checked against the account and folder type by the setter.
        return webDe3WayInboxFolderNameSetter.getCheckedFolderName(accountId, folderType, folderName)
    }

    override fun setSelectedFolderAndAccountInDrawer(selectedFolder: Folder, accountId: Long) {
        // The account is selected before the folder, so the folder selection applies to the
        // already selected account.
        navigationDrawerManager.setSelectedAccount(accountId)
        navigationDrawerManager.setSelectedFolder(selectedFolder)
    }

    override fun updateReminderShownTime(accountId: Long) {
        // Records the reminder time first, then tracks that the reminder was shown for this
        // account.
        loginWizardHelper.get().updateReminderShownTime()
        tracker.get().callTracker(accountId, MailTrackerSections.MAILLIST_LOGIN_WIZARD_REMINDER_SHOWN)
    }

    override fun shouldShowLoginWizardReminder(accountId: Long): Boolean {
        // The helper is asked by account uuid; an unknown account passes the empty-string fallback
        // of getAccountUUID.
        return loginWizardHelper.get().shouldShowLoginWizardReminder(getAccountUUID(accountId))
    }

    override fun onShowLoginWizardClicked(context: Context, accountId: Long) {
        // The click is tracked before the wizard starts, which is opened with the snackbar as its
        // source.
        tracker.get().callTracker(accountId, MailTrackerSections.MAILLIST_LOGIN_WIZARD_REMINDER_CLICKED)
        context.startActivity(LoginWizardActivity.getIntent(context, Source.SNACKBAR, getAccountUUID(accountId)))
    }

    // first() suspends until the config flow emits, takes that value and stops collecting. The two
    // text getters below work the same way.
    override suspend fun getOneInboxSpotLightText(): String = oneInboxTextConfigBlock.getOneInboxSpotLightText().first()

    override suspend fun getOneInboxOnText(): String = oneInboxTextConfigBlock.getOneInboxOnText().first()

    override suspend fun getOneInboxOffText(): String = oneInboxTextConfigBlock.getOneInboxOffText().first()

    // Unlike the text getters, returns the flow itself so callers can observe changes.
    override fun isOneInboxSpotLightEnabledByCocos(): Flow<Boolean> = oneInboxTextConfigBlock.isSpotLightEnabled()

    // Case-insensitive match: both the configured names and the folder name are lowercased with
    // Kotlin's locale-independent lowercase(). For example, a configured "Inbox" matches a folder
    // named "INBOX".
    override suspend fun shouldShowTrustedImageInFolder(folderName: String): Boolean =
        trustedDialogImagesProvider.getFoldersWithTrustedDialogImages().map {
            it.lowercase()
        }.contains(folderName.lowercase())

    // The minimum distance and the maximum age below are read from the same images provider.
    override suspend fun getMinDistanceBetweenTrustedImageMails(): Int = trustedDialogImagesProvider.getMinDistance()

    override suspend fun getMaxAgeInDaysTrustedImageMails(): Int = trustedDialogImagesProvider.getMaxAgeInDays()

    // False when the account is unknown.
    override suspend fun hasUsedOneInbox(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.hasUsedOneInbox() ?: false
    }

    // False when the account is unknown, whatever choice was stored elsewhere.
    override suspend fun isOneInboxChosen(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isOneInboxChosen ?: false
    }

    // A null uuid has no mail id.
    override fun parseMailId(uuid: String?): String? = uuid?.let { MailUriHelper.parseMailId(it) }

    // Null when there is no default account.
    override fun getDefaultAccountId(): Long? = preferences.getDefaultAccount()?.id

    // A global brand-level check, unlike the per-account isOneInboxFeatureActivatedForAccount.
    override fun isOneInboxFeatureAvailableForBrand(): Boolean =
        featureManager.isFeatureEnabled(FeatureEnum.ONE_INBOX)

    override fun getFolderEnglishName(folderType: Int, accountId: Long): String {
        // Always resolved with Locale.ENGLISH, whatever the device locale. The looked-up account,
        // possibly null, is passed through.
        return folderHelperWrapper.getFolderNameByType(
            context, folderType,
            preferences.getAccount(accountId), Locale.ENGLISH
        )
    }

    override suspend fun isSmartFolderFeatureActivatedForAccount(accountId: Long): Boolean {
        // True only when a permission record exists for the account's uuid, its type equals the
        // requested smart inbox type, and its state is VALID. A missing record or an unknown
        // account gives false.
        return preferences.getAccount(accountId)?.let { account ->
            val type = PermissionType.SI_SMART_INBOX
            val data: PermissionData? =
                smartInboxPermissionStore.readPermission(account.uuid, type)
            data != null && data.type == type && data.state == PermissionStatus.VALID
        } ?: false
    }
}
