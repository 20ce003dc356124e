package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.tracking.ReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingModule

import dagger.Module
import dagger.Provides

/**
 * Hands out the trackers owned by TrackingModule's component.
 */
@Module
class TrackerModule {

    @Provides
    fun provideTracker(): Tracker = TrackingModule.trackingComponent.tracker

    @Provides
    fun provideReachTracker(): ReachTracker = TrackingModule.trackingComponent.reachTracker
}
