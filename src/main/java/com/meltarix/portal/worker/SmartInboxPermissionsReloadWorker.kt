package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import javax.inject.Inject
import timber.log.Timber

/**
 * Loads the smart inbox permissions of one account again, for example after the user changed
 * consents in the permission play-out layer.
 */
class SmartInboxPermissionsReloadWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    @Inject
    lateinit var smartInboxPermissionStore: SmartInboxPermissionStore

    @Inject
    lateinit var preferences: Preferences

    override fun doWork(): Result {
        ComponentProvider.getApplicationComponent().inject(this)
        val accountId = inputData.getLong(KEY_ACCOUNT_ID, NO_ACCOUNT)
        // The account may have been removed since the work was enqueued.
        val account = preferences.getAccount(accountId) ?: return Result.failure()
        return try {
            smartInboxPermissionStore.reloadPermissionsBlocking(account.uuid)
            Result.success()
        } catch (exception: IllegalStateException) {
            Timber.w(exception, "Reloading smart inbox permissions failed")
            Result.retry()
        }
    }

    class Enqueuer(private val context: Context) {

        /**
         * One reload per account at a time; a newer request replaces a waiting one.
         */
        fun enqueue(accountId: Long) {
            val request = OneTimeWorkRequest.Builder(SmartInboxPermissionsReloadWorker::class.java)
                .setInputData(workDataOf(KEY_ACCOUNT_ID to accountId))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork("$WORK_NAME$accountId", ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        const val KEY_ACCOUNT_ID = "account_id"
        const val NO_ACCOUNT = -1L
        const val WORK_NAME = "SmartInboxPermissionsReloadWorker_"
    }
}
