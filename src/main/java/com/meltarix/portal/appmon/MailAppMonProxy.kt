/*
 * Forwards AppMon events only while the APPMON feature is enabled. The name-based overloads wrap
 * names into AppMonEvent.Monitoring or AppMonEvent.Error, and all of them end in
 * sendEvent(AppMonEvent).
 */
package com.meltarix.portal.appmon

import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager

/**
 * The app's way to AppMon: events pass only while app monitoring is switched on.
 */
class MailAppMonProxy(
    private val appMon: AppMon,
    private val featureManager: FeatureManager
) {

    fun sendEvent(event: AppMonEvent) {
        // The toggle is read for each event, so switching it takes effect at the next send; events
        // sent while it is off are dropped, not kept.
        if (featureManager.isFeatureEnabled(FeatureEnum.APPMON)) {
            appMon.sendEvent(event)
        }
    }

    fun sendEvent(eventName: MonitoringEventName) {
        sendEvent(AppMonEvent.Monitoring(eventName))
    }

    fun sendEvent(eventName: ErrorEventName) {
        sendEvent(AppMonEvent.Error(eventName))
    }

    fun sendEvent(eventName: ErrorEventName, reason: String) {
        sendEvent(AppMonEvent.Error(eventName, reason))
    }
}
