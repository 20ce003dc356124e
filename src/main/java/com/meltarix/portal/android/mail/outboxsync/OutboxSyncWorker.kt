package com.meltarix.portal.android.mail.outboxsync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import timber.log.Timber

/**
 * Sends the mails waiting in the outbox of one account. It runs once the network is connected and
 * is retried while sending fails.
 */
class OutboxSyncWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val accountId = inputData.getLong(KEY_ACCOUNT_ID, NO_ACCOUNT_ID)
        if (accountId == NO_ACCOUNT_ID) {
            return Result.failure()
        }
        val sent = ComponentProvider.getApplicationComponent()
            .getOutboxSyncOperationProvider()
            .syncOutbox(accountId)
        Timber.d("Outbox of account %s synced: %s", accountId, sent)
        return if (sent) Result.success() else Result.retry()
    }

    /**
     * Schedules the outbox sync of an account; it takes the place of the account's sync that waits (also a retry
     * in its backoff), so a new mail goes out at once. The provider sends one outbox at a time, so no mail is sent
     * by two syncs at once.
     */
    class Enqueuer(
        private val context: Context,
        @Suppress("unused") private val tracker: Tracker,
        @Suppress("unused") private val networkStateTrackingHelper: NetworkStateTrackingHelper
    ) {

        fun enqueue(accountId: Long) {
            val request = OneTimeWorkRequestBuilder<OutboxSyncWorker>()
                .setInputData(workDataOf(KEY_ACCOUNT_ID to accountId))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(WORK_NAME_PREFIX + accountId, ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        const val KEY_ACCOUNT_ID = "account_id"
        const val NO_ACCOUNT_ID = -1L
        const val WORK_NAME_PREFIX = "OutboxSyncWorker_"
    }
}
