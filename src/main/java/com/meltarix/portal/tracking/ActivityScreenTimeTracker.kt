/*
 * Measures how long each activity stays resumed and reports that time to the tracker and to app
 * monitoring. Reporting happens only while the screen-time feature is enabled and every account
 * has opted into the screen-time consent flags. Resume starts a timer in TimeTracker, keyed by the
 * activity's lowercased simple class name. Pause and destroy both end that timer and send any
 * positive duration.
 */
package com.meltarix.portal.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.util.TimeTracker

import dagger.Lazy

import java.util.Locale

class ActivityScreenTimeTracker(
    private val featureManager: FeatureManager,
    private val timeTracker: TimeTracker,
    private val tracker: Lazy<Tracker>,
    private val appMon: MailAppMonProxy,
    private val consentStorage: ConsentStatusProvider,
    preferences: Preferences
) : Application.ActivityLifecycleCallbacks {

    /**
     * Consent is evaluated once, when this tracker is constructed, and later consent changes don't
     * affect it. With no accounts at all it is false, so nothing is ever timed.
     */
    private val allAccountsOptedIn: Boolean = let {
        if (preferences.accounts.isEmpty()) {
            false
        } else {
            preferences.accounts.all { account ->
                consentStorage.areAllFlagsOptedIn(account.uuid, *TracoUserConsentStorage.activityScreenTimeTrackingFlags)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Activities whose class has no simple name, such as anonymous classes, are never timed.
        getActivityName(activity)?.let { activityName ->
            if (activity.isChangingConfigurations.not()) {
                if (featureManager.isFeatureEnabled(FeatureEnum.SCREEN_TIME_ANALYTICS) && allAccountsOptedIn) {
                    timeTracker.trackStart(activityName)
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // During a configuration change the pause doesn't end the timer.
        if (activity.isChangingConfigurations.not()) {
            getActivityName(activity)?.let { activityName ->
                sendTrackedScreenTime(activityName)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Destroy has no configuration-change check, so it ends the timer even while
        // configurations are changing.
        getActivityName(activity)?.let(::sendTrackedScreenTime)
    }

    private fun sendTrackedScreenTime(activityName: String) {
        // The feature and consent checks are repeated here, so trackEnd isn't called and nothing
        // is sent if the feature was switched off after resume.
        if (featureManager.isFeatureEnabled(FeatureEnum.SCREEN_TIME_ANALYTICS) && allAccountsOptedIn) {
            val duration = timeTracker.trackEnd(activityName)

            // Zero or negative durations are dropped.
            if (duration > 0) {
                tracker.get().callAccountIndependentTracker(
                    MailTrackerSections.ACTIVITY_SCREEN_TIME,
                    "duration=$duration&activity=$activityName"
                )
                // The monitoring event for that case is named "activity_screentime_mainactivity".
                appMon.sendEvent(SingleDurationEvent(String.format("activity_screentime_%s", activityName), duration))
            }
        }
    }

    /**
     * Locale.ROOT keeps the lowercasing independent of the device language, so MainActivity always
     * becomes "mainactivity".
     */
    private fun getActivityName(activity: Activity) = activity::class.simpleName?.lowercase(Locale.ROOT)
}
