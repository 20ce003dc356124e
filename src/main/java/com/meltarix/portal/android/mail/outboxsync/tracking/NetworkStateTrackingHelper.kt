package com.meltarix.portal.android.mail.outboxsync.tracking

import android.content.Context
import javax.inject.Inject

/**
 * Kept by the outbox sync scheduling to track the network state around sending.
 */
class NetworkStateTrackingHelper @Inject constructor(
    @Suppress("unused") private val context: Context
)
