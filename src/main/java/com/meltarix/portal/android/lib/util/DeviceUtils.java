package com.meltarix.portal.android.lib.util;

import android.content.Context;

/**
 * Conversions that depend on the device's display metrics.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rounded to the nearest whole pixel.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dpToPx(context, (float) dp));
    }
}
