package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The "loginWizard" block of the config document, times in milliseconds. The defaults apply when
 * the document leaves a value out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LoginWizardJson(
    @JsonProperty("reminderEnabled") val reminderEnabled: Boolean = false,
    @JsonProperty("wizardShownTimeout") val wizardShownTimeout: Long = LoginWizardJson.DEFAULT_WIZARD_SHOWN_TIMEOUT,
    @JsonProperty("reminderShownTimeout") val reminderShownTimeout: Long = LoginWizardJson.DEFAULT_REMINDER_SHOWN_TIMEOUT,
    @JsonProperty("wizardMaxShowCount") val wizardMaxShowCount: Int = LoginWizardJson.DEFAULT_WIZARD_MAX_SHOW_COUNT
) {
    companion object {
        const val DEFAULT_WIZARD_SHOWN_TIMEOUT = 86_400_000L
        const val DEFAULT_REMINDER_SHOWN_TIMEOUT = 259_200_000L
        const val DEFAULT_WIZARD_MAX_SHOW_COUNT = 3
    }
}
