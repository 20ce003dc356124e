package com.meltarix.portal.android.inapppurchase.cocos

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import timber.log.Timber

/**
 * Loads the in-app purchase catalogue from the config server. The downloader of the purchase
 * module is not part of this build, so the worker only records the request.
 */
class DownloadIAPConfigWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        Timber.i("IAP config download requested; no catalogue source in this build")
        return Result.success()
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {
            val request = OneTimeWorkRequest.Builder(DownloadIAPConfigWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.KEEP, request)
        }
    }

    private companion object {
        const val UNIQUE_WORK_NAME = "DownloadIAPConfigWorker"
    }
}
