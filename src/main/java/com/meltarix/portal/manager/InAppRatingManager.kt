package com.meltarix.portal.manager

import com.meltarix.portal.util.TimeProvider

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Decides when the in-app review flow may be started: only with the rating dialog turned on in
 * the config, and at most once per interval.
 */
class InAppRatingManager @Inject constructor(
    private val ratingTypeConfigBlock: RatingTypeConfigBlock,
    private val timeProvider: TimeProvider
) {

    /**
     * True when the flow may start now; the request time is then recorded.
     */
    fun canRequestInAppReviewFlow(): Boolean {
        if (!ratingTypeConfigBlock.isRatingDialogEnabled) {
            return false
        }
        val now = timeProvider.currentTimeMillis
        if (now - ratingTypeConfigBlock.lastInAppReviewRequest < MIN_INTERVAL_MILLIS) {
            return false
        }
        ratingTypeConfigBlock.lastInAppReviewRequest = now
        return true
    }

    private companion object {
        val MIN_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(90)
    }
}
