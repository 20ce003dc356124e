package com.meltarix.portal.account

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.commands.mail.rest.ObfuscatedUserIdRequestExecutor
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import javax.inject.Inject
import timber.log.Timber

/**
 * Loads the obfuscated user id (the id in-app purchases are made under) of every account that has
 * none yet.
 */
class ObfuscatedUserIdWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var obfuscatedUserIdRequestExecutor: ObfuscatedUserIdRequestExecutor

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var crashManager: CrashManager

    override fun doWork(): Result {
        // The lateinit properties are unset until this call, so it must stay ahead of any use of
        // them.
        ComponentProvider.getApplicationComponent().inject(this)
        // Input without the key, as from a request not built by Enqueuer, defaults to true.
        val updateDatabase = inputData.getBoolean(KEY_UPDATE_DATABASE, true)
        var failed = false
        preferences.accounts
            .filterIsInstance<Account>()
            .filter { it.obfuscatedUserIdForIAP.isNullOrEmpty() }
            .forEach { account ->
                try {
                    // Failures are caught per account, so the remaining accounts are still tried
                    // after one fails.
                    obfuscatedUserIdRequestExecutor.requestObfuscatedUserId(account, updateDatabase)
                } catch (exception: RequestException) {
                    Timber.w(exception, "Obfuscated user id not loaded")
                    failed = true
                } catch (exception: AccountUnavailableException) {
                    // AccountUnavailableException is built as permanent, so it leaves failed
                    // unchanged and causes no retry.
                    Timber.w(exception, "Account gone while loading its obfuscated user id")
                }
            }
        // A retry runs doWork from the start and filters the accounts again.
        return if (failed) Result.retry() else Result.success()
    }

    class Enqueuer(private val context: Context, private val preferences: Preferences) {

        /**
         * Runs as soon as the network is there, unless no account exists; a waiting run is replaced.
         */
        fun enqueueNow(updateDatabase: Boolean) {
            if (preferences.accounts.isEmpty()) {
                return
            }
            val request = OneTimeWorkRequest.Builder(ObfuscatedUserIdWorker::class.java)
                .setInputData(workDataOf(KEY_UPDATE_DATABASE to updateDatabase))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // REPLACE cancels a run still queued or running under this name, so the latest
            // updateDatabase value wins.
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        const val KEY_UPDATE_DATABASE = "update_database"
        const val WORK_NAME = "ObfuscatedUserIdWorker"
    }
}
