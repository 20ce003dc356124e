package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import javax.inject.Inject

/**
 * Remembers how often the login wizard was shown per account and when the mail list last
 * reminded of it, and decides from the remote config whether to remind again.
 */
class LoginWizardHelper @Inject constructor(
    context: Context,
    private val loginModuleAdapter: LoginModuleAdapter
) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun updateReminderShownTime() {
        preferences.edit().putLong(KEY_REMINDER_SHOWN_TIME, System.currentTimeMillis()).apply()
    }

    /**
     * Only while reminders are on, the wizard was shown less than the maximum for the account and
     * the last reminder is older than the reminder timeout.
     */
    fun shouldShowLoginWizardReminder(accountUuid: String): Boolean {
        val config = loginModuleAdapter.loginWizardRemoteConfig
        val lastReminder = preferences.getLong(KEY_REMINDER_SHOWN_TIME, 0L)
        return config.isReminderEnabled &&
            accountUuid.isNotEmpty() &&
            getWizardShownCount(accountUuid) < config.wizardMaxShowCount &&
            System.currentTimeMillis() - lastReminder >= config.reminderShownTimeout
    }

    fun onWizardShown(accountUuid: String) {
        preferences.edit().putInt(KEY_WIZARD_SHOWN_COUNT + accountUuid, getWizardShownCount(accountUuid) + 1).apply()
    }

    /** Where the wizard continues to: the mails of the account. */
    fun getHostActivityIntent(accountUuid: String): Intent = loginModuleAdapter.getHostActivityIntent(accountUuid)

    private fun getWizardShownCount(accountUuid: String) = preferences.getInt(KEY_WIZARD_SHOWN_COUNT + accountUuid, 0)

    private companion object {
        const val PREFERENCES_NAME = "login_wizard"
        const val KEY_REMINDER_SHOWN_TIME = "reminder_shown_time"
        const val KEY_WIZARD_SHOWN_COUNT = "wizard_shown_count_"
    }
}
