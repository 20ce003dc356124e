// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.host;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;

/**
 * Sends a module's tracking events that belong to no account.
 */
public interface HostTracker {

    void callTracker(HostTrackerSection section, String data);
}
