/*
 * Reports app-level lifecycle transitions to the tracker. Process-level lifecycle events from
 * onStateChanged report going to the background on ON_STOP and coming to the foreground on
 * ON_RESUME. Activity callbacks feed each resumed activity into a single-slot replayed flow. The
 * foreground report waits on that flow to get the current activity for the tab label and context.
 * The slot is cleared on stop, so a foreground report waits for a fresh resume instead of using an
 * activity from before the app went to the background.
 */
package com.meltarix.portal.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.coroutine.IdleDispatchers

import dagger.Lazy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

import timber.log.Timber

class AppLifecycleTracker(
    private val tracker: Lazy<Tracker>
) : LifecycleEventObserver, Application.ActivityLifecycleCallbacks {

    /**
     * With replay set to 1, the last resumed activity is kept, so first() returns it at once or
     * suspends until the next resume emits.
     */
    private val flow = MutableSharedFlow<Activity>(replay = 1)
    /**
     * Emits, resets and foreground reports run in this scope, so lifecycle callbacks return
     * without waiting for them.
     */
    private val scope = CoroutineScope(IdleDispatchers.IO)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                // This clears the cached activity before reporting the background move, so the
                // next ON_RESUME waits for a newly resumed activity.
                flow.resetReplayCache()
                onLastActivityStopped()
            }
            Lifecycle.Event.ON_RESUME -> {
                onFirstActivityResumed()
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun onLastActivityStopped() {
        tracker.get().callAccountIndependentTracker(MailTrackerSections.APP_MOVED_TO_BACKGROUND)
    }

    private fun onFirstActivityResumed() {
        scope.launch {
            // This suspends until onActivityResumed's launched emit has stored an activity, or
            // takes the one already replayed.
            val activity = flow.first()
            tracker.get().callAccountIndependentTracker(
                TrackerSection.APP_STATES,
                "uivariant=" + ActiveTabDetectionHelper.getActiveTabLabel(activity)
            )
            // The index pixel gets the application context, not the activity itself.
            tracker.get().callIndexPixel(activity.applicationContext)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.v("onActivityStarted %s", activity.localClassName)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Timber.v("onActivityCreated %s", activity.localClassName)
    }

    override fun onActivityResumed(activity: Activity) {
        scope.launch {
            flow.emit(activity)
            Timber.v("onActivityResumed %s", activity.localClassName)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.v("onActivityPaused %s", activity.localClassName)
    }

    override fun onActivityStopped(activity: Activity) {
        scope.launch {
            // The cached activity is also cleared for every individual activity stop, not only
            // when the whole app stops.
            flow.resetReplayCache()
        }
        Timber.v("onActivityStopped %s", activity.localClassName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        Timber.v("onActivitySaveInstanceState %s", activity.localClassName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.v("onActivityDestroyed %s", activity.localClassName)
    }
}
