/*
 * Creates the NotificationCompat.Builder that an account's mail notifications start from.
 * createBuilder first makes sure the account's channel exists. It then returns a builder on that
 * channel with an email icon, the email category, auto-cancel and a tap that starts the app's
 * launcher activity; callers add title, text and style.
 */
package com.meltarix.portal.notifications

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import com.meltarix.portal.account.Account

import javax.inject.Inject

/**
 * Starts the mail notifications of an account: its channel (in the account's channel group) is
 * created on first use, and a tap opens the app.
 */
class BaseNotificationBuilder @Inject constructor() {

    fun createBuilder(context: Context, account: Account): NotificationCompat.Builder {
        // On Android 8 and later a notification posted to a channel that does not exist is not
        // shown, so the channel is ensured before the builder is returned.
        ensureChannel(context, account)
        return NotificationCompat.Builder(context, account.notificationChannelId)
            .setSmallIcon(android.R.drawable.sym_action_email)
            .setCategory(NotificationCompat.CATEGORY_EMAIL)
            .setAutoCancel(true)
            .setContentIntent(launchIntent(context))
    }

    private fun ensureChannel(context: Context, account: Account) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val notificationManager = context.getSystemService(NotificationManager::class.java) ?: return
        // An existing channel is left as is, so a later change of the account's email does not
        // rename it here.
        if (notificationManager.getNotificationChannel(account.notificationChannelId) != null) {
            return
        }
        // The group is created before the channel, so channel.group names a group that exists.
        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup(account.notificationChannelGroupId, account.email)
        )
        val channel = NotificationChannel(account.notificationChannelId, account.email, NotificationManager.IMPORTANCE_DEFAULT)
        channel.group = account.notificationChannelGroupId
        notificationManager.createNotificationChannel(channel)
    }

    private fun launchIntent(context: Context): PendingIntent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // Request code 0 is the same for every account, so all accounts share this
            // PendingIntent. Newer Android versions require a mutability flag, hence
            // FLAG_IMMUTABLE.
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
}
