/*
 * Refreshes one mail folder of one account as a one-time job that needs the network. The Enqueuer
 * packs the account id, folder id and virtual flag into the work input. doWork injects its
 * dependencies, reads those values back, triggers the operation queue and then runs the refresher
 * for that folder. Any exception becomes a reported crash and a retry.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.trackingcrashes.CrashManager
import javax.inject.Inject

/**
 * Refreshes one folder of an account, triggered by a push that came while the device was idle.
 */
class RefreshFolderWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var mailRefresherProvider: MailRefresherProvider

    @Inject
    lateinit var operationQueue: OperationQueue

    @Inject
    lateinit var crashManager: CrashManager

    override fun doWork(): Result {
        ComponentProvider.getApplicationComponent().inject(this)
        val accountId = inputData.getLong(KEY_ACCOUNT_ID, -1L)
        val folderId = inputData.getLong(KEY_FOLDER_ID, -1L)
        // A missing key yields -1, and the work fails without retry. An account id of 0 also
        // fails, while a folder id of 0 passes.
        if (accountId <= 0 || folderId < 0) {
            return Result.failure()
        }
        // The virtual flag defaults to false when it is absent, so input without it is treated as
        // a non-virtual folder.
        val folder = Folder.withFolderId(folderId, inputData.getBoolean(KEY_FOLDER_VIRTUAL, false))
        return try {
            // Changes queued offline go out before the folder is read again.
            operationQueue.trigger()
            mailRefresherProvider.getRefresher(accountId, folder, FOLDER_TYPE_UNKNOWN, true, false).refresh()
            Result.success()
        } catch (e: Exception) {
            // Any exception is caught, whether from the queue or the refresher. If trigger throws,
            // the refresh is skipped in this attempt, and both run again on retry.
            crashManager.submitHandledCrash(e, "Refreshing the folder after a push failed")
            Result.retry()
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueue(accountId: Long, folder: Folder) {
            val request = OneTimeWorkRequestBuilder<RefreshFolderWorker>()
                .setInputData(workDataOf(
                    KEY_ACCOUNT_ID to accountId,
                    KEY_FOLDER_ID to folder.folderId,
                    KEY_FOLDER_VIRTUAL to folder.isVirtual))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // This is a plain enqueue, not unique work, so two pushes for the same folder queue
            // two separate refresh runs.
            WorkManager.getInstance(context).enqueue(request)
        }
    }

    private companion object {
        /**
         * These keys must match between enqueue and doWork. A renamed key makes doWork read the -1
         * default and fail.
         */
        const val KEY_ACCOUNT_ID = "accountId"
        const val KEY_FOLDER_ID = "folderId"
        const val KEY_FOLDER_VIRTUAL = "folderVirtual"
        // Any type but the outbox (4) lets the provider pick the folder refresher.
        const val FOLDER_TYPE_UNKNOWN = 0
    }
}
