/*
 * Runs PollController.poll as WorkManager work and owns the unique work name through which polls
 * are scheduled and cancelled.
 */
package com.meltarix.portal.poll

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.meltarix.portal.injection.ComponentProvider

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Runs one poll of the due accounts; the controller schedules the next run.
 */
class PollWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var pollController: PollController

    override fun doWork(): Result {
        // Must come first, because pollController is lateinit and throws if read before this
        // assignment.
        ComponentProvider.getApplicationComponent().inject(this)
        pollController.poll()
        // Success stops WorkManager from retrying. The next run comes from schedulePoll, which
        // poll calls as its last step.
        return Result.success()
    }

    class Enqueuer @Inject constructor(private val context: Context) {

        /**
         * Replaces a poll already scheduled.
         */
        fun enqueue(delayMillis: Long) {
            // Example: a last check at 1_000_000 ms with a 15-minute interval is due at 1_900_000,
            // so at now 1_300_000 the delay is 600_000 ms. The run also waits until a network is
            // connected.
            val request = OneTimeWorkRequestBuilder<PollWorker>()
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }

        fun cancel() {
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }
    }

    private companion object {
        const val WORK_NAME = "PollWorker"
    }
}
