package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.Tracker

import javax.inject.Inject

/**
 * Holds the tracker for activity lifecycle events; the app and screen-time events are sent by
 * [AppLifecycleTracker] and [ActivityScreenTimeTracker].
 */
class ActivityLifecycleTracker @Inject constructor(
    @Suppress("unused") private val tracker: Tracker
)
