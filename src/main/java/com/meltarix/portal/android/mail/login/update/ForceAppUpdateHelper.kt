/*
 * Asks the app store whether an update for this installation is pending and, if it can run as an
 * immediate update, starts the store's full-screen update flow over the given activity. The update
 * info is fetched off the main thread through requestUpdateInfo, which turns the store's task into
 * a suspending call that yields null on any failure. The flow itself is started from the
 * activity's lifecycle scope. Each call repeats the query, so calling it on each resume picks an
 * interrupted update up again.
 */
package com.meltarix.portal.android.mail.login.update

import android.content.IntentSender
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.meltarix.portal.android.mail.tracking.Tracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.Executor
import kotlin.coroutines.resume

/**
 * Starts the app store's immediate update, which blocks the app until it is installed. Without the
 * store (or on a failed request) nothing happens.
 */
class ForceAppUpdateHelper(
    private val appUpdateManager: AppUpdateManager,
    private val backgroundDispatcher: CoroutineDispatcher,
    @Suppress("UNUSED_PARAMETER") tracker: Tracker,
) {

    /**
     * Starts (or resumes) the immediate update when the store offers one for this installation.
     */
    fun startForcedUpdateIfAvailable(activity: AppCompatActivity) {
        activity.lifecycleScope.launch {
            // Null means the store could not be asked, and the coroutine then ends without telling
            // the user. The scope belongs to the activity, so the check is dropped if the activity
            // is destroyed in the meantime.
            val info = withContext(backgroundDispatcher) { requestUpdateInfo() } ?: return@launch
            val availability = info.updateAvailability()
            // An update already started in immediate mode is resumed whatever the allowed types
            // say. A new update is started only if the store allows the immediate type for it.
            val startable = availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ||
                (availability == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
            if (startable) {
                try {
                    // The request code goes with the flow so the activity can tell its result
                    // apart from other requests.
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE)
                } catch (e: IntentSender.SendIntentException) {
                    Timber.w(e, "Could not start the forced app update")
                }
            }
        }
    }

    /**
     * Resumes with the store's answer, or with null when the task fails or when asking for it
     * throws.
     */
    private suspend fun requestUpdateInfo(): AppUpdateInfo? = suspendCancellableCoroutine { continuation ->
        try {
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

    private companion object {
        /**
         * Runs the task listeners on whatever thread completes the task, which is enough because
         * they only resume the continuation.
         */
        val DIRECT_EXECUTOR = Executor { it.run() }
        const val REQUEST_CODE = 4711
    }
}
