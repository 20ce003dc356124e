package com.meltarix.portal.cocosconfig.onboardingconfig

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The onboarding wizard bundle of CoCoS. Its block reads what it needs from the downloaded document.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class OnboardingWizardConfigDocument
