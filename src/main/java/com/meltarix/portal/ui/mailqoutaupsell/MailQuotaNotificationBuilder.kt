/*
 * Builds and posts the one quota upsell notification, which opens the upselling screen for the
 * given account when tapped. A positive space-left value is formatted into the nearly-full title,
 * while zero selects the full title.
 */
package com.meltarix.portal.ui.mailqoutaupsell

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.account.Account
import com.meltarix.portal.ui.HostActivity
import dagger.Reusable
import de.web.mobile.android.mail.R

/**
 * Basically responsible for upselling message when mail storage is full.
 */
@Reusable
class MailQuotaNotificationBuilder(private val context: Context) {

    private val notificationManager = NotificationManagerCompat.from(context)

    @Suppress("MagicNumber")
    internal fun showMailStorageNearlyFull(
        account: Account,
        percentageOfSpaceLeft: Int
    ) {
        // Request code 0 with FLAG_UPDATE_CURRENT means an equal launch intent reuses the existing
        // PendingIntent and replaces its extras. FLAG_IMMUTABLE stops the receiver from altering
        // it.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            HostActivity.getUpsellingLaunchIntent(context, account.id),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationTitle = if (percentageOfSpaceLeft > 0) {
            context.resources.getString(
                R.string.quota_notification_upsell_title_nearly_full,
                "$percentageOfSpaceLeft%"
            )
        } else {
            context.resources.getString(R.string.quota_notification_upsell_title_full)
        }
        val notificationText = context.getText(R.string.quota_notification_upsell_message)
        // Posted on the account's own channel. Auto cancel removes it once tapped, and the big
        // text style shows the whole message when expanded.
        val notificationBuilder = NotificationCompat.Builder(
            context,
            account.notificationChannelId
        )
            .setSmallIcon(R.drawable.ic_notification_single)
            .setContentTitle(notificationTitle)
            .setContentText(notificationText)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))

        // A fixed tag and ID make each post replace the previous quota notification, for any
        // account, instead of stacking.
        notificationManager.notify(
            "mail_quota_full",
            NOTIFICATION_ID,
            notificationBuilder.build()
        )
    }

    companion object {
        private const val NOTIFICATION_ID = 6711
    }
}
