package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.manager.LoginWizardConfigBlock
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModuleAdapter

/**
 * Debug drawer module that shows the login wizard settings of the CoCoS config.
 */
class LoginWizardModule(
    private val loginWizardConfigBlock: LoginWizardConfigBlock
) : DebugModuleAdapter() {

    private var configView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val root = inflater.inflate(R.layout.debug_module_login_wizard, parent, false)
        configView = root.findViewById(R.id.debug_login_wizard_config)
        showConfig()
        return root
    }

    // The config may have been downloaded since the view was made.
    override fun onOpened() {
        showConfig()
    }

    private fun showConfig() {
        configView?.text = with(loginWizardConfigBlock) {
            "Reminder enabled: $isReminderEnabled\n" +
                "Wizard shown timeout: $wizardShownTimeout\n" +
                "Reminder shown timeout: $reminderShownTimeout\n" +
                "Wizard max show count: $wizardMaxShowCount"
        }
    }
}
