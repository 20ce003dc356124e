package com.meltarix.portal.android.mail.login.view.wizard

/**
 * The login wizard settings of the remote config: whether the mail list reminds of an unfinished
 * wizard, how long the wizard and the reminder wait before they are shown again (milliseconds),
 * and how often the wizard is shown at most.
 */
data class LoginWizardRemoteConfig(
    val isReminderEnabled: Boolean,
    val wizardShownTimeout: Long,
    val reminderShownTimeout: Long,
    val wizardMaxShowCount: Int
)
