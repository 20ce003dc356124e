/*
 * Holds the data for the settings overview: the account list, read fresh from preferences on each
 * access, a flag set by the update-availability callbacks, and a refresh of each account's quota.
 * It registers itself as the update listener when built and unregisters when cleared.
 */
package com.meltarix.portal.ui.settings.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import com.meltarix.portal.helper.ConnectivityManagerWrapper
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.helper.update.UpdateAvailabilityListener
import com.meltarix.portal.helper.update.UpdateStatus
import com.meltarix.portal.trackingcrashes.CrashManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The settings overview: the accounts, their mail quota (refreshed when the screen opens and the
 * device is online) and whether an app update is waiting.
 */
class SettingsViewModel(
    private val preferences: Preferences,
    private val mailQuotaRepo: MailQuotaRepo,
    private val inAppUpdateHelper: InAppUpdateHelper,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val crashManager: CrashManager
) : ViewModel(), UpdateAvailabilityListener {

    /**
     * Starts false, so the update entry stays hidden until a callback says otherwise. The
     * callbacks use postValue because it can be called from any thread.
     */
    private val _updateAvailable = MutableLiveData(false)
    val updateAvailable: LiveData<Boolean> = _updateAvailable

    val accounts: List<Account>
        get() = preferences.availableAccounts

    init {
        // The listener is set before the check is launched, so the check's result can reach it.
        inAppUpdateHelper.setAvailabilityListener(this)
        viewModelScope.launch { inAppUpdateHelper.checkFlexibleUpdateAvailability() }
    }

    fun refreshQuotas() {
        if (!connectivityManagerWrapper.isConnectedToInternet) {
            return
        }
        // The list is read once here, so an account added while the refresh runs is not refreshed.
        val accounts = accounts
        viewModelScope.launch(Dispatchers.IO) {
            accounts.forEach { account ->
                try {
                    mailQuotaRepo.refresh(account)
                } catch (e: RuntimeException) {
                    crashManager.submitHandledCrash(e, "quota refresh failed")
                }
            }
        }
    }

    override fun onFlexibleUpdateAvailable(staleness: UpdateAvailabilityListener.Staleness) {
        _updateAvailable.postValue(true)
    }

    override fun onFlexibleUpdateInComplete(updateStatus: UpdateStatus) {
        _updateAvailable.postValue(true)
    }

    override fun onFlexibleUpdateNotAvailable() {
        _updateAvailable.postValue(false)
    }

    override fun onCleared() {
        inAppUpdateHelper.unregister()
    }
}
