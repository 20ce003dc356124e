/*
 * WorkManager worker whose doWork first injects its own fields, then runs one sync of PGP key
 * changes through PgpWorkerHelper, and maps request and storage failures to a retry.
 */
package com.meltarix.portal.service.pgp

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.service.ExpeditedWorkerHelper
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

/**
 * Brings the accounts' PGP key changes to this device; a failed download is retried later.
 */
class PgpWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var pgpWorkerHelper: PgpWorkerHelper

    @Inject
    lateinit var expeditedWorkerHelper: ExpeditedWorkerHelper

    override fun doWork(): Result {
        // The fields are filled here because WorkManager creates the worker through the
        // two-argument constructor. Neither lateinit field can be used before this line.
        ComponentProvider.getApplicationComponent().inject(this)
        return try {
            pgpWorkerHelper.syncKeyChanges()
            Result.success()
        } catch (e: RequestException) {
            Timber.w(e, "PGP key changes not loaded")
            // retry lets WorkManager run doWork again later. Exceptions other than these two are
            // not caught here.
            Result.retry()
        } catch (e: IOException) {
            Timber.w(e, "PGP key changes not stored")
            Result.retry()
        }
    }
}
