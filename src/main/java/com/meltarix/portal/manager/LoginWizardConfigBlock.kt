/*
 * Stores the four login wizard values of a ConfigDocument in SharedPreferences under fixed keys
 * and reads them back through getters. persist() either writes all four values or removes all
 * four, in one editor, so the keys change together in a single apply. The preferences are reached
 * through a Lazy, so they are only obtained on the first getter or persist call.
 */
package com.meltarix.portal.manager

import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.network.LoginWizardJson

import dagger.Lazy

import javax.inject.Inject

/**
 * Keeps the login wizard settings of the CoCoS config. Without a loginWizard block the stored
 * values are removed, so the reminder is off and the defaults apply.
 */
class LoginWizardConfigBlock @Inject constructor(
    private val preferences: Lazy<SharedPreferences>
) : ConfigBlock<ConfigDocument> {

    /**
     * False when nothing is stored, which is the case before the first persist and after a
     * document without a loginWizard block.
     */
    val isReminderEnabled: Boolean
        get() = preferences.get().getBoolean(KEY_REMINDER_ENABLED, false)

    /**
     * Falls back to LoginWizardJson.DEFAULT_WIZARD_SHOWN_TIMEOUT when the key is absent; the other
     * timeout and the show count fall back to their own defaults in the same way.
     */
    val wizardShownTimeout: Long
        get() = preferences.get().getLong(KEY_WIZARD_SHOWN_TIMEOUT, LoginWizardJson.DEFAULT_WIZARD_SHOWN_TIMEOUT)

    val reminderShownTimeout: Long
        get() = preferences.get().getLong(KEY_REMINDER_SHOWN_TIMEOUT, LoginWizardJson.DEFAULT_REMINDER_SHOWN_TIMEOUT)

    val wizardMaxShowCount: Int
        get() = preferences.get().getInt(KEY_WIZARD_MAX_SHOW_COUNT, LoginWizardJson.DEFAULT_WIZARD_MAX_SHOW_COUNT)

    override fun persist(configDocument: ConfigDocument) {
        val loginWizard = configDocument.loginWizard
        // One editor serves all four keys, so they are written or removed together by the single
        // apply at the end.
        val editor = preferences.get().edit()
        if (loginWizard == null) {
            editor.remove(KEY_REMINDER_ENABLED)
                .remove(KEY_WIZARD_SHOWN_TIMEOUT)
                .remove(KEY_REMINDER_SHOWN_TIMEOUT)
                .remove(KEY_WIZARD_MAX_SHOW_COUNT)
        } else {
            editor.putBoolean(KEY_REMINDER_ENABLED, loginWizard.reminderEnabled)
                .putLong(KEY_WIZARD_SHOWN_TIMEOUT, loginWizard.wizardShownTimeout)
                .putLong(KEY_REMINDER_SHOWN_TIMEOUT, loginWizard.reminderShownTimeout)
                .putInt(KEY_WIZARD_MAX_SHOW_COUNT, loginWizard.wizardMaxShowCount)
        }
        // apply() writes to disk in the background, but the in-memory values change at once, so
        // the getters see the new values as soon as persist returns.
        editor.apply()
    }

    private companion object {
        const val KEY_REMINDER_ENABLED = "login_wizard_reminder_enabled"
        const val KEY_WIZARD_SHOWN_TIMEOUT = "login_wizard_shown_timeout"
        const val KEY_REMINDER_SHOWN_TIMEOUT = "login_wizard_reminder_shown_timeout"
        const val KEY_WIZARD_MAX_SHOW_COUNT = "login_wizard_max_show_count"
    }
}
