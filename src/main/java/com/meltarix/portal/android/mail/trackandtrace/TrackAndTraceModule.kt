package com.meltarix.portal.android.mail.trackandtrace

import android.content.Context
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceComponent

/**
 * Not the Dagger module of the same name in injection.modules: this one starts the
 * track-and-trace module and holds its objects.
 */
object TrackAndTraceModule {

    /**
     * Set only by init; reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trackAndTraceComponent: TrackAndTraceComponent
        private set

    fun init(context: Context, trackAndTraceModuleAdapter: TrackAndTraceModuleAdapter) {
        trackAndTraceComponent = TrackAndTraceComponent(context.applicationContext, trackAndTraceModuleAdapter)
    }
}
