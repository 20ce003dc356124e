/*
 * Takes an OnboardingWizardConfigDocument and passes its showOnAppStart flag to the
 * shared-preferences wrapper, which is the block's only stored value. The debug override in that
 * wrapper is left untouched.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument

import javax.inject.Inject

/**
 * Keeps the settings of the CoCoS onboarding wizard bundle.
 */
class OnBoardingWizardConfigBlock @Inject constructor(
    private val onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper
) : ConfigBlock<OnboardingWizardConfigDocument> {

    override fun persist(configDocument: OnboardingWizardConfigDocument) {
        onboardingWizardConfigSharedPrefWrapper.setShowOnAppStart(configDocument.showOnAppStart)
    }
}
