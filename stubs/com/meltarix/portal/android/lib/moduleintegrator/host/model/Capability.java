// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.host.model;

/**
 * The services a host account has, as named in {@link HostAccount#getCapabilities()}.
 */
public final class Capability {

    public static final String CLOUD = "cloud";

    private Capability() {
    }
}
