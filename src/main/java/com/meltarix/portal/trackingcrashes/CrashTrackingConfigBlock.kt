package com.meltarix.portal.trackingcrashes

import android.content.Context

import com.meltarix.portal.MailApplication
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The "crashTracking" block of the CoCoS config; the crash reporter is built with it.
 */
@Singleton
class CrashTrackingConfigBlock @Inject constructor(
    context: Context,
    mailApplication: MailApplication,
    crashTrackingOptOutPreferences: CrashTrackingOptOutPreferences
) : ConfigBlock<ConfigDocument> {

    /**
     * The block carries no values yet, so nothing is kept.
     */
    override fun persist(configDocument: ConfigDocument) = Unit
}
