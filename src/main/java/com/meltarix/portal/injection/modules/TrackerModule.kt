/*
 * Declares the Dagger module that binds both Tracker and ReachTracker to a single forwarding
 * object, ModuleTracker. Every tracking call made on that object is passed on to
 * TrackingModule.trackingComponent.tracker, which is looked up at the time of the call. Injection
 * can therefore happen before that component exists, as long as no tracking call is made until it
 * does.
 */
package com.meltarix.portal.injection.modules

import android.content.Context

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.ReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo

import dagger.Module
import dagger.Provides

/**
 * Hands out the trackers owned by TrackingModule's component.
 */
@Module
class TrackerModule {

    /**
     * This binding and provideReachTracker return the same object, so Tracker and ReachTracker
     * injections share one instance.
     */
    @Provides
    fun provideTracker(): Tracker = ModuleTracker

    @Provides
    fun provideReachTracker(): ReachTracker = ModuleTracker

    /**
     * The application is injected before GradleModuleInitializer starts the tracking module, so
     * the graph hands out this tracker, which passes each call on to the module's tracker.
     */
    private object ModuleTracker : Tracker, ReachTracker {

        /**
         * A getter rather than a stored value: the component's tracker is read on every call, so
         * nothing is captured at injection time and each call reaches whatever tracker the
         * component holds at that moment.
         */
        private val tracker: Tracker
            get() = TrackingModule.trackingComponent.tracker

        /**
         * Each override passes its arguments through unchanged and returns the module tracker's
         * result; overloads map one-to-one onto the same overloads of that tracker.
         */
        override fun callTracker(accountId: Long, trackerSection: HostTrackerSection) =
            tracker.callTracker(accountId, trackerSection)

        override fun callTracker(accountId: Long, trackerSection: HostTrackerSection, trackingString: String) =
            tracker.callTracker(accountId, trackerSection, trackingString)

        override fun callTracker(trackingAccountInfo: TrackingAccountInfo, trackerSection: HostTrackerSection, trackingString: String) =
            tracker.callTracker(trackingAccountInfo, trackerSection, trackingString)

        override fun callAccountIndependentTracker(trackerSection: HostTrackerSection) =
            tracker.callAccountIndependentTracker(trackerSection)

        override fun callAccountIndependentTracker(trackerSection: HostTrackerSection, trackingString: String) =
            tracker.callAccountIndependentTracker(trackerSection, trackingString)

        override fun callIndexPixel(context: Context) = tracker.callIndexPixel(context)

        override fun submitPixel(accountId: Long, trackerSection: HostTrackerSection, trackingString: String) =
            tracker.submitPixel(accountId, trackerSection, trackingString)

        override fun submitPixel(trackerSection: HostTrackerSection, trackingString: String) =
            tracker.submitPixel(trackerSection, trackingString)

        override fun trackCustomUrl(url: String) = tracker.trackCustomUrl(url)
    }
}
