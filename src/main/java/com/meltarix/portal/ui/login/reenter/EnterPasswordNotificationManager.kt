/*
 * Posts and cancels the password notification, keyed by the tag enter_password together with the
 * account id. Because of that key, a newer notification for the same account replaces the older
 * one, and cancelNotification removes exactly that one. Tapping the notification starts the
 * re-enter password activity by class name, passing the account id and a from-notification flag.
 */
package com.meltarix.portal.ui.login.reenter

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.tracking.Tracker
import de.web.mobile.android.mail.R
import timber.log.Timber
import javax.inject.Inject

/**
 * The notification that asks for the password of an account whose sign-in was refused. One per
 * account: a second one for the same account replaces the first.
 */
class EnterPasswordNotificationManager @Inject constructor(
    private val context: Context,
    tracker: Tracker
) {

    fun showNotification(account: Account, reason: Int) {
        val notificationManager = NotificationManagerCompat.from(context)
        // This checks the whole app, not the account's channel; when notifications are off,
        // nothing is built or posted.
        if (!notificationManager.areNotificationsEnabled()) {
            Timber.d("Notifications are off, no password notification for reason %d", reason)
            return
        }
        // NEW_TASK allows the start from a non-activity context. Combined with CLEAR_TASK, it
        // drops whatever the target task held before.
        val intent = Intent().setClassName(context, ENTER_PASSWORD_ACTIVITY)
            .putExtra(EXTRA_ACCOUNT, account.id)
            .putExtra(EXTRA_FROM_NOTIFICATION, true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The account id is the request code, so each account gets its own pending intent, and
        // UPDATE_CURRENT puts the new extras into an existing one. toInt keeps only the low 32
        // bits, so ids 1 and 4294967297 give the same code.
        val pendingIntent = PendingIntent.getActivity(
            context,
            account.id.toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val text = context.getString(R.string.enter_password_notification_text, account.email)
        // The notification goes on the account's own channel; setOnlyAlertOnce keeps a repeat for
        // the same tag and id from alerting again while the first is still shown.
        val notification = NotificationCompat.Builder(context, account.notificationChannelId)
            .setSmallIcon(android.R.drawable.stat_sys_warning)
            .setContentTitle(context.getString(R.string.enter_password_notification_title))
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .build()
        // A SecurityException from notify is logged and swallowed, so the caller always returns
        // normally.
        try {
            notificationManager.notify(NOTIFICATION_TAG, account.id.toInt(), notification)
        } catch (e: SecurityException) {
            Timber.w(e, "Password notification not allowed")
        }
    }

    fun cancelNotification(account: Account) {
        // This uses the same tag and truncated id as showNotification; if nothing is shown for
        // that key, nothing happens.
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_TAG, account.id.toInt())
    }

    private companion object {
        const val NOTIFICATION_TAG = "enter_password"
        // Same extras as EnterPasswordActivity.createIntent.
        const val ENTER_PASSWORD_ACTIVITY = "com.meltarix.portal.ui.login.reenter.EnterPasswordActivity"
        const val EXTRA_ACCOUNT = "EXTRA.accountid"
        const val EXTRA_FROM_NOTIFICATION = "EXTRA.fromNotification"
    }
}
