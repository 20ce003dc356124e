package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider
import javax.inject.Inject

/**
 * Decides from the remote config and the stored wizard state whether the mail list reminds of the
 * login wizard.
 */
class LoginWizardHelper @Inject constructor(
    context: Context,
    private val loginModuleAdapter: LoginModuleAdapter
) {

    private val timeProvider = TimeProvider()
    private val storage = LoginWizardStorage(context, timeProvider)

    fun updateReminderShownTime() = storage.updateReminderShownTime()

    /**
     * Only while reminders are on, the wizard was shown less than the maximum for the account and
     * the last reminder is older than the reminder timeout.
     */
    fun shouldShowLoginWizardReminder(accountUuid: String): Boolean {
        val config = loginModuleAdapter.loginWizardRemoteConfig
        return config.isReminderEnabled &&
            accountUuid.isNotEmpty() &&
            storage.getWizardShownCount(accountUuid) < config.wizardMaxShowCount &&
            timeProvider.currentTimeMillis - storage.reminderShownTime >= config.reminderShownTimeout
    }

    fun onWizardShown(accountUuid: String) = storage.incrementWizardShownCount(accountUuid)

    /** Where the wizard continues to: the mails of the account. */
    fun getHostActivityIntent(accountUuid: String): Intent = loginModuleAdapter.getHostActivityIntent(accountUuid)
}
