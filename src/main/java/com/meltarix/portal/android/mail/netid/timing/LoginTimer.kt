package com.meltarix.portal.android.mail.netid.timing

import javax.inject.Inject

/**
 * Measures how long a netID login has been running since [start].
 */
class LoginTimer @Inject constructor(private val timeProvider: TimeProvider) {

    private var startTime = 0L

    fun start() {
        startTime = timeProvider.currentTimeMillis()
    }

    fun elapsedMillis(): Long = timeProvider.currentTimeMillis() - startTime

    /**
     * How much longer to wait until [minimumMillis] have passed since [start]; never negative.
     */
    fun remainingMillis(minimumMillis: Long): Long = (minimumMillis - elapsedMillis()).coerceAtLeast(0L)
}
