/*
 * Posts and clears the per-account new-mail notification. showNotificationAboutNewMailsIfEnabled
 * selects the mails through newMails and builds on the builder from BaseNotificationBuilder. It
 * posts under the account's uuid as tag and only then advances and saves lastNotifiedInternalDate.
 * isNotificationUpdateNecessary runs the same selection without posting, and cancelNotification
 * removes what was posted under the same tag and id.
 */
package com.meltarix.portal.notifications.message

import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.orm.NotificationMail
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.IntentBuilder
import com.meltarix.portal.model.Folder
import com.meltarix.portal.notifications.BaseNotificationBuilder
import com.meltarix.portal.notifications.launcher.LauncherBadge
import com.meltarix.portal.service.MessageNotificationIntentHandlingService
import com.meltarix.portal.ui.maildetails.MailViewActivity
import com.meltarix.portal.util.OpenedFrom

import de.web.mobile.android.mail.R

import javax.inject.Inject

import timber.log.Timber

/**
 * Shows the new-mail notification of an account after a sync: unread mails of synced folders
 * dated after the last notified mail. One mail shows its sender and subject, several their count
 * and one line per mail; both offer to mark the mails read or delete them. The newest date shown
 * is kept on the account, so a mail is announced once.
 */
class MessageNotificationManager @Inject constructor(
    private val mailProviderClient: MailProviderClient,
    private val mailRepository: MailRepository,
    private val preferences: Preferences,
    private val launcherBadge: LauncherBadge,
    private val baseNotificationBuilder: BaseNotificationBuilder,
    private val context: Context,
    private val messageNotificationBuilder: MessageNotificationBuilder
) {

    fun isNotificationUpdateNecessary(account: Account): Boolean =
        account.shouldShowNotifications() && newMails(account).isNotEmpty()

    /**
     * Serializes reading the last notified date, posting and saving, so two calls on this instance
     * do not interleave between the read and the save.
     */
    @Synchronized
    fun showNotificationAboutNewMailsIfEnabled(account: Account) {
        if (!account.shouldShowNotifications()) {
            return
        }
        // Mails are sorted newest first, and a mail with no date sorts as 0, that is last, so
        // first() is the newest dated mail whenever one exists.
        val mails = newMails(account).sortedByDescending { it.date ?: 0L }
        if (mails.isEmpty()) {
            return
        }
        val builder = baseNotificationBuilder.createBuilder(context, account)
            .setContentIntent(if (mails.size == 1) openMailIntent(account, mails.first()) else openIntent(account, mails.first().folderId))
            .setSubText(account.email)
            .setWhen(mails.first().date ?: System.currentTimeMillis())
        if (mails.size == 1) {
            val mail = mails.first()
            builder.setContentTitle(mail.sender)
                .setContentText(subject(mail))
                .setStyle(NotificationCompat.BigTextStyle().bigText(mail.preview ?: subject(mail)))
        } else {
            val title = context.resources.getQuantityString(R.plurals.notification_new_mails_title, mails.size, mails.size)
            val inboxStyle = NotificationCompat.InboxStyle().setBigContentTitle(title)
            // With 7 mails the expanded view lists the newest 5, while the title counts 7 and the
            // collapsed text names all 7 senders.
            mails.take(MAX_LINES).forEach { inboxStyle.addLine("${it.sender}: ${subject(it)}") }
            builder.setContentTitle(title)
                .setContentText(mails.joinToString(", ") { it.sender })
                .setStyle(inboxStyle)
        }
        // Both actions get the ids of all mails, including those beyond the five listed lines.
        val mailIds = mails.map { it.id }.toLongArray()
        // Each action's request code mixes uuid and action, so mark-as-read and delete of one
        // account stay separate PendingIntents. FLAG_UPDATE_CURRENT puts the latest id list into
        // them.
        builder.addAction(0, context.getString(R.string.notification_action_mark_as_read),
            actionIntent(MessageNotificationIntentHandlingService.ACTION_MARK_AS_READ, account, mailIds))
        builder.addAction(0, context.getString(R.string.notification_action_delete),
            actionIntent(MessageNotificationIntentHandlingService.ACTION_DELETE, account, mailIds))
        launcherBadge.applyCount(builder, mails.size)
        try {
            // The uuid tag with the fixed id gives one notification per account: posting again
            // replaces it, and cancelNotification removes it with the same pair.
            NotificationManagerCompat.from(context).notify(account.uuid, NOTIFICATION_ID, builder.build())
        } catch (e: SecurityException) {
            // The notification permission was not granted.
            Timber.w(e, "New mail notification not shown")
            // Returning before the date update keeps these mails new, so they are offered again
            // once notifications are allowed.
            return
        }
        // Example: a previous value of 1000 and mail dates of 1500 and 1200 give 1500. If every
        // date is null, the previous value stays.
        account.lastNotifiedInternalDate = mails.mapNotNull { it.date }.maxOrNull() ?: account.lastNotifiedInternalDate
        account.save(preferences)
    }

    fun cancelNotification(account: Account) {
        NotificationManagerCompat.from(context).cancel(account.uuid, NOTIFICATION_ID)
    }

    /**
     * With lastNotified 0 every returned mail counts, dated or not. Otherwise only strictly
     * greater dates count: with 1000, a mail at 1000 is dropped, one at 1001 is kept, and an
     * undated one is dropped.
     */
    private fun newMails(account: Account): List<NotificationMail> {
        val lastNotified = account.lastNotifiedInternalDate
        // The query includes mails dated exactly lastNotified; those were announced already.
        return mailRepository.getNewMailsInSyncedFolder(account.id, lastNotified)
            .filter { lastNotified == 0L || (it.date ?: 0L) > lastNotified }
    }

    /** With several new mails a tap opens the account's mail list at the newest mail's folder; the request code keeps each account's extras apart. */
    private fun openIntent(account: Account, folderId: Long): PendingIntent =
        PendingIntent.getActivity(
            context,
            account.uuid.hashCode(),
            IntentBuilder.createIntentOpenFromIntentOrWidget(context, account.id, folderId, true, false),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    /** With one new mail a tap opens that mail; back leads to its folder's list. */
    private fun openMailIntent(account: Account, mail: NotificationMail): PendingIntent =
        PendingIntent.getActivity(
            context,
            account.uuid.hashCode(),
            MailViewActivity.createIntent(context, account.id, mail.id, Folder.withFolderId(mail.folderId, false),
                null, null, null, OpenedFrom.NOTIFICATION_OR_WIDGET),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    private fun actionIntent(action: String, account: Account, mailIds: LongArray): PendingIntent =
        PendingIntent.getService(
            context,
            (account.uuid + action).hashCode(),
            MessageNotificationIntentHandlingService.createIntent(context, action, account.id, mailIds),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    /**
     * A null or blank subject becomes the placeholder string wherever a subject is shown.
     */
    private fun subject(mail: NotificationMail): String =
        mail.subject?.takeIf { it.isNotBlank() } ?: context.getString(R.string.notification_no_subject)

    private companion object {
        // The same id is used for all accounts; the uuid tag keeps their notifications apart.
        const val NOTIFICATION_ID = 1
        const val MAX_LINES = 5
    }
}
