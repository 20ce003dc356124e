/*
 * WorkManager worker that fills its MailDbCompressor from the application component and calls
 * compress once per run.
 */
package com.meltarix.portal.worker

import android.content.Context
import android.database.SQLException
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.commands.housekeeping.MailDbCompressor
import com.meltarix.portal.injection.ComponentProvider
import javax.inject.Inject
import timber.log.Timber

/**
 * Housekeeping of the mail database: compresses its file.
 */
class CleanMailDatabaseWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var mailDbCompressor: MailDbCompressor

    /**
     * A failed run is left for the next scheduled one.
     */
    override fun doWork(): Result {
        // WorkManager constructs the worker, not Dagger, so the field is filled here before its
        // first use; reading a lateinit property before that throws.
        ComponentProvider.getApplicationComponent().inject(this)
        return try {
            mailDbCompressor.compress()
            Result.success()
        } catch (e: SQLException) {
            Timber.e(e, "Compressing the mail database failed")
            // Only SQLException is caught; failure ends this request without a WorkManager retry.
            Result.failure()
        }
    }
}
