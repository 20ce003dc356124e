/*
 * Resolves the account UUID to an account id, then reports and loads the permission screen state.
 * start tracks the shown event, then runs the blocking permission check on the IO dispatcher and
 * publishes the result on the main thread through the LiveData that the activity observes. close
 * tracks the close and recomputes the navigation drawer's categories for that account. Both return
 * quietly for a UUID that Preferences does not know.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The onboarding of one account: whether the permission screen is shown, and what closing does.
 */
class OnboardingViewModel(
    private val preferences: Preferences,
    private val onboardingTrackerHelper: OnboardingTrackerHelper,
    private val onboardingScreenRepository: OnboardingScreenRepository,
    private val navigationDrawerManager: NavigationDrawerManager
) : ViewModel() {

    /**
     * Has no initial value, so observers receive nothing until the permission check finishes.
     */
    private val mutablePermissionScreenNeeded = MutableLiveData<Boolean>()

    val isPermissionScreenNeeded: LiveData<Boolean> = mutablePermissionScreenNeeded

    fun start(accountUuid: String, startedFromTeaser: Boolean) {
        // An unknown UUID ends here, before tracking, so the LiveData stays empty and no
        // permission screen is ever added.
        val accountId = preferences.getAccount(accountUuid)?.id ?: return
        onboardingTrackerHelper.trackShown(accountId, startedFromTeaser)
        viewModelScope.launch {
            // withContext moves the blocking reload off the main thread; the assignment itself
            // runs back on viewModelScope's main dispatcher, as setValue requires. If the view
            // model is cleared first, the coroutine is cancelled and no value is set.
            mutablePermissionScreenNeeded.value = withContext(Dispatchers.IO) {
                onboardingScreenRepository.isPermissionScreenNeeded(accountUuid)
            }
        }
    }

    /**
     * The drawer's categories follow the permissions loaded meanwhile.
     */
    fun close(accountUuid: String) {
        // The account is looked up again instead of stored from start, so close still works when
        // start was skipped on recreation.
        val accountId = preferences.getAccount(accountUuid)?.id ?: return
        onboardingTrackerHelper.trackClosed(accountId)
        navigationDrawerManager.determineCategoriesMode(accountId, false)
    }
}
