// Stand-in for the AppMon monitoring library (com.meltarix.portal.android.lib.appmon), which no
// registry serves: the name of a monitoring event.
package com.meltarix.portal.android.lib.appmon.events

class MonitoringEventName(val name: String)
