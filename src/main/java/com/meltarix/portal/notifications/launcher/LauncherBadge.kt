package com.meltarix.portal.notifications.launcher

import android.content.Context

import androidx.core.app.NotificationCompat

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.providers.clients.MailProviderClient

/**
 * The number on the app's launcher icon. Launchers show it from the badge number of the
 * new-mail notification.
 */
class LauncherBadge(
    private val context: Context,
    private val mailProviderClient: MailProviderClient,
    private val preferences: Preferences
) {

    fun applyCount(builder: NotificationCompat.Builder, count: Int): NotificationCompat.Builder =
        builder.setNumber(count).setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
}
