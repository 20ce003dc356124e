package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo

import dagger.Module
import dagger.Provides

/**
 * Bridges the track-and-trace module's component (android.mail.trackandtrace.TrackAndTraceModule,
 * a different class of the same name) into this graph.
 */
@Module
class TrackAndTraceModule {

    @Provides
    fun provideTrackAndTraceRepo(): TrackAndTraceRepo =
        com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModule.trackAndTraceComponent.trackAndTraceRepo
}
