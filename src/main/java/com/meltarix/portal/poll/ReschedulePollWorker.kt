/*
 * Lets PollController.reschedule return at once. The work calls schedulePoll, which reads every
 * polling account and then enqueues or cancels the PollWorker.
 */
package com.meltarix.portal.poll

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.meltarix.portal.injection.ComponentProvider

import javax.inject.Inject

/**
 * Recomputes the poll schedule off the main thread.
 */
class ReschedulePollWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var pollController: PollController

    override fun doWork(): Result {
        ComponentProvider.getApplicationComponent().inject(this)
        pollController.schedulePoll()
        return Result.success()
    }

    class Enqueuer @Inject constructor(private val context: Context) {

        fun enqueue() {
            // There is no delay and no network constraint, so it runs as soon as WorkManager can.
            // REPLACE collapses several requests into the latest one.
            val request = OneTimeWorkRequestBuilder<ReschedulePollWorker>().build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        /**
         * Differs from PollWorker's name, so enqueuing a reschedule never replaces a pending poll.
         */
        const val WORK_NAME = "ReschedulePollWorker"
    }
}
