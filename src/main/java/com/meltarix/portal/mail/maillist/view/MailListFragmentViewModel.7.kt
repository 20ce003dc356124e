package com.meltarix.portal.mail.maillist.view

import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.model.Folder
import com.meltarix.portal.oneinbox.OneInboxTrackerSections
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.maillist.oneinbox.MailListFolderItem
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.util.MailListTimeProvider
import com.meltarix.portal.android.lib.util.Optional
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class MailListFragmentViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    internal val mailListRepo: MailListRepository,
    internal val mailListModuleAdapter: MailListModuleAdapter,
    internal val trackerHelper: Tracker,
    private val savedStateHandle: SavedStateHandle,
    private val timeProvider: MailListTimeProvider
) : ViewModel() {

    private var deviceRotation: Int = 0
    private var isPclFolderChanged: Boolean = false

    private val _swipeToUpsellEntryPointReadyLiveData = MutableLiveData<Boolean>()

    private val _pclActionDelegateLiveData = SingleLiveData<PCLMessage>()
    val pclActionDelegateLiveData
        get() = _pclActionDelegateLiveData

    /**
     * Backed by the SavedStateHandle, so the filter popup's visibility survives process recreation
     * as well as configuration changes.
     */
    private val _popupState: MutableLiveData<Boolean> = savedStateHandle.getLiveData(MAIL_LIST_POPUP_STATE)
    val popupState: LiveData<Boolean> get() = _popupState

    private val _pclMessage = MutableLiveData<PCLMessage?>()
    val pclMessage: LiveData<PCLMessage?> = _pclMessage

    private val filters: MailListFilters

    // Set when the device is started again with an unchanged rotation, so the PCL display counter is increased
    private var shouldIncreaseCountIfPclPresent: Boolean = false

    fun trackFolderManagementClick(): Job = viewModelScope.launch(backgroundDispatcher) {
        trackerHelper.callTracker(
            accountId,
            MailListTrackerSections.MAILLIST_FOLDER_MANAGEMENT_CLICK
        )
    }

    fun trackDeleteBySwipe(mailId: Long): Job = viewModelScope.launch(backgroundDispatcher) {
        // Tracking happens only when the tracker implements MailModuleTrackerInterface. With any
        // other tracker this call does nothing.
        if (trackerHelper is MailModuleTrackerInterface) {
            trackerHelper.trackMailAction(
                MailListTrackerSections.MAILLIST_DELETE_BY_SWIPE,
                folderType,
                setOf(mailId),
                accountId
            )
        }
    }

    fun initSwipeToUpsellEntryPoint(accountId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            try {
                if (mailListModuleAdapter.isIAPUpsellFeatureActivatedForAccount(accountId) &&
                    mailListModuleAdapter.isSwipe2UpsellFeatureActivatedForAccount(accountId)
                ) {
                    // This runs on the background dispatcher, so postValue is required instead of
                    // setting the value directly.
                    _swipeToUpsellEntryPointReadyLiveData.postValue(
                        mailListModuleAdapter.isEntryPointAvailableBlocking(
                            mailListModuleAdapter.isGMXCom(
                                accountId
                            )
                        )
                    )
                } else {
                    _swipeToUpsellEntryPointReadyLiveData.postValue(false)
                }
            } catch (exc: Exception) {
                mailListModuleAdapter.submitHandledCrash(exc, "Validating swipe2upsell entry point failed")
            }
        }
    }

    fun trackVisibleTrustedMail(trustedMailData: TrackingData.TrustedMailData) {
        if (trackerHelper is MailModuleTrackerInterface) {
            trackerHelper.trackingTrustedMail(
                trustedMailData.trustedLogoId,
                trustedMailData.trustedCheckId,
                MailListTrackerSections.MAILLIST_TRUSTED,
                folderType,
                accountId
            )
        }
    }

    fun trackVisiblePGAMail(pgaMailData: TrackingData.PGAMailData) {
        if (trackerHelper is MailModuleTrackerInterface) {
            trackerHelper.trackingPGAMail(pgaMailData, MailListTrackerSections.PGA_MAILLIST)
        }
    }

    fun isOneInboxFeatureActivatedForAccount(): Boolean {
        return mailListModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId)
    }

    internal suspend fun isSmartFolderFeatureActivatedForAccount(): Boolean {
        return mailListModuleAdapter.isSmartFolderFeatureActivatedForAccount(accountId)
    }

    fun isNewsletterWebviewFeatureActivatedForAccount(): Boolean {
        return mailListModuleAdapter.isNewsletterWebviewFeatureActivatedForAccount(accountId)
    }

    fun mailListFolderItemClicked(hostActivity: HostActivityApi, item: MailListFolderItem) {
        mailListModuleAdapter.trackMailListSmartCategory(
            OneInboxTrackerSections.MAIL_LIST_SMART_CATEGORY_CLICK,
            accountId,
            item.folderType,
            item.newMailsSenders.size
        )
        mailListModuleAdapter.onFolderSelected(
            hostActivity,
            accountId,
            Folder.withFolderId(item.folderId, item.isVirtual),
            item.folderType
        )
        mailListModuleAdapter.setComingFrom(hostActivity, FolderTypes.isSmartInboxFolderType(item.folderType))
    }

    /**
     * Called from refreshPCl on the background dispatcher, which is why every update here uses
     * postValue.
     */
    fun updatePclState(folderType: Int, accountId: Long) {
        val pclMessageOrNull = getPclMessageOrNull(folderType, accountId)
        // A loaded message is shown if nothing is shown yet or it has the same id as the shown
        // one. It is also shown when the display counter should be incremented, even if it
        // replaces a different message.
        if (shouldAcceptDBPclMessage(pclMessageOrNull) || isValidStateForDisplayCounterIncrement(pclMessageOrNull)) {
            _pclMessage.postValue(pclMessageOrNull)
            if (isValidStateForDisplayCounterIncrement(pclMessageOrNull)) {
                _pclActionDelegateLiveData.postValue(pclMessageOrNull)
                // This changes the loaded message object in place, after it has been posted to
                // both LiveData.
                pclMessageOrNull?.let { it.displayCounter = it.displayCounter + 1 }
            }
        } else if (!BaseFolderHelper.isPclAllowedInFolder(folderType) && pclMessageOrNull == null) {
            _pclMessage.postValue(null)
        }
        // Both flags are reset after every update, so one folder change or one restart raises the
        // counter at most once.
        isPclFolderChanged = false
        shouldIncreaseCountIfPclPresent = false
    }

    private fun getPclMessageOrNull(folderType: Int, accountId: Long): PCLMessage? {
        if (BaseFolderHelper.isPclAllowedInFolder(folderType)) {
            val optional: Optional<PCLMessage> = mailListModuleAdapter.loadMailListPclFromLocalDatabase(accountId)
            if (optional.isPresent) {
                return optional.value
            }
        }
        return null
    }

    fun shouldAcceptDBPclMessage(newPclMessage: PCLMessage?): Boolean {
        val value = pclMessage.value
        // && binds tighter than ||. A null value, or a different id while a message is shown, is
        // rejected unless the counter rule below applies.
        return value == null || newPclMessage != null && value.id == newPclMessage.id
    }

    fun isValidStateForDisplayCounterIncrement(currentMessage: PCLMessage?): Boolean {
        if (currentMessage == null) {
            return false
        }
        // A counter of 0 means the message has never been counted. It is accepted on first load
        // even without a folder change or restart.
        return isPclFolderChanged || currentMessage.displayCounter == 0 || shouldIncreaseCountIfPclPresent
    }

    fun handleStartAfterRotation(rotation: Int?) {
        // A null rotation leaves both the stored rotation and the flag unchanged.
        if (rotation == null) {
            return
        }
        // The same rotation as the last start means a restart without rotation, so the next update
        // counts the PCL again. A new rotation only records the value. Because the field starts at
        // 0, a first start reporting rotation 0 also counts.
        if (deviceRotation == rotation) {
            shouldIncreaseCountIfPclPresent = true
        } else {
            deviceRotation = rotation
        }
    }

    fun onPCLClosed() {
        _pclMessage.postValue(null)
    }

    fun refreshPCl(folderType: Int, accountId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            updatePclState(folderType, accountId)
            Timber.d("isValidStateForDisplayCounterIncrement: call refreshPCl")
        }
    }

    private fun isOneInboxEnabledByPacsOrCocos(): Boolean {
        return mailListModuleAdapter.isOneInboxEnabledByPacsOrCocos(accountId)
    }

    fun isNewsletterWebviewPacsConfigured(): Boolean {
        return mailListModuleAdapter.isNewsletterWebviewPacsConfigured(accountId)
    }

    fun changeFilter(filter: MailFilter, isActive: Boolean) {
        if (isActive) {
            filters.addFor(folder, filter)
        } else {
            filters.removeFor(folder, filter)
        }
        // Filters must be updated before the flows are rebuilt, because the rebuilt flows use
        // them. Saving comes last so the stored state matches what is active.
        setupFlows(accountId, folder)
        setAccountAndFolderAndTrack(accountId, folder)
        saveFilters()
    }

    private fun saveFilters() {
        // The current filter state is written to the saved state under this key.
        savedStateHandle["MailListFragmentViewModel.Filters"] = filters.state
    }

    suspend fun getFolder(folderType: Int): FolderEntity {
        return withContext(backgroundDispatcher) {
            mailListRepo.getFolder(accountId, folderType)
        }
    }

    suspend fun getVirtualFolder(folderType: Int): VirtualFolderEntity {
        return mailListRepo.getVirtualFolder(accountId, folderType)
    }

    fun onActionItemClicked(
        actionHandler: MailListMenuActionHandler,
        mailSelector: MailSelectorInterface,
        accountId: Long,
        folder: Folder,
        folderType: Int,
        item: MenuItem
    ): Boolean {
        return mailListModuleAdapter.onActionItemClicked(actionHandler, mailSelector, accountId, folder, folderType, item)
    }

    fun moveMessages(selectedIds: Set<Long>, targetFolderId: Long) {
        mailListModuleAdapter.moveMessages(selectedIds, targetFolderId)
    }

    fun setFilterMenuStatus(visible: Boolean) {
        _popupState.value = visible
    }
}
