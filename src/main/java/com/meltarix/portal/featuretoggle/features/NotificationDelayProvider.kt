package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.manager.NotificationConfigBlock
import javax.inject.Inject

/**
 * How long new-mail notifications wait after a refresh, as the config says.
 */
class NotificationDelayProvider @Inject constructor(
    private val notificationConfigBlock: NotificationConfigBlock
) {

    /** In milliseconds; 0 shows notifications at once. */
    fun getNotificationDelay(): Long = notificationConfigBlock.notificationDelay.coerceAtLeast(0L)
}
