// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.host;

import android.app.Activity;

/**
 * The host's app lock, as the modules see it.
 */
public interface LockScreen {

    void callLockScreen(Activity activity);

    void startTimeout();

    boolean isLocked();

    boolean isLockConfigured();

    void lockApp();

    boolean isModuleAllowedToConfigureLockScreen();
}
