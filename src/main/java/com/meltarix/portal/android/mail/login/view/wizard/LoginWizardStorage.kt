package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider

/**
 * Keeps when the mail list last reminded of the login wizard and how often the wizard was shown
 * per account.
 */
class LoginWizardStorage(context: Context, private val timeProvider: TimeProvider) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    val reminderShownTime: Long
        get() = preferences.getLong(KEY_REMINDER_SHOWN_TIME, 0L)

    fun updateReminderShownTime() {
        preferences.edit().putLong(KEY_REMINDER_SHOWN_TIME, timeProvider.currentTimeMillis).apply()
    }

    fun getWizardShownCount(accountUuid: String): Int = preferences.getInt(KEY_WIZARD_SHOWN_COUNT + accountUuid, 0)

    fun incrementWizardShownCount(accountUuid: String) {
        preferences.edit().putInt(KEY_WIZARD_SHOWN_COUNT + accountUuid, getWizardShownCount(accountUuid) + 1).apply()
    }

    /** Forgets the wizard state of a removed account. */
    fun clear(accountUuid: String) {
        preferences.edit().remove(KEY_WIZARD_SHOWN_COUNT + accountUuid).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "login_wizard"
        const val KEY_REMINDER_SHOWN_TIME = "reminder_shown_time"
        const val KEY_WIZARD_SHOWN_COUNT = "wizard_shown_count_"
    }
}
