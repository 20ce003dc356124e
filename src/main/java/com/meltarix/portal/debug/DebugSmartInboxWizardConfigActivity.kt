/*
 * Debug screen that shows one value of the onboarding wizard config and a switch for its debug
 * force-show flag. The switch starts from the stored flag and writes each change straight back
 * through the wrapper.
 */
package com.meltarix.portal.debug

import android.os.Bundle
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Debug screen for the smart inbox (onboarding) wizard config: shows what the CoCoS config says
 * and can force the wizard to show on every app start.
 */
class DebugSmartInboxWizardConfigActivity : AppCompatActivity() {

    @Inject
    lateinit var onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit wrapper is set before anything in
        // creation reads it; reading it earlier would throw.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_smart_inbox_wizard_config)

        requireViewById<TextView>(R.id.debug_wizard_config_show_on_app_start).text =
            "Config shows the wizard on app start: ${onboardingWizardConfigSharedPrefWrapper.isConfigShowOnAppStartEnabled}"
        val forceSwitch = requireViewById<CompoundButton>(R.id.debug_wizard_force_show_on_app_start)
        forceSwitch.isChecked = onboardingWizardConfigSharedPrefWrapper.isDebugForceShowOnAppStartEnabled
        // The listener is attached after isChecked is set, so setting the initial state does not
        // write the flag back.
        forceSwitch.setOnCheckedChangeListener { _, isChecked ->
            onboardingWizardConfigSharedPrefWrapper.isDebugForceShowOnAppStartEnabled = isChecked
        }
    }
}
