package com.meltarix.portal.mail.maillist.view

import android.content.res.Resources
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.notifications.NotificationCanceler
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.util.addHashtagIfSmartInboxType
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

class MailListFragmentViewModel(
    private val mailListRepo: MailListRepository,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val areAdsAllowedInTrashOrSpam: Boolean,
    private val notificationCanceler: NotificationCanceler,
    private val resources: Resources
) : ViewModel() {

    /**
     * Starts at 0, so the selection timeout counts as passed until the first swipe is saved.
     */
    private var lastSwipeTime = 0L
    /**
     * Set semantics make adding a mail twice a no-op. addToSelectedItems and
     * removeFromSelectedItem return whether the set changed.
     */
    private val selectedMailItems = HashSet<Long>()

    // Mutable live data
    private val _selectedFolderChangedLiveData: MutableLiveData<FolderRepresentation?> = MutableLiveData()

    private val _mailsUpdateLiveData: MutableLiveData<MailListAdapterUpdate> = MutableLiveData()

    private val _popupState: MutableLiveData<Boolean> = MutableLiveData()

    private val _undoableSwipeConfirmDialogLiveDataOverlayItem: MutableLiveData<Long?> = MutableLiveData()

    private val _showSpotLightLiveData = MutableLiveData<Event<SpotLightMode>>()

    fun onOneInboxChange(active: Boolean) {
        // The account id is read now, so the coroutine uses the account current at call time.
        val accountId = getAccountId()

        viewModelScope.launch {
            mailListModuleAdapter.onOneInboxChange(accountId, active)
        }

        // Collapsing runs at once and does not wait for the adapter call.
        if (!active) {
            setCategoriesHeaderLayoutIsExpanded(false)
        }
    }

    fun refreshMailList() {
        // Reposts the current update so observers redraw. Nothing happens before the first update
        // exists.
        getMailsUpdateLiveData().value?.let { _mailsUpdateLiveData.postValue(it) }
    }

    fun selectCorrectFolderInDrawer(parentFragment: Fragment, isOneInboxActive: Boolean): Job =
        viewModelScope.launch(backgroundDispatcher) {
            mailListModuleAdapter.selectCorrectFolderInDrawer(parentFragment, getAccountId(), isOneInboxActive)
        }

    /**
     * A null pgpMail counts as not PGP.
     */
    fun shouldShowActivatePgpDialog(accountId: Long, pgpMail: Boolean?) =
        pgpMail == true && !mailListModuleAdapter.isPGPEnabled(accountId)
                && mailListModuleAdapter.isPGPPossible(accountId)

    // folder type 1: drafts
    fun shouldShowPgpOnDraftsNotSupported(pgpMail: Boolean?) = pgpMail == true && getFolderType() == 1

    fun preloadAds(accountId: Long) {
        programmaticInboxAdLoaderWrapper.preloadAds(accountId)
    }

    // account id -100 stands for the unified account
    suspend fun createAdConfiguration(folder: FolderRepresentation?, currentAccountId: Long) =
        MailListAdConfiguration(
            placementLocation =
                when {
                    -100L == currentAccountId -> AdPlacementLocation.MAILLIST_UNIFIED
                    // The unified account check comes first, so it wins even when a folder is
                    // given. A missing folder falls back to the inbox placement.
                    folder != null -> BaseFolderHelper.getAdPlacementForFolder(folder.type)
                    else -> AdPlacementLocation.MAILLIST_INBOX_FOLDER
                },
            hasInboxAds = when (folder) {
                // Without a folder the repository is not queried.
                null -> false
                else -> mailListRepo.hasInboxAdsInFolder(folder.id)
            }
        )

    /**
     * Smart inbox types never get ads. Types 3 and 5 get them only when areAdsAllowedInTrashOrSpam
     * is set.
     */
    fun areAdsAllowedForSelectedFolder(folderType: Int): Boolean =
        !FolderTypes.isSmartInboxFolderType(folderType) &&
                (areAdsAllowedInTrashOrSpam || (folderType != 3 && folderType != 5))

    fun isListContainsAds(list: List<MailListItem>) = list.any {
        // Placeholders count as ads too.
        it is MailListInboxAdItem || it is MailListGoogleInboxAdItem ||
                it is MailListGoogleInboxAdItemPlaceholder ||
                it is MailListCriteoInboxAdItem || it is MailListCriteoInboxAdItemPlaceholder
    }

    fun cancelActiveNotifications() {
        // Notifications whose tag contains either tag are kept.
        notificationCanceler.cancelAllNotificationExceptContainingTag(KEEP_NOTIFICATION_TAG,
            QUOTA_FULL_NOTIFICATION_TAG)
    }

    fun getFolderDisplayName(): String =
        getSelectedFolder()?.let { selectedFolder ->
            if (isSelectedAccountUnified() || selectedFolder.id <= -1L
                    || (isOneInboxFeatureActivatedForAccount() && selectedFolder.type == 12)
            ) {
                // Null falls through to the inbox string, as a missing selected folder does.
                null
            } else {
                if (selectedFolder.isVirtual) {
                    BaseFolderHelper.virtualFolderNameFor(
                        resources,
                        selectedFolder.type,
                        selectedFolder.name
                    )
                } else {
                    // Smart inbox folder types get a hashtag prefix.
                    mailListModuleAdapter.getWebDe3WayCheckedFolderName(
                        getAccountId(),
                        selectedFolder.type,
                        selectedFolder.name
                    )
                        .addHashtagIfSmartInboxType(selectedFolder.type)
                }
            }
        } ?: resources.getString(R.string.special_mailbox_name_inbox)

    fun trackOnResume(firstStart: Boolean) {
        viewModelScope.launch(backgroundDispatcher) {
            // asFlow emits the folder already set, or waits for the first one. A null folder ends
            // collection without tracking, and cancelling after the first non-null folder leaves
            // one tracking call per resume.
            _selectedFolderChangedLiveData.asFlow()
                .takeWhile { selectedFolder -> selectedFolder != null }
                .collect { selectedFolder ->
                    mailListModuleAdapter.trackMailListScreen(selectedFolder, getAccountId(), firstStart)
                    // track only once per resume
                    this.cancel()
                }
        }
    }

    fun saveLastSwipeTime() {
        // uptimeMillis is monotonic, so wall-clock changes cannot make the timeout pass early or
        // never.
        lastSwipeTime = SystemClock.uptimeMillis()
    }

    /**
     * @return true if more than one second has passed since the last swipe
     */
    fun isMailSelectionTimeOutPassed() =
        SystemClock.uptimeMillis() - lastSwipeTime > 1000L

    fun addToSelectedItems(mailId: Long) = selectedMailItems.add(mailId)

    fun isItemAlreadySelected(mailId: Long) = selectedMailItems.contains(mailId)

    fun removeFromSelectedItem(mailId: Long) = selectedMailItems.remove(mailId)

    fun removeUndoableSwipeConfirmDialogLiveDataOverlayItem() =
        _undoableSwipeConfirmDialogLiveDataOverlayItem.postValue(null)

    // folder types 5 and 3 always, 7 only while the list is empty or not loaded
    fun shouldExcludePClForFolder(): Boolean {
        val folderType = getFolderType()
        // A null update or null item list makes the check true, as an empty list does, so type 7
        // is excluded until items arrive.
        return (folderType == 5 || folderType == 3
                || (folderType == 7 && getMailsUpdateLiveData().value?.newListItems?.isEmpty() != false))
    }

    private fun isOneInboxSpotLightToggleShown() =
        mailListModuleAdapter.isOneInboxSpotLightToggleShown(getAccountId())

    private fun isOneInboxSpotLightExpandIconShown() =
        mailListModuleAdapter.isOneInboxSpotLightExpandIconShown(getAccountId())

    // folder type 0: inbox, 12: one inbox
    internal fun maybeShowSpotlightOnFolderChange(
        newFolder: FolderRepresentation?,
        oldFolder: FolderRepresentation?
    ) {
        // Type 12 counts only when the old folder was not type 0. Switching 0 to 12 shows no
        // spotlight, while 3 to 12 or null to 12 does.
        val isNewFolderInbox =
            newFolder != null && newFolder.type == 12 && !(oldFolder != null && oldFolder.type == 0)
        // Covers the first folder ever selected when it is type 0.
        val isFirstInboxFolder = oldFolder == null && newFolder != null && newFolder.type == 0

        if (isNewFolderInbox || isFirstInboxFolder) {
            shouldDisplaySpotLight()
        }
    }

    fun shouldDisplaySpotLight() {
        viewModelScope.launch {

            // Only the first emitted flag is read. A flow that ends without emitting yields null,
            // which counts as disabled.
            val flagOneInboxSpotLight = mailListModuleAdapter.isOneInboxSpotLightEnabledByCocos().firstOrNull()
            // nothing to show if the spotlight is disabled or a popup is showing
            if (flagOneInboxSpotLight == null || !flagOneInboxSpotLight) return@launch
            // viewModelScope runs on the main thread, so reading the popup state with value here
            // gets the latest value.
            if (_popupState.value == true) return@launch
            // The mode comes from the folder selected when this runs, not from the folders passed
            // to maybeShowSpotlightOnFolderChange. TOGGLE is checked before ICON, and NONE is
            // still posted as an event.
            _showSpotLightLiveData.postValue(Event(
                    if (getSelectedFolder()?.type == 0
                        && isOneInboxEnabledByPacsOrCocos() && !isOneInboxSpotLightToggleShown()
                    ) {
                        SpotLightMode.TOGGLE
                    } else if (getSelectedFolder()?.type == 12
                        && isOneInboxFeatureActivatedForAccount() && !isOneInboxSpotLightExpandIconShown()
                    ) {
                        SpotLightMode.ICON
                    } else {
                        SpotLightMode.NONE
                    }))
        }
    }

    companion object {
        private const val KEEP_NOTIFICATION_TAG = "outbox_sync"
        private const val QUOTA_FULL_NOTIFICATION_TAG = "mail_quota_full"
    }

}
