/*
 * Backs the smart inbox header by publishing whether the account's smart-inbox permission allows
 * the label, answering folder-type and feature-toggle questions, and forwarding tracking calls to
 * MailModuleTracker. Reads of the permission store, preferences, feature manager and FolderHelper
 * run on the injected background dispatcher, and results come back to the caller's context. As a
 * result, the LiveData is written from viewModelScope's main-thread context. The newsletter label
 * and the mail-action tracking both resolve the folder type first through getFolderType.
 */
package com.meltarix.portal.smartinbox.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmartInboxHeaderViewModel(
    private val permissionStore: SmartInboxPermissionStore,
    private val preferences: Preferences,
    private val featureManager: FeatureManager,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val tracker: MailModuleTracker
) : ViewModel() {

    /**
     * Has no value until the first checkSIPermission finishes; each call launches its own read, so
     * the one that finishes last decides the value.
     */
    private val permissionsGiven = MutableLiveData<Boolean>()

    fun isSIPermissionsGivenLiveData(): LiveData<Boolean> = permissionsGiven

    /** Reads the stored smart-inbox permission of the account; without one the label stays usable. */
    fun checkSIPermission(accountId: Long) {
        viewModelScope.launch {
            val given = withContext(backgroundDispatcher) {
                // An unknown account ends the block early with true, and so does a missing
                // permission below; only a stored permission whose state is not VALID gives false.
                val uuid = preferences.getAccount(accountId)?.uuid ?: return@withContext true
                val permission = permissionStore.readPermission(uuid, PermissionType.SI_SMART_INBOX)
                permission == null || permission.state == PermissionStatus.VALID
            }
            // Runs after withContext has returned to viewModelScope's main dispatcher, which
            // setValue requires.
            permissionsGiven.value = given
        }
    }

    suspend fun getFolderType(folder: Folder): Int = withContext(backgroundDispatcher) {
        FolderHelper.getFolderType(folder)
    }

    /** "&uivariant=NLWV" when a newsletter category click opens the newsletter web view, else "". */
    suspend fun getTrackingLabelForNewsletterWebview(folder: Folder, accountId: Long): String {
        // Other folder types return at once, without asking the feature manager.
        if (getFolderType(folder) != NEWSLETTER_FOLDER_TYPE) return ""
        val webViewActive = withContext(backgroundDispatcher) {
            featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.NEWSLETTER_WEB_VIEW)
        }
        return if (webViewActive) "&uivariant=NLWV" else ""
    }

    suspend fun trackSingleMailAction(section: HostTrackerSection, folder: Folder, mailId: Long, accountId: Long, label: String) {
        // The folder type is resolved on the background dispatcher before the tracker call, which
        // then runs there too.
        val folderType = getFolderType(folder)
        withContext(backgroundDispatcher) {
            tracker.trackSingleMailAction(section, folderType, mailId, accountId, label)
        }
    }

    /** Lets the mail list tracking know the next folder change came from this label. */
    fun onSmartHeaderClicked(folderType: Int) {
        tracker.onSmartHeaderClicked(folderType)
    }

    private companion object {
        const val NEWSLETTER_FOLDER_TYPE = 10
    }
}
