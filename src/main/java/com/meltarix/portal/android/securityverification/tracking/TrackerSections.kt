/*
 * Holds the fixed tracking sections of the push obligation verification flow, each a
 * TrackerSection wrapping one dotted key string. The keys fall into error events, notification
 * view and open events, click events per screen, and the PI_ group whose keys start with "pi.".
 * Callers pick an entry here instead of building key strings, so every key lives in one place.
 */
package com.meltarix.portal.android.securityverification.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

internal object TrackerSections {

    internal val ERROR_SUBSCRIPTION = TrackerSection("event.pushobligation.error.subscription")
    internal val ERROR_UNSUBSCRIPTION = TrackerSection("event.pushobligation.error.unsubscription")
    internal val ERROR_GENERAL = TrackerSection("event.pushobligation.error.general")

    internal val NOTIFICATION_SHOW = TrackerSection("event.notification.pushobligation.view")
    internal val NOTIFICATION_OPEN = TrackerSection("click.notification.pushobligation.open")

    internal val CLICK_BLOCK = TrackerSection("click.pushobligation.block")
    internal val CLICK_CONFIRM = TrackerSection("click.pushobligation.confirm")
    internal val CLICK_CHANGE_PASSWORD_IN_BLOCKED = TrackerSection("click.pushobligation.blocked.passwordchange.webflow")
    /**
     * The info screen's back click has no screen part in its key, while the blocked and confirmed
     * screens add theirs.
     */
    internal val CLICK_BACK_IN_INFO = TrackerSection("click.pushobligation.back")
    internal val CLICK_BACK_IN_BLOCKED = TrackerSection("click.pushobligation.blocked.back")
    internal val CLICK_BACK_IN_CONFIRMED = TrackerSection("click.pushobligation.confirmed.back")
    internal val CLICK_CLOSE_IN_CONFIRMED = TrackerSection("click.pushobligation.confirmed.close")

    internal val PI_INFO = TrackerSection("pi.pushobligation")
    internal val PI_CONFIRMED = TrackerSection("pi.pushobligation.confirmed")
    internal val PI_BLOCKED = TrackerSection("pi.pushobligation.blocked")
}
