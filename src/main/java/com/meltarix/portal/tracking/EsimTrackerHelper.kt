/*
 * Sends an eSIM capability pixel to the tracker. It is sent only on API 28 or later, with the
 * eUICC enabled, and at most once a day per instance. The daily gate lives only in memory and
 * starts at 0, so the first qualifying call always sends.
 */
package com.meltarix.portal.tracking

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.euicc.EuiccManager
import android.text.format.DateUtils

import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.util.BuildVersionProvider
import com.meltarix.portal.util.TimeProvider

@SuppressLint("NewApi")
class EsimTrackerHelper(
    private val context: Context,
    private val tracker: Tracker,
    private val timeProvider: TimeProvider,
    private val buildVersionProvider: BuildVersionProvider
) {
    /**
     * The service is looked up on first use only, after the version check passes, because &&
     * short-circuits.
     */
    private val euiccManager: EuiccManager by lazy { context.getSystemService(Context.EUICC_SERVICE) as EuiccManager }

    private var earliestTrackingTime: Long = 0

    fun trackEsimCapabilities() {
        if (buildVersionProvider.provideBuildVersion() >= 28 &&
            euiccManager.isEnabled && isNotTimedOut()
        ) {
            // The eUICC OS version, or "unknown" when euiccInfo or its version is null, goes into
            // the errtype parameter.
            var euiccErrorType: String? = euiccManager.euiccInfo?.osVersion
            if (euiccErrorType == null) {
                euiccErrorType = "unknown"
            }
            tracker.submitPixel(MailTrackerSections.ESIM_CAPABILITIES, "errtype=$euiccErrorType")
            // For example, a pixel sent at time T blocks further sends until T plus 86,400,000 ms.
            earliestTrackingTime = timeProvider.getCurrentTimeMillis() + DateUtils.DAY_IN_MILLIS
        }
    }

    private fun isNotTimedOut(): Boolean {
        return timeProvider.getCurrentTimeMillis() >= earliestTrackingTime
    }
}
