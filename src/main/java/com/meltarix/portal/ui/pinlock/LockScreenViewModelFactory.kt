/*
 * Builds LockScreenViewModel with its injected dependencies and passes Dispatchers.IO as the
 * context the account removal runs in.
 */
package com.meltarix.portal.ui.pinlock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.trackingcrashes.CrashManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class LockScreenViewModelFactory @Inject constructor(
    private val accountRemover: AccountRemover,
    private val preferences: Preferences,
    private val pinLockManager: PinLockManager,
    private val crashManager: CrashManager
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the result is cast unchecked, so this factory serves requests
        // for LockScreenViewModel only.
        return LockScreenViewModel(accountRemover, preferences, pinLockManager, crashManager, Dispatchers.IO) as T
    }
}
