package com.meltarix.portal.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.Reusable;

import javax.inject.Inject;

/**
 * Answers questions about the active network, so that callers do not deal with the
 * ConnectivityManager directly.
 */
@Reusable
public class ConnectivityManagerWrapper {

    private final Context context;

    @Inject
    public ConnectivityManagerWrapper(Context context) {
        this.context = context;
    }

    public boolean isConnectedToInternet() {
        final NetworkInfo networkInfo = getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * @return the type name such as "WIFI" or "MOBILE", or "" without an active network or name.
     */
    @NonNull
    public String getActiveNetworkTypeName() {
        final NetworkInfo networkInfo = getActiveNetworkInfo();
        final String typeName = networkInfo == null ? null : networkInfo.getTypeName();
        return typeName == null ? "" : typeName;
    }

    /**
     * @return the subtype name such as "LTE", or null without an active network.
     */
    @Nullable
    public String getActiveNetworkSubtypeName() {
        final NetworkInfo networkInfo = getActiveNetworkInfo();
        return networkInfo == null ? null : networkInfo.getSubtypeName();
    }

    /**
     * @return the subtype as one of the TelephonyManager.NETWORK_TYPE_* values; unknown without an
     * active network.
     */
    public int getActiveNetworkType() {
        final NetworkInfo networkInfo = getActiveNetworkInfo();
        return networkInfo == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : networkInfo.getSubtype();
    }

    @Nullable
    private NetworkInfo getActiveNetworkInfo() {
        final ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }
}
