package com.meltarix.portal.worker

import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the operation queue calls when operations wait for the network: one retry run is
 * scheduled for when the device is online again.
 */
@Singleton
class RetryOperationsScheduler @Inject constructor(
    private val enqueuer: RetryOperationsWorker.Enqueuer
) {

    fun scheduleRetry() {
        enqueuer.enqueue()
    }
}
