/*
 * Declares the services the mail list asks of its host: folder and mail operations, drawer and
 * navigation hooks, ad and interstitial control, One Inbox and feature checks, tracking, and
 * lazily created databases and repositories. MailListModule.init receives one implementation and
 * passes it to MailListInjectionModule when it builds the injection component. The interface holds
 * no state of its own, so each result comes from the implementation. Suspend members must be
 * called from a coroutine, while the others are plain calls, and the Flow members hand back
 * streams that the caller collects.
 */
package com.meltarix.portal.mail.maillist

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
import com.meltarix.portal.ads.AdConfiguration
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface
import com.meltarix.portal.ads.AdPlacement
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.AdTargeting
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellInterface
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.ui.maillist.oneinbox.MailListFolderItem
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import dagger.Lazy
import kotlinx.coroutines.flow.Flow

interface MailListModuleAdapter {

    /**
     * Folder types travel as plain Int codes here and in many members below, and the
     * implementation sets what each value means.
     */
    suspend fun getFolderType(folderId: Long): Int

    /**
     * Takes an exception the caller has already caught, plus a caller-supplied string, and returns
     * nothing, so the caller goes on after reporting.
     */
    fun submitHandledCrash(e: Exception, s: String)

    suspend fun selectCorrectFolderInDrawer(fragment: Fragment, accountId: Long, isOneInboxActive: Boolean)

    fun setSelectedFolderAndAccountInDrawer(selectedFolder: Folder, accountId: Long)

    /**
     * Unlike loadMoreMails, this reports a Boolean outcome to the caller.
     */
    suspend fun refreshFolder(accountId: Long, folder: Folder): Boolean

    suspend fun loadMoreMails(accountId: Long, folder: Folder)

    /**
     * Picks the folder by account and type code rather than by id or Folder object.
     */
    fun emptyFolder(accountId: Long, folderType: Int)

    fun startSearchActivity(activity: Activity, accountId: Long)

    fun setComingFrom(hostActivity: HostActivityApi, isSmartInboxFolderType: Boolean)

    /**
     * The ids come as a Set, so duplicates collapse, and no account id is passed alongside them.
     */
    fun moveMessages(selectedIds: Set<Long>, targetFolderId: Long)

    fun isPGPEnabled(accountId: Long): Boolean

    fun isPGPPossible(accountId: Long): Boolean

    /**
     * Uses the project's Optional rather than a nullable type, so a missing PCL message arrives as
     * an empty Optional.
     */
    fun loadMailListPclFromLocalDatabase(accountId: Long): Optional<PCLMessage>

    fun getPclProvider(): PCLProvider

    fun getMailPclActionExecutor(): PCLActionExecutor

    fun directlyDeleteNotUndoableSwipes(): Boolean

    fun setDirectlyDeleteNotUndoableSwipes(directlyDelete: Boolean)

    fun incrementInterstitialShownCount()

    @Throws(InterruptedException::class)
    fun isEntryPointAvailableBlocking(isGMXCom: Boolean): Boolean

    /**
     * Callers that leave out accountId pass -333L, so implementations must accept that value where
     * a real account id would go.
     */
    fun getListOfSupportedActions(folderType: Int, accountId: Long = -333L): List<String>

    /**
     * Takes a wall-clock time in milliseconds, matching the parameter's name.
     */
    fun setInterstitialShownTimestamp(currentTimeMillis: Long)

    fun isInterstitialEnabledAndNotAdFree(): Boolean

    /**
     * The caller supplies the FragmentManager that the dialog is to be shown with.
     */
    fun showActivatePGPOnMobileDialogFragment(accountId: Long, mailId: Long, folder: Folder, context: Context, fragmentManager: FragmentManager)

    fun isConnectedToInternet(): Boolean

    /**
     * The active filters travel as a Set, so the implementation sees each filter once.
     */
    fun onMailListItemClick(mailListContentItem: MailListContentItem, folderType: Int, activity: Activity, snackbarContainer: View, filters: Set<MailFilter>)

    fun startMailCompose(activity: Activity, accountId: Long)

    fun isAdFreeCustomer(): Boolean

    fun setAdvertisementStatusHideAds(accountId: Long)

    fun isGoogleInboxAdFeatureEnabled(): Boolean

    fun isOneInboxFeatureAvailableForBrand(): Boolean

    fun isOneInboxFeatureActivatedForAccount(accountId: Long): Boolean

    fun isSwipe2UpsellFeatureActivatedForAccount(accountId: Long): Boolean

    fun isIAPUpsellFeatureActivatedForAccount(accountId: Long): Boolean

    suspend fun isSmartFolderFeatureActivatedForAccount(accountId: Long): Boolean

    /**
     * Each provider here returns a dagger Lazy, so the object is created only on the first get(),
     * and later get() calls return that same instance.
     */
    fun provideDraftRepo(): Lazy<DraftRepo>

    fun provideMailDatabase(): Lazy<MailDatabase>

    fun provideOutboxRepo(): Lazy<OutboxRepo>

    fun provideTrustedDialogRepo(): Lazy<TrustedDialogRepo>

    fun provideInboxAdDatabase(): Lazy<InboxAdRoomDatabase>

    fun provideInboxAdsRepository(): Lazy<InboxAdsRepository>

    fun provideAdManagerBuilderExtension(): Lazy<AdManagerBuilderExtensionInterface>

    fun provideCriteoProductMediaHelper(): Lazy<CriteoProductMediaHelper>

    /**
     * Returns the tracker directly, unlike the Lazy providers above.
     */
    fun provideTracker(): Tracker

    fun getCriteoPublisherId(): String

    fun updateLastVisitDateOfFolder(accountId: Long, folder: Folder)

    fun prepareMenu(mailSelector: MailSelectorInterface, accountId: Long, folderType: Int, menu: Menu)

    fun enableListInsertionTimeout(currentAccountId: Long)

    fun trackMailListSmartCategory(section: TrackerSection, accountId: Long, folderType: Int, mailCount: Int)

    fun trackMailAction(section: TrackerSection, folderType: Int, mailIds: Set<Long>, accountId: Long)

    fun getObfuscatedUserIdForIAP(accountId: Long): String

    fun getPersonalizedAdsBundle(): Bundle

    /**
     * Returns null when no placement exists for the location, and createAdConfiguration needs a
     * non-null AdPlacement, so callers must check first.
     */
    fun getAdPlacement(placement: AdPlacementLocation): AdPlacement?

    fun getAdTargeting(adTrackerSource: String, tagId: String, categoryType: String, accountId: Long): AdTargeting

    fun createAdConfiguration(activity: FragmentActivity, adPlacement: AdPlacement, accountId: Long): AdConfiguration

    fun isNewsletterWebviewPacsConfigured(accountId: Long): Boolean

    /**
     * Ad clicks arrive as the same MailListContentItem type that onMailListItemClick takes.
     */
    fun handleAdClick(mailListInboxAdItem: MailListContentItem, folderType: Int, activity: FragmentActivity, mailListSnackbarContainer: View)

    fun isGMXCom(accountId: Long): Boolean

    /**
     * All labels come back joined in one String.
     */
    fun getTrackingLabelsForSwipeToDeleteEntryPoint(gmxCom: Boolean): String

    fun didNewsletterWebviewHandshakeFail(): Boolean

    fun isCurrentFragmentMailMainFragment(fragment: Fragment): Boolean

    /**
     * The nullable Boolean gives callers three outcomes, so null must be handled apart from true
     * and false.
     */
    fun displayInterstitial(
        interstitialActivity: Activity,
        doubleClickInterstitialCallback: DoubleClickInterstitialCallback,
        accountId: Long,
        adPlacementLocation: AdPlacementLocation
    ): Boolean?

    fun isInterstitialAllowed(accountId: Long): Boolean

    /**
     * Follows the shape of ActionMode.Callback.onActionItemClicked, whose Boolean tells Android
     * whether the click was handled.
     */
    fun onActionItemClicked(actionHandler: MailListMenuActionHandler, mailSelector: MailSelectorInterface, accountId: Long, folder: Folder, folderType: Int, item: MenuItem): Boolean

    fun onFolderSelected(hostActivityApi: HostActivityApi, accountId: Long, folder: Folder, folderType: Int)

    fun updateReminderShownTime(accountId: Long)

    /**
     * Null means no default account id is available.
     */
    fun getDefaultAccountId(): Long?

    fun onShowLoginWizardClicked(context: Context, accountId: Long)

    fun shouldShowLoginWizardReminder(accountId: Long): Boolean

    fun shouldStartInAppFlow(): Boolean

    /**
     * Returns a stream, so folder lists can arrive again after the first emission.
     */
    fun getSmartInboxMailListFolders(selectedAccountId: Long): Flow<List<MailListFolderItem>>

    fun getAccountEmail(accountId: Long): String

    fun getAccountUUID(accountId: Long): String

    fun onUpsellingSuccess(accountId: Long)

    fun isAccountShoppingPermission(accountId: Long): Boolean

    fun isAccountNewsletterPermission(accountId: Long): Boolean

    fun isAccountSocialMediaPermission(accountId: Long): Boolean

    suspend fun hasUsedOneInbox(accountId: Long): Boolean

    suspend fun isOneInboxChosen(accountId: Long): Boolean

    fun isOneInboxEnabledByPacsOrCocos(accountId: Long): Boolean

    suspend fun getOneInboxOnText(): String

    suspend fun getOneInboxOffText(): String

    suspend fun getOneInboxSpotLightText(): String

    fun isOneInboxSpotLightToggleShown(accountId: Long): Boolean

    fun isOneInboxSpotLightExpandIconShown(accountId: Long): Boolean

    /**
     * Unlike the other One Inbox checks, this returns a Flow rather than a single Boolean.
     */
    fun isOneInboxSpotLightEnabledByCocos(): Flow<Boolean>

    /**
     * Both setters take only the account id and no flag, so they can mark an item as shown but
     * can't clear that mark.
     */
    fun setOneInboxSpotLightToggleShown(accountId: Long)

    fun setOneInboxSpotLightExpandIconShown(accountId: Long)

    /**
     * Suspends, so the caller waits until the implementation has handled the new choice.
     */
    suspend fun onOneInboxChange(accountId: Long, isOneInboxChosen: Boolean)

    fun isNewsletterWebviewFeatureActivatedForAccount(accountId: Long): Boolean

    /**
     * Null means the implementation found no account id for the given UUID.
     */
    fun getAccountId(accountUuid: String): Long?

    fun refreshInboxAds(accountUuid: String)

    /**
     * Both trusted-image limits are fetched by suspending calls and returned as plain Ints.
     */
    suspend fun getMaxAgeInDaysTrustedImageMails(): Int

    suspend fun getMinDistanceBetweenTrustedImageMails(): Int

    /**
     * The folder is picked by name here, not by id or type.
     */
    suspend  fun shouldShowTrustedImageInFolder(folderName: String): Boolean

    fun getSwipe2UpsellConfigBlock(): Swipe2UpsellInterface

    fun getSubFoldersCountForFolder(folderId: Long): Int

    /**
     * Starred mails are passed apart from the full id list, so the restore can keep their starred
     * state.
     */
    suspend fun undoDeletion(
        folderType: Int,
        folderId: Long,
        mailIds: List<Long>,
        starredMails: List<Long>
    )

    /**
     * Null means no default folder was found for the account.
     */
    suspend fun getDefaultFolder(accountId: Long): Folder?

    suspend fun isSpamFolder(folder: Folder): Boolean

    suspend fun isTrashFolder(folder: Folder): Boolean

    /**
     * The callback is itself a suspend function, so it can call other suspend members when
     * synchronization ends.
     */
    suspend fun synchronizeMailSettingsIfNecessary(accountId: Long, onFinished: suspend () -> Unit)

    /**
     * Deletion takes ids as a Set, while undoDeletion takes Lists.
     */
    suspend fun deleteMails(
        folderType: Int,
        mailIds: Set<Long>,
        accountId: Long
    )

    /**
     * Passes the target starred state rather than asking for a flip, so repeating the call with
     * the same value has the same target.
     */
    fun toggleStar(accountId: Long, mailId: Long, starred: Boolean)

    /**
     * Inbox ads are identified by a string uid rather than a numeric mail id.
     */
    fun markInboxAdAsRead(nmaUid: String)

    /**
     * This overload suspends and takes a list item, while the one below is a plain call keyed by
     * account id.
     */
    suspend fun track(mailListItem: MailListItem, trackerType: TrackerType?)

    fun track(accountId: Long, trackerSection: TrackerSection?, trackingLabels: String, mediaCode: String)

    fun trackCustomUrl(url: String)

    /**
     * Both input and output can be null.
     */
    fun parseMailId(uuid: String?): String?

    fun isCriteoAdFeatureEnabled(): Boolean

    /**
     * Stores the expanded state that isCategoryNavigationExpanded is named to read back for the
     * same account.
     */
    fun setCategoryNavigationExpanded(accountId: Long, isExpanded: Boolean)

    fun isCategoryNavigationExpanded(accountId: Long): Boolean

    /**
     * Takes the folder's type and current name and returns a String name for it.
     */
    fun getWebDe3WayCheckedFolderName(
        accountId: Long,
        folderType: Int,
        folderName: String
    ): String

    fun getFolderEnglishName(folderType: Int, accountId: Long): String

    /**
     * Returns an Intent for the caller to start, rather than starting the activity itself.
     */
    fun getFolderManagementActivityIntent(activity: Activity, accountId: Long, folder: Folder): Intent
    /**
     * Differs from getAccountUUID in the letter case of its name and in returning String?, so
     * callers of this one must handle null.
     */
    fun getAccountUuid(accountId: Long): String?
    fun getAttachmentGalleryIntent(attachmentId: Long, mailId: Long, currentAccountId: Long): Intent
}
