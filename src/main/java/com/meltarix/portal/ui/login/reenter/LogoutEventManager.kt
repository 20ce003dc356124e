package com.meltarix.portal.ui.login.reenter

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy

import javax.inject.Inject

import timber.log.Timber

/**
 * Handles a sign-in the server refused for good: the account is marked as failed, so no further
 * login is tried until the user enters the password again, and a notification leads there.
 */
class LogoutEventManager @Inject constructor(
    private val tracker: Tracker,
    private val preferences: Preferences,
    private val appMonProxy: MailAppMonProxy,
    private val enterPasswordNotificationManager: EnterPasswordNotificationManager
) {

    /**
     * The account is marked and reported once; each event shows the notification again (it is the way to the
     * password screen, also after it was dismissed or the screen was left).
     */
    fun onLogoutReceived(loginName: String, reason: Int) {
        val account = preferences.getAccountByName(loginName)
        if (account == null) {
            Timber.w("Logout received for an unknown account, reason %d", reason)
            return
        }
        if (account.isLastLoginFailed) {
            Timber.d("Logout received again for account %d, reason %d", account.id, reason)
        } else {
            account.setLastLoginFailed(true)
            account.save(preferences)
            appMonProxy.sendEvent(AppMonEvent.Monitoring(AppMonEvents.LOGOUT_RECEIVED, mapOf("reason" to reason.toString())))
        }
        enterPasswordNotificationManager.showNotification(account, reason)
    }
}
