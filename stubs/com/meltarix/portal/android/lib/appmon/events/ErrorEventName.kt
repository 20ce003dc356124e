// Stand-in for the AppMon monitoring library (com.meltarix.portal.android.lib.appmon), which no
// registry serves: the name of an error event.
package com.meltarix.portal.android.lib.appmon.events

class ErrorEventName(val name: String)
