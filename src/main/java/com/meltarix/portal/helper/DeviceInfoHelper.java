package com.meltarix.portal.helper;

import android.content.Context;

/**
 * Facts about the device the app runs on, for the screens that get it injected.
 */
public class DeviceInfoHelper {

    private final Context context;

    public DeviceInfoHelper(Context context) {
        this.context = context;
    }
}
