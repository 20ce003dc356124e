/*
 * Passes a downloaded onboarding wizard document unchanged to the injected config block, which
 * stores it; the handler adds no checks or transformation of its own.
 */
package com.meltarix.portal

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument

import javax.inject.Inject

/**
 * Persists a downloaded onboarding wizard config document through its block.
 */
class CocosOnboardingWizardConfigHandler @Inject constructor(
    private val onboardingWizardConfigBlock: ConfigBlock<OnboardingWizardConfigDocument>
) {
    fun persistOnboardingWizardConfig(configDocument: OnboardingWizardConfigDocument) {
        onboardingWizardConfigBlock.persist(configDocument)
    }
}
