package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.tracking.MailTrackerSections

/**
 * Tracks the smart inbox onboarding: shown (at app start or from a newsletter teaser) and closed.
 */
class OnboardingTrackerHelper(private val tracker: Tracker) {

    fun trackShown(accountId: Long, startedFromTeaser: Boolean) {
        tracker.callTracker(
            accountId, MailTrackerSections.SMART_INBOX_ONBOARDING_VIEW, if (startedFromTeaser) LABEL_TEASER else LABEL_APP_START
        )
    }

    fun trackClosed(accountId: Long) {
        tracker.callTracker(accountId, MailTrackerSections.SMART_INBOX_ONBOARDING_CLOSE)
    }

    private companion object {
        const val LABEL_TEASER = "origin=teaser"
        const val LABEL_APP_START = "origin=appstart"
    }
}
