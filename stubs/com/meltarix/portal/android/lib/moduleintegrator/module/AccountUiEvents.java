// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.module;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;

/**
 * Account changes the host passes on to a module's screens.
 */
public interface AccountUiEvents {

    /**
     * @param hostAccount the selected account, or null for the unified view.
     */
    void onAccountSelected(@Nullable HostAccount hostAccount);
}
