package com.meltarix.portal.manager

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads the onboarding wizard settings of the CoCoS config; the debug drawer can force the wizard
 * to show on app start.
 */
class OnboardingWizardConfigSharedPrefWrapper(
    private val preferences: SharedPreferences,
    context: Context
) {

    private val debugPreferences = context.getSharedPreferences(DEBUG_PREFERENCES, Context.MODE_PRIVATE)

    val isShowOnAppStartEnabled: Boolean
        get() = debugPreferences.getBoolean(KEY_DEBUG_FORCE_SHOW_ON_APP_START, false) ||
            preferences.getBoolean(KEY_SHOW_ON_APP_START, false)

    /** The debug drawer's switch: shows the wizard on app start whatever the config says. */
    var isDebugForceShowOnAppStartEnabled: Boolean
        get() = debugPreferences.getBoolean(KEY_DEBUG_FORCE_SHOW_ON_APP_START, false)
        set(value) = debugPreferences.edit().putBoolean(KEY_DEBUG_FORCE_SHOW_ON_APP_START, value).apply()

    /** What the CoCoS config says, without the debug switch. */
    val isConfigShowOnAppStartEnabled: Boolean
        get() = preferences.getBoolean(KEY_SHOW_ON_APP_START, false)

    fun setShowOnAppStart(showOnAppStart: Boolean) {
        preferences.edit().putBoolean(KEY_SHOW_ON_APP_START, showOnAppStart).apply()
    }

    private companion object {
        const val KEY_SHOW_ON_APP_START = "onboarding_wizard_show_on_app_start"

        const val DEBUG_PREFERENCES = "debug.onboarding"
        const val KEY_DEBUG_FORCE_SHOW_ON_APP_START = "onboarding_wizard_force_show_on_app_start"
    }
}
