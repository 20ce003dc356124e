package com.meltarix.portal.ui.smartinbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.repository.MailSettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * One account's smart inbox settings: whether the smart inbox permission is granted (as stored,
 * reloadable from the permission service) and the one inbox choice, which is also sent to the
 * mail server.
 */
class SmartInboxSettingsViewModel(
    private val accountUuid: String,
    private val preferences: Preferences,
    private val permissionStore: SmartInboxPermissionStore,
    private val featureManager: FeatureManager,
    private val navigationDrawerManager: NavigationDrawerManager,
    private val mailSettingsRepository: MailSettingsRepository
) : ViewModel() {

    private val _smartInboxPermitted = MutableLiveData<Boolean?>()

    /** Null while no permission is stored for the account. */
    val smartInboxPermitted: LiveData<Boolean?> = _smartInboxPermitted

    val isOneInboxAvailable: Boolean
        get() = featureManager.isFeatureEnabled(FeatureEnum.ONE_INBOX)

    val isOneInboxChosen: Boolean
        get() = preferences.getAccount(accountUuid)?.isOneInboxChosen ?: false

    init {
        viewModelScope.launch(Dispatchers.IO) { readPermission() }
    }

    fun reloadPermissions() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                permissionStore.reloadPermissionsBlocking(accountUuid)
            } catch (e: IllegalStateException) {
                // A failed request keeps the stored permissions, as the other callers do.
                Timber.w(e, "Smart inbox permissions not reloaded")
            }
            readPermission()
        }
    }

    fun setOneInboxChosen(chosen: Boolean) {
        val account = preferences.getAccount(accountUuid) ?: return
        account.isOneInboxChosen = chosen
        account.save(preferences)
        navigationDrawerManager.refreshSelectedAccount()
        viewModelScope.launch { mailSettingsRepository.setOneInboxActive(accountUuid, chosen) }
    }

    private fun readPermission() {
        val permission = permissionStore.readPermission(accountUuid, PermissionType.SI_SMART_INBOX)
        _smartInboxPermitted.postValue(permission?.let { it.state == PermissionStatus.VALID })
    }
}
