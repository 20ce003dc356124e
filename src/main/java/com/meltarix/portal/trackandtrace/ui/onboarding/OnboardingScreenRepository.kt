package com.meltarix.portal.trackandtrace.ui.onboarding

/**
 * Which onboarding screens an account gets: the permission screen only while smart inbox is not
 * granted.
 */
class OnboardingScreenRepository(private val onboardingFlowRepository: OnboardingFlowRepository) {

    fun isPermissionScreenNeeded(accountUuid: String): Boolean {
        onboardingFlowRepository.reloadPermissionsBlocking(accountUuid)
        return onboardingFlowRepository.shouldShowOnboarding(accountUuid)
    }
}
