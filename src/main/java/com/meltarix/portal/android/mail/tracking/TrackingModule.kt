package com.meltarix.portal.android.mail.tracking

import android.content.Context
import com.meltarix.portal.tracking.TrackingModulePlugin
import okhttp3.OkHttpClient

object TrackingModule {

    /**
     * Set by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var trackingComponent: TrackingComponent

    fun init(
        context: Context,
        trackingModulePlugin: TrackingModulePlugin,
        brainBatchUrl: String,
        tropUrl: String,
        agofId: String
    ) {
        val tracker = PixelTracker(OkHttpClient(), trackingModulePlugin, brainBatchUrl, tropUrl, agofId)
        trackingComponent = TrackingComponent(context.applicationContext, tracker, tracker)
    }
}

/**
 * What the tracking module hands to the other modules.
 */
class TrackingComponent(val context: Context, val tracker: Tracker, val reachTracker: ReachTracker)
