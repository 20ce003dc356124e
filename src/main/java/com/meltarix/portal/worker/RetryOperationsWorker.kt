package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.trackingcrashes.CrashManager
import javax.inject.Inject

/**
 * Runs the operations that were queued while the device was offline, once it is online again.
 */
class RetryOperationsWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var operationQueue: OperationQueue

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var crashManager: CrashManager

    @Inject
    lateinit var persistentCommandEnqueuer: PersistentCommandEnqueuer

    /**
     * Without accounts there is nothing to retry. A failure is reported and the work is retried
     * later.
     */
    override fun doWork(): Result {
        ComponentProvider.getApplicationComponent().inject(this)
        if (preferences.accounts.isEmpty()) {
            return Result.success()
        }
        return try {
            operationQueue.trigger()
            Result.success()
        } catch (e: Exception) {
            crashManager.submitHandledCrash(e, "Retrying the queued operations failed")
            Result.retry()
        }
    }

    /**
     * Schedules one retry run for when the network is connected. It takes the place of a run that waits or is still
     * ending, so an operation that waits again during a run (its try failed at once) gets a next one.
     */
    class Enqueuer @Inject constructor(private val context: Context) {

        fun enqueue() {
            val request = OneTimeWorkRequestBuilder<RetryOperationsWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        const val WORK_NAME = "RetryOperationsWorker"
    }
}
