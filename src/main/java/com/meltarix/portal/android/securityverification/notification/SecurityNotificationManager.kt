/*
 * Turns suspicious-login push payloads into per-account notifications that open
 * SecurityVerificationActivity, and manages the per-account channels and their cancellation. A
 * push is parsed, checked against the app-wide and per-channel notification settings, posted under
 * an account-specific tag, and then reported to the tracker. The channel id and tag both derive
 * from the account UUID, so createSecurityNotificationChannel must have run for an account before
 * its pushes can show.
 */
package com.meltarix.portal.android.securityverification.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.tracking.TrackerSections
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity
import timber.log.Timber

class SecurityNotificationManager(
    private val context: Context,
    private val moduleAdapter: SecurityVerificationModuleAdapter,
    private val tracker: Tracker
) {

    companion object {

        /**
         * Payload keys read by parsePushMessage; clientId carries the account UUID.
         */
        private const val EXTRA_CONFIRMATION_ID = "confirmationId"
        private const val EXTRA_CLIENT_ID = "clientId"

        private const val SECURITY_NOTIFICATION_CHANNEL_ID_PREFIX = "security_notification_channel"

        private const val NOTIFICATION_SECURITY = "security"
    }

    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun getChannelIdForAccount(accountUuid: String): String {
        // For account u1 this yields security_notification_channel-C-u1; the same id is used for
        // creating, looking up and posting to the channel.
        return "$SECURITY_NOTIFICATION_CHANNEL_ID_PREFIX-C-$accountUuid"
    }

    private fun getNotificationTagForAccount(accountUuid: String): String {
        // For account u1 this gives the tag security-u1, which is the key
        // cancelNotificationsForAccount matches.
        return "$NOTIFICATION_SECURITY-$accountUuid"
    }

    fun handleSecurityVerificationPush(pushData: Map<String, String>) {
        val optionalPair = parsePushMessage(pushData)
        if (optionalPair != null) {
            val (accountUuid, confirmationId) = optionalPair
            val channelId = getChannelIdForAccount(accountUuid)

            // The push is dropped without notice when the app's notifications are blocked or the
            // account channel is missing or muted, and no tracking call happens then.
            if (!notificationManager.areNotificationsEnabled() || !isNotificationChannelEnabled(channelId)) {

                // nothing to handle here

            } else {
                val builder = NotificationCompat.Builder(context, channelId)
                builder.apply {
                    setContentTitle(context.getString(R.string.security_notification_title))
                    setSubText(context.getString(R.string.security_notification_subText))
                    setContentText(context.getString(R.string.security_notification_text))
                    setSmallIcon(moduleAdapter.getNotificationIconDrawableId())
                    setContentIntent(createIntentForLaunchingLoginConfirmationScreen(accountUuid, confirmationId))
                }

                val tag = getNotificationTagForAccount(accountUuid)
                // Uptime milliseconds truncated to Int give each push its own id under the shared
                // tag, so a new notification is added beside earlier ones rather than replacing
                // them.
                val uniqueId = SystemClock.uptimeMillis().toInt()

                notificationManager.notify(tag, uniqueId, builder.build())
                tracker.callTracker(moduleAdapter.getAccountId(accountUuid), TrackerSections.NOTIFICATION_SHOW)
            }
        }
    }

    /**
     * A channel that createSecurityNotificationChannel never created counts as disabled.
     */
    private fun isNotificationChannelEnabled(channelId: String): Boolean {
        val channel: NotificationChannel? = notificationManager.getNotificationChannel(channelId)
        // IMPORTANCE_NONE is the importance a channel reports when the user has switched it off.
        return channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    private fun createIntentForLaunchingLoginConfirmationScreen(
            accountUuid: String,
            confirmationId: String
    ): PendingIntent {
        val confirmSuspiciousLoginIntent = Intent(context, SecurityVerificationActivity::class.java)
        confirmSuspiciousLoginIntent.putExtra("account_uuid", accountUuid)
        confirmSuspiciousLoginIntent.putExtra("account_brand", moduleAdapter.getAccountBrand(accountUuid))
        confirmSuspiciousLoginIntent.putExtra("confirmation_id", confirmationId)
        confirmSuspiciousLoginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // FLAG_IMMUTABLE stops holders of the PendingIntent from filling in or changing its
        // Intent.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // The request code is the account number, and extras don't make PendingIntents distinct.
        // With FLAG_UPDATE_CURRENT, a newer push for the same account therefore overwrites the
        // extras behind that account's older notifications.
        return PendingIntent.getActivity(context, moduleAdapter.getAccountNumber(accountUuid),
                confirmSuspiciousLoginIntent, flags)
    }

    fun createSecurityNotificationChannel(accountUuid: String) {
        val channel = NotificationChannel(getChannelIdForAccount(accountUuid),
                context.getString(R.string.security_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)

        channel.apply {
            group = moduleAdapter.getNotificationChannelGroupIdForAccount(accountUuid)
            enableVibration(true)
            enableLights(true)
            setShowBadge(true)
        }

        notificationManager.createNotificationChannel(channel)
    }

    fun cancelNotificationsForAccount(accountUuid: String) {
        val activeNotifications = notificationManager.activeNotifications
        // Matching by tag alone cancels every notification posted for the account, whatever its
        // uptime-based id.
        activeNotifications
                .filter { statusBarNotification -> statusBarNotification.tag == getNotificationTagForAccount(accountUuid) }
                .forEach { statusBarNotification -> notificationManager.cancel(statusBarNotification.tag, statusBarNotification.id) }
    }

    private fun parsePushMessage(pushData: Map<String, String>): Pair<String, String>? {
        // Both keys must be present. If one is missing, or the adapter rejects the UUID, null is
        // returned and the push is ignored.
        if (pushData.containsKey(EXTRA_CONFIRMATION_ID) && pushData.containsKey(EXTRA_CLIENT_ID)) {
            val confirmationId = pushData[EXTRA_CONFIRMATION_ID]!!
            val accountUuid = pushData[EXTRA_CLIENT_ID]!!
            if (moduleAdapter.isUuidValid(accountUuid)) {
                Timber.d("Received suspicious-login message from GCM for Account ($accountUuid)")
                // Example: {confirmationId=c1, clientId=u1} returns Pair(u1, c1), account UUID
                // first, matching how the caller destructures it.
                return Pair(accountUuid, confirmationId)
            } else {
                Timber.e("Invalid accountUid received from push service.")
            }
        }
        return null
    }
}
