package com.meltarix.portal.mail.maillist.view

import android.view.Menu
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.model.Folder
import com.meltarix.portal.oneinbox.OneInboxToggleGreenDot
import com.meltarix.portal.repository.OneInboxHeaderStateRepository
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MailListFragmentViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val oneInboxHeaderStateRepository: OneInboxHeaderStateRepository,
    private val oneInboxToggleGreenDot: OneInboxToggleGreenDot,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val trackerHelper: Tracker
) : ViewModel() {

    /**
     * No replay, so a value emitted while nothing collects is lost.
     */
    private val _oneInboxSwitchFlow = MutableSharedFlow<Boolean>()

    /**
     * Marks One Inbox spotlight toggle as shown.
     */
    fun setOneInboxSpotLightToggleShown() {
        mailListModuleAdapter.setOneInboxSpotLightToggleShown(accountId)
    }

    /**
     * Marks One Inbox spotlight expand icon as shown.
     */
    fun setOneInboxSpotLightExpandIconShown() {
        mailListModuleAdapter.setOneInboxSpotLightExpandIconShown(accountId)
    }

    /**
     * Prepares the context menu according to given mailSelector
     */
    fun prepareMenu(mailSelector: MailSelectorInterface, menu: Menu) {
        mailListModuleAdapter.prepareMenu(mailSelector, accountId, folderType, menu)
    }

    suspend fun isTrashOrSpamFolder(): Boolean {
        return withContext(backgroundDispatcher) {
            mailListModuleAdapter.isSpamFolder(folder) ||
                mailListModuleAdapter.isTrashFolder(folder)
        }
    }

    /**
     * Sets the account and folder on the mailModuleTrackerInterface and tracks them
     */
    fun setAccountAndFolderAndTrack(accountId: Long, folder: Folder, usecase: String? = null)  = viewModelScope.launch(backgroundDispatcher) {
        // Read once so the null check and the call use the same tracker.
        val mmti = mailModuleTracker
        mmti?.setAccountAndFolderAndTrack(accountId, folder, usecase)
    }

    /**
     * Calls the onPullToRefresh of mailModuleTrackerInterface
     */
    suspend fun onPullToRefresh() = withContext(backgroundDispatcher) {
        // Yields null when no tracker is set, so callers get a nullable result.
        val mmti = mailModuleTracker ?: return@withContext null
        mmti.onPullToRefresh()
    }

    /**
     * No replay, so a late collector misses earlier header states.
     */
    val categoriesHeaderVisible = MutableSharedFlow<Boolean>()

    /**
     * Defines shall we display Header in MailListFragment
     */
    fun updateCategoriesHeader() {
        // Runs on the scope's default dispatcher, not backgroundDispatcher.
        viewModelScope.launch {
            val oneInboxActivatedForAccount = mailListModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId)
            // Negative folder ids never show the header. With One Inbox activated the header
            // belongs to folder type 12, otherwise to folder type 0.
            val shallShowCategoriesHeader = folder.folderId >= 0 &&
                mailListModuleAdapter.isOneInboxFeatureAvailableForBrand() &&
                mailListModuleAdapter.isOneInboxEnabledByPacsOrCocos(accountId) &&
                (
                    oneInboxActivatedForAccount && folderType == 12 ||
                        !oneInboxActivatedForAccount && folderType == 0
                    )
            val oneInboxHasBeenUsed = mailListModuleAdapter.hasUsedOneInbox(accountId)
            categoriesHeaderVisible.emit(shallShowCategoriesHeader)
            oneInboxToggleGreenDot.setState(
                shallShowCategoriesHeader,
                oneInboxActivatedForAccount,
                oneInboxHasBeenUsed,
                oneInboxHeaderStateRepository.getGreenDotLastShown()
            )
        }
    }

    /**
     * Synchronizes the mail settings of the account if necessary
     */
    fun synchronizeMailSettings(folderType: Int) {
        when {
            // Other folder types neither sync settings nor emit anything.
            FolderTypes.FOLDER_TYPES_WITH_ONE_INBOX_SWITCH.contains(folderType) -> {
                viewModelScope.launch(backgroundDispatcher) {
                    val oneInboxChosenInMailSettings = mailListModuleAdapter.isOneInboxChosen(accountId)
                    // The value read before syncing is passed as the "before" state, so the
                    // callback can tell whether the remote sync changed the One Inbox choice.
                    mailListModuleAdapter.synchronizeMailSettingsIfNecessary(accountId) {
                        handleSyncMailSettingsResult(
                            mailListModuleAdapter.isOneInboxChosen(accountId),
                            oneInboxChosenInMailSettings,
                            folderType
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles result of synchronizeMailSettings
     */
    internal fun handleSyncMailSettingsResult(
        oneInboxChosen: Boolean,
        oneInboxWasChosenBefore: Boolean,
        folderType: Int
    ) {
        when {
            // Checked again because this internal method can be called directly, not only from
            // synchronizeMailSettings.
            FolderTypes.FOLDER_TYPES_WITH_ONE_INBOX_SWITCH.contains(folderType) -> {
                viewModelScope.launch {
                    _oneInboxSwitchFlow.emit(oneInboxChosen)
                    // Expanding the header and tracking happen only on a real change; an unchanged
                    // result is still emitted on the switch flow above.
                    if (oneInboxChosen != oneInboxWasChosenBefore) {
                        if (oneInboxChosen) {
                            // Only a switch to One Inbox expands the header; switching off leaves
                            // the expanded state as it was.
                            setCategoriesHeaderLayoutIsExpanded(true)
                        }
                        trackerHelper.callTracker(
                            accountId,
                            if (oneInboxChosen) {
                                MailListTrackerSections.TOGGLE_ONEINBOX_ENABLED_FROM_REMOTE_EVENT
                            } else {
                                MailListTrackerSections.TOGGLE_ONEINBOX_DISABLED_FROM_REMOTE_EVENT
                            }
                        )
                    }
                }
            }
        }
    }

    companion object
}
