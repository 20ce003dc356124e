package com.meltarix.portal.cocosconfig.onboardingconfig

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The onboarding wizard bundle of CoCoS: whether the wizard shows on app start.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnboardingWizardConfigDocument(
    @JsonProperty("showOnAppStart")
    val showOnAppStart: Boolean = false
)
