package com.meltarix.portal.notifications

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager

import javax.inject.Inject

/**
 * Keeps the notification channels of the accounts: each account has a channel group holding its
 * mail channel and its security channel.
 */
class NotificationChannelManager @Inject constructor() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var securityNotificationManager: SecurityNotificationManager

    private val notificationManager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Creating a group or channel that already exists only updates its name, so this may run again
     * for an account.
     */
    fun initNotificationChannel(account: Account) {
        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup(account.notificationChannelGroupId, account.email)
        )
        val channel = NotificationChannel(account.notificationChannelId, account.email, NotificationManager.IMPORTANCE_DEFAULT)
        channel.group = account.notificationChannelGroupId
        notificationManager.createNotificationChannel(channel)
        securityNotificationManager.createSecurityNotificationChannel(account.uuid)
    }

    fun removeNotificationChannel(channelId: String) {
        notificationManager.deleteNotificationChannel(channelId)
    }

    /**
     * Deleting the group also deletes the channels in it, including the security channel.
     */
    fun removeNotificationChannelGroup(groupId: String) {
        notificationManager.deleteNotificationChannelGroup(groupId)
    }
}
