package com.meltarix.portal.notifications.message

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.IntentBuilder
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.notifications.BaseNotificationBuilder
import com.meltarix.portal.ui.maillist.MailComposeStarter
import de.web.mobile.android.mail.R
import timber.log.Timber

/**
 * Builds the notifications about an account's mails.
 */
class MessageNotificationBuilder(
    private val context: Context,
    @Suppress("unused") private val contactBadgeHelper: ContactBadgeHelper,
    @Suppress("unused") private val mailComposeStarter: MailComposeStarter,
    @Suppress("unused") private val trustedDialogRepo: TrustedDialogRepo,
    @Suppress("unused") private val baseNotificationBuilder: BaseNotificationBuilder,
    @Suppress("unused") private val featureManager: FeatureManager,
    @Suppress("unused") private val virtualFolderRepository: VirtualFolderRepository
) {

    /**
     * Tells that a push announced new mails while the device was offline (for example in doze);
     * they are loaded once it is online again. One per account, replaced by the next one.
     */
    fun showDozeNotification(context: Context, account: Account) {
        val notificationManager = NotificationManagerCompat.from(context)
        if (!notificationManager.areNotificationsEnabled()) {
            return
        }
        // A tap opens the account the push was for (its default folder), not the last used one. The widget's
        // intents are alike and use the widget ids as request codes: this one stays apart from them.
        val launchIntent = IntentBuilder.createIntentOpenFromIntentOrWidget(context, account.id, Folder.InvalidFolder.folderId, true, false)
        val pendingIntent = PendingIntent.getActivity(
            context, (DOZE_NOTIFICATION_TAG + account.uuid).hashCode(), launchIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, account.notificationChannelId)
            .setSmallIcon(android.R.drawable.stat_notify_sync_noanim)
            .setContentTitle(account.email)
            .setContentText(context.getString(R.string.doze_notification_text))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        try {
            notificationManager.notify(DOZE_NOTIFICATION_TAG, account.id.toInt(), notification)
        } catch (e: SecurityException) {
            Timber.w(e, "Doze notification not allowed")
        }
    }

    private companion object {
        const val DOZE_NOTIFICATION_TAG = "doze"
    }
}
