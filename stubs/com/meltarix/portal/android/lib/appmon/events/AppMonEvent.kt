// Stand-in for the AppMon monitoring library (com.meltarix.portal.android.lib.appmon), which no
// registry serves: the events the client reports.
package com.meltarix.portal.android.lib.appmon.events

sealed class AppMonEvent(val name: String) {

    /**
     * Goes to the events stream, with attributes of its own.
     */
    class Monitoring(
        eventName: MonitoringEventName,
        val attributes: Map<String, String> = emptyMap()
    ) : AppMonEvent(eventName.name)

    /**
     * Goes to the errors stream, with an optional reason.
     */
    class Error(eventName: ErrorEventName, val reason: String? = null) : AppMonEvent(eventName.name)
}
