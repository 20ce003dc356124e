package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import timber.log.Timber

/**
 * Whether an account still needs the smart inbox onboarding, from its smart inbox permission.
 */
class OnboardingFlowRepository(private val smartInboxPermissionStore: SmartInboxPermissionStore) {

    fun shouldShowOnboarding(accountUuid: String): Boolean =
        smartInboxPermissionStore.shouldShowSmartInboxOnBoardingWizard(accountUuid)

    /**
     * A failed request keeps the permissions last loaded.
     */
    fun reloadPermissionsBlocking(accountUuid: String) {
        try {
            smartInboxPermissionStore.reloadPermissionsBlocking(accountUuid)
        } catch (e: IllegalStateException) {
            Timber.w(e, "Smart inbox permissions not reloaded")
        }
    }
}
