/*
 * Passes handled crashes from the tracking module to CrashManager, which logs them together with
 * the breadcrumb trail that led to them.
 */
package com.meltarix.portal.trackingcrashes

import com.meltarix.portal.android.mail.tracking.TrackingCrashesAdapter

import javax.inject.Inject

class TrackingCrashesAdapterImpl @Inject constructor(
    private val crashManager: CrashManager
) : TrackingCrashesAdapter {

    override fun submitHandledCrash(throwable: Throwable, message: String) {
        crashManager.submitHandledCrash(throwable, message)
    }
}
