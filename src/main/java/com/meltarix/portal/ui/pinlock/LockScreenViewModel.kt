/*
 * Turns each PIN entry into an unlocked or a wrongPin event through PinLockManager.unlock. The
 * forgot-PIN path runs on the background dispatcher: it removes the accounts and disables locking,
 * then posts the end of progress and the unlocked event.
 */
package com.meltarix.portal.ui.pinlock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Type
import com.meltarix.portal.util.viewmodel.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * Checks the PIN of the lock screen. A forgotten PIN can only be got past by removing every
 * account, after which the lock is dropped.
 */
class LockScreenViewModel(
    private val accountRemover: AccountRemover,
    private val preferences: Preferences,
    private val pinLockManager: PinLockManager,
    private val crashManager: CrashManager,
    private val backgroundDispatcher: CoroutineContext
) : ViewModel() {

    val unlocked = MutableLiveData<Event<Any>>()
    val wrongPin = MutableLiveData<Event<Any>>()
    val removeAccountsProgress = MutableLiveData<Boolean>()

    fun onPinEntered(pin: String) {
        // On a match, unlock also clears the locked flag. Both branches use setValue, so this must
        // run on the main thread, as a button click does.
        if (pinLockManager.unlock(pin)) {
            unlocked.value = Event(Any())
        } else {
            wrongPin.value = Event(Any())
        }
    }

    fun removeAllAccounts() {
        removeAccountsProgress.value = true
        viewModelScope.launch(backgroundDispatcher) {
            crashManager.addBreadcrumb(GenericBreadcrumb(message = "PIN forgotten: remove all accounts", type = Type.USER))
            // With no accounts the loop does nothing and locking is still disabled. The activity
            // then finds the list empty and opens HostActivity.
            preferences.accounts.forEach { accountRemover.removeAccount(it.uuid) }
            pinLockManager.disableLocking()
            // postValue is needed because this runs on the background dispatcher. The unlocked
            // event is posted only after every removeAccount call and disableLocking have
            // returned.
            removeAccountsProgress.postValue(false)
            unlocked.postValue(Event(Any()))
        }
    }
}
