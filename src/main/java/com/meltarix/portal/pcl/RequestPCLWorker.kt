package com.meltarix.portal.pcl

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.PayMailManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient

/**
 * Brings the stored promo cards up to date, e.g. after a purchase changed which cards apply. The
 * promo card service is outside this build, so no new cards are requested: the worker drops the
 * stored cards that no account may be shown any more.
 */
class RequestPCLWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var payMailManager: PayMailManager

    @Inject
    lateinit var pclConfigurationProvider: PclConfigurationProvider

    @Inject
    lateinit var pclLocalDisplayFilterManager: PclLocalDisplayFilterManager

    @Inject
    lateinit var preferences: Preferences

    override fun doWork(): Result {
        ComponentProvider.getApplicationComponent().inject(this)
        if (preferences.accounts.isNotEmpty()) {
            pclLocalDisplayFilterManager.cleanUpLocallyFilteredMailPcls()
        }
        return Result.success()
    }

    class Enqueuer(private val context: Context) {

        /**
         * Replaces a waiting request.
         */
        fun enqueueNow() {
            enqueue(0L, ExistingWorkPolicy.REPLACE)
        }

        /**
         * Leaves a waiting request in place, so repeated calls run the work once.
         */
        fun enqueueDelayed() {
            enqueue(DELAY_MINUTES, ExistingWorkPolicy.KEEP)
        }

        private fun enqueue(delayMinutes: Long, policy: ExistingWorkPolicy) {
            val request = OneTimeWorkRequest.Builder(RequestPCLWorker::class.java)
                .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, policy, request)
        }
    }

    private companion object {
        const val WORK_NAME = "RequestPCLWorker"
        const val DELAY_MINUTES = 1L
    }
}
