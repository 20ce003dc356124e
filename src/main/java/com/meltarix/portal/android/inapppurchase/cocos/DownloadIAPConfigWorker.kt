/*
 * Runs one catalogue download as WorkManager work: doWork builds a downloader with a fresh
 * ProductsRepo and blocks until it ends, and Enqueuer schedules a single run that waits for a
 * network connection.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.meltarix.portal.android.inapppurchase.ProductsRepo

import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * Loads the in-app purchase catalogue from the config server and keeps what the Play Store sells.
 */
class DownloadIAPConfigWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        return try {
            // Blocking is acceptable because WorkManager calls doWork on a background thread; an
            // exception thrown by the download surfaces in the catch below.
            runBlocking { IapConfigurationDownloader.create(applicationContext, ProductsRepo(applicationContext)).download() }
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Could not update the IAP config")
            // Failure rather than retry, so WorkManager does not run this request again; a later
            // enqueue is needed.
            Result.failure()
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {
            val request = OneTimeWorkRequest.Builder(DownloadIAPConfigWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // KEEP drops the new request while unfinished work with this name exists, so repeated
            // calls do not stack downloads.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.KEEP, request)
        }
    }

    private companion object {
        const val UNIQUE_WORK_NAME = "DownloadIAPConfigWorker"
    }
}
