/*
 * Reads device, display and network facts from Android services and resources and returns them as
 * short strings for ad targeting. System services and resources are looked up through the stored
 * application context on every call. Display metrics are captured once in the constructor, and
 * that same object is returned each time. SIM-based values are read only when the SIM state is
 * READY; otherwise an empty string or false is returned.
 */
package com.meltarix.portal.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.meltarix.portal.helper.ConnectivityManagerWrapper;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

@Reusable
public class DeviceTargetingHelper {

    private static final String ORIENTATION_LANDSCAPE_VALUE = "l";
    private static final String ORIENTATION_PORTRAIT_VALUE = "p";

    private final DisplayMetrics metrics;
    private ConnectivityManagerWrapper connectivityManagerWrapper;
    private Context context;

    public DeviceTargetingHelper(Context context,
                                 ConnectivityManagerWrapper connectivityManagerWrapper) {
        // Only the application context is kept, so the helper holds no reference to the context
        // passed in; the metrics are still read from the passed context's resources.
        this.context = context.getApplicationContext();
        this.metrics = context.getResources().getDisplayMetrics();
        this.connectivityManagerWrapper = connectivityManagerWrapper;
    }

    public String getSimOperatorName() {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        final String simOperatorName;
        // Without a ready SIM the operator is not queried at all and "" is returned; a null
        // operator name also becomes "".
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            String operatorName = telephonyManager.getSimOperatorName();
            simOperatorName = operatorName != null ? HeaderStringSanitizer.removeLineBreaks(operatorName) : "";
        } else {
            simOperatorName = "";
        }
        return simOperatorName;
    }

    public boolean isRoaming() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY
                && telephonyManager.isNetworkRoaming();
    }

    /**
     * Maps five mobile network type constants to labels. Any other value from the wrapper, for
     * example NETWORK_TYPE_HSPA, gives "".
     */
    public String getNetworkType() {
        final String networkType;

        switch (connectivityManagerWrapper.getActiveNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                networkType = "GPRS";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                networkType = "EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                networkType = "3G";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                networkType = "CDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                networkType = "LTE";
                break;
            default:
                networkType = "";
        }
        return networkType;
    }

    /**
     * @return  p for portrait
     *          l for landscape
     *          unknown if not known
     */
    public String getOrientation() {
        Configuration configuration = context.getResources().getConfiguration();
        String orientation;

        // Undefined or any other orientation value gives "unknown", which AditionTargetingProvider
        // then reports as portrait.
        switch (configuration.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                orientation = ORIENTATION_LANDSCAPE_VALUE;
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                orientation = ORIENTATION_PORTRAIT_VALUE;
                break;
            default:
                orientation = "unknown";
        }

        return orientation;
    }

    public String getActiveNetworkName() {
        return connectivityManagerWrapper.getActiveNetworkSubtypeName();
    }

    /**
     * Only a resource value exactly equal to "phone" yields "s"; any other string, including a
     * different case, yields "m".
     */
    public String getDeviceClass() {
        // "s" for phones, "m" for everything else
        return context.getString(R.string.deviceclass).equals("phone") ? "s" : "m";
    }

    public DisplayMetrics getDisplayMetrics() {
        return metrics;
    }
}
