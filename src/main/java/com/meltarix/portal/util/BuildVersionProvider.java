package com.meltarix.portal.util;

import android.os.Build;

import javax.inject.Inject;

/**
 * Gives the device's SDK level, injected so that tests can replace it.
 */
public class BuildVersionProvider {

    @Inject
    public BuildVersionProvider() {
    }

    public int provideBuildVersion() {
        return Build.VERSION.SDK_INT;
    }
}
