// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.host.model

/**
 * A tracking section handed from a module to the host; the host sends it as a pixel named
 * [brainPixelSection].
 */
interface HostTrackerSection {
    val brainPixelSection: String
}
