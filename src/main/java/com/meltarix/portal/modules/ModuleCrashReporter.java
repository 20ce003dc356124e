package com.meltarix.portal.modules;

import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import javax.inject.Inject;

/**
 * The modules' crash reports go to the app's crash manager.
 */
public class ModuleCrashReporter implements CrashReporter {

    @Inject
    CrashManager crashManager;

    public ModuleCrashReporter() {
        ComponentProvider.getApplicationComponent().inject(this);
    }
}
