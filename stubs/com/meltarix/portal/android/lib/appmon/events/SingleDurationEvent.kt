// Stand-in for the AppMon monitoring library (com.meltarix.portal.android.lib.appmon), which no
// registry serves: one measured duration.
package com.meltarix.portal.android.lib.appmon.events

/**
 * Goes to the performance stream.
 */
class SingleDurationEvent(name: String, val duration: Long) : AppMonEvent(name)
