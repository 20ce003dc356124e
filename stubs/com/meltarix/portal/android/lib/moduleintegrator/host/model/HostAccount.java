// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.host.model;

import java.util.Set;

/**
 * An account of the host, as the modules see it.
 */
public interface HostAccount {

    String getUuid();

    String getLoginName();

    String getFirstName();

    String getLastName();

    /**
     * @return the services of the account, such as {@link Capability#CLOUD}
     */
    Set<String> getCapabilities();
}
