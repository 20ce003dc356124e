/*
 * Asks Play Core about a flexible update off the calling thread and reports the answer to the one
 * listener currently set. requestUpdateInfo turns the store's task into a suspend call that yields
 * null on any failure, and it runs on the background dispatcher. checkFlexibleUpdateAvailability
 * then sorts the result into four outcomes: not available, downloading, downloaded, or available
 * with a staleness level. The listener field is the only state, and setAvailabilityListener and
 * unregister change it.
 */
package com.meltarix.portal.helper.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.meltarix.portal.android.mail.tracking.Tracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.Executor
import kotlin.coroutines.resume

/**
 * Asks the app store whether a flexible update is available and tells the registered listener.
 * Without the store (or on a failed request) no update is reported.
 */
class InAppUpdateHelper(
    private val appUpdateManager: AppUpdateManager,
    private val backgroundDispatcher: CoroutineDispatcher,
    @Suppress("UNUSED_PARAMETER") tracker: Tracker,
) {

    private var availabilityListener: UpdateAvailabilityListener? = null

    fun setAvailabilityListener(listener: UpdateAvailabilityListener) {
        availabilityListener = listener
    }

    fun unregister() {
        availabilityListener = null
    }

    suspend fun checkFlexibleUpdateAvailability() {
        val info = withContext(backgroundDispatcher) { requestUpdateInfo() }
        // The listener is read only after the request has returned. A listener cleared by
        // unregister during the wait gets no callback, and the result is dropped.
        val listener = availabilityListener ?: return
        when {
            info == null -> listener.onFlexibleUpdateNotAvailable()
            // Install status is checked before availability, so an update that is already
            // downloading or downloaded is reported as incomplete rather than offered again.
            info.installStatus() == InstallStatus.DOWNLOADED ->
                listener.onFlexibleUpdateInComplete(UpdateStatus.DOWNLOADED)
            info.installStatus() == InstallStatus.DOWNLOADING ->
                listener.onFlexibleUpdateInComplete(UpdateStatus.DOWNLOADING)
            info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) ->
                listener.onFlexibleUpdateAvailable(stalenessOf(info.clientVersionStalenessDays()))
            else -> listener.onFlexibleUpdateNotAvailable()
        }
    }

    /**
     * Each path resumes the continuation once. A successful task resumes it with the info. A
     * failed task, or a RuntimeException thrown while starting the request, resumes it with null.
     */
    private suspend fun requestUpdateInfo(): AppUpdateInfo? = suspendCancellableCoroutine { continuation ->
        try {
            // The answer is taken on the thread that delivers it, so no main looper is needed.
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener(DIRECT_EXECUTOR) { continuation.resume(it) }
                .addOnFailureListener(DIRECT_EXECUTOR) {
                    Timber.i(it, "no app update info")
                    continuation.resume(null)
                }
        } catch (e: RuntimeException) {
            Timber.i(e, "no app update info")
            continuation.resume(null)
        }
    }

    /**
     * For example, 10 days gives MEDIUM, which covers 7 to 29 days. 30 or more gives HIGH. Fewer
     * than 7, or a null count from the store, gives LOW.
     */
    private fun stalenessOf(days: Int?): UpdateAvailabilityListener.Staleness = when {
        days == null || days < MEDIUM_STALENESS_DAYS -> UpdateAvailabilityListener.Staleness.LOW
        days < HIGH_STALENESS_DAYS -> UpdateAvailabilityListener.Staleness.MEDIUM
        else -> UpdateAvailabilityListener.Staleness.HIGH
    }

    private companion object {
        val DIRECT_EXECUTOR = Executor { it.run() }
        const val MEDIUM_STALENESS_DAYS = 7
        const val HIGH_STALENESS_DAYS = 30
    }
}
