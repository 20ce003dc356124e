package com.meltarix.portal.notifications

import android.app.NotificationManager
import android.content.Context
import javax.inject.Inject

/**
 * Removes the app's notifications from the status bar.
 */
class NotificationCanceler @Inject constructor(private val context: Context) {

    /**
     * Cancels every shown notification except those whose tag contains one of the given tags.
     */
    fun cancelAllNotificationExceptContainingTag(vararg tagsToKeep: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.activeNotifications
            .filter { notification -> tagsToKeep.none { notification.tag?.contains(it) == true } }
            .forEach { manager.cancel(it.tag, it.id) }
    }
}
