// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.host;

import android.app.Activity;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;

/**
 * Account events a module tells the host about.
 */
public interface ModuleAccountEvents {

    void deleteAccount(String accountUuid);

    void onTokenExpired(Activity activity, HostAccount hostAccount, int loginErrorCode);
}
