/*
 * Collects device, app, network, screen, user-tier and account data into one flat JSON object and
 * returns it as a string for the news tab. The constructor captures the display metrics and a
 * DeviceTargetingHelper once. Each call to getDeviceInfosForNewsTab reads the build constants, the
 * ad-free state and the stored accounts again. getHashedAccountIds supplies the account part as a
 * list that becomes a JSON array.
 */
package com.meltarix.portal.news;

import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DeviceInfoCreator {

    private static final String APILEVEL_INFO = "apilevel";

    private static final String APPVERS_INFO = "appvers";

    private static final String USERLEVEL_INFO = "userlevel";

    private static final String USER_LEVEL_INFO_FREE = "free";

    private static final String USER_LEVEL_INFO_PAY = "pay";

    private static final String SCREENSIZEWIDTH_INFO = "screensizewidth";

    private static final String SCREENSIZEHEIGHT_INFO = "screensizeheight";

    private static final String DEVICE_INFO = "hw";

    private static final String ORIENTATION_INFO = "orientation";

    private static final String NET_INFO = "net";

    private static final String PLATFORM_INFO = "d";

    private static final String PLATFORM_VALUE = "android";

    private static final String HASHED_ACCOUNT_IDS = "hids";

    private static final String DEVICE_AD_ID = "device-idfa";

    private final ApplicationComponent applicationComponent;

    @NonNull
    private final MailApplication mailApplication;

    /**
     * Taken once in the constructor; the width and height pixel counts are sent as strings, not
     * numbers.
     */
    private final DisplayMetrics metrics;

    private final DeviceTargetingHelper deviceTargetingHelper;

    /**
     * Constructor.
     */
    public DeviceInfoCreator(@NonNull MailApplication mailApplication,
                             ConnectivityManagerWrapper connectivityManagerWrapper) {
        metrics = mailApplication.getResources().getDisplayMetrics();
        deviceTargetingHelper = new DeviceTargetingHelper(mailApplication, connectivityManagerWrapper);
        applicationComponent = ComponentProvider.getApplicationComponent();
        this.mailApplication = mailApplication;
    }

    /**
     * @return the device infos as a JSON string.
     */
    public String getDeviceInfosForNewsTab() {

        final JSONObject json = new JSONObject();
        // Read on every call, so the userlevel field follows changes in the ad-free state between
        // calls: true gives "pay", false gives "free".
        final boolean isAdFreeCustomer = applicationComponent.getPayMailManager().isAdFreeCustomer();

        // A JSONException stops filling at the failing key, and the keys already put stay. For
        // example, a failure at the net key returns an object holding only apilevel and appvers,
        // not an error.
        try {
            json.put(APILEVEL_INFO, Build.VERSION.SDK_INT);
            json.put(APPVERS_INFO, "7.34");
            json.put(NET_INFO, deviceTargetingHelper.getActiveNetworkName());
            json.put(SCREENSIZEWIDTH_INFO, String.valueOf(metrics.widthPixels));
            json.put(SCREENSIZEHEIGHT_INFO, String.valueOf(metrics.heightPixels));
            json.put(PLATFORM_INFO, PLATFORM_VALUE);
            // The three build fields are joined by single spaces, so device "a", model "b" and
            // product "c" give "a b c".
            json.put(DEVICE_INFO, Build.DEVICE + " " + Build.MODEL + " " + Build.PRODUCT);
            json.put(ORIENTATION_INFO, deviceTargetingHelper.getOrientation());
            json.put(USERLEVEL_INFO, isAdFreeCustomer ? USER_LEVEL_INFO_PAY : USER_LEVEL_INFO_FREE);
            // One entry per stored account, in the order the preferences return them; with no
            // accounts this is an empty array.
            json.put(HASHED_ACCOUNT_IDS, new JSONArray(getHashedAccountIds()));
            json.put(DEVICE_AD_ID, mailApplication.getAdvertisingId());
        } catch (JSONException e) {
            Timber.e(e, "Error creating device info json");
        }

        Timber.v("Generated device infos: %s", json.toString());

        // The object is serialized again here, so the logged string and the returned string are
        // built separately from the same object.
        return json.toString();
    }


    /**
     * @return The hashed ids of all accounts
     */
    private List<String> getHashedAccountIds() {
        // Collects only the hashed id of each account, never the account itself.
        List<String> result = new ArrayList<>();

        for (Account account : applicationComponent.getPreferences().getAccounts()) {
            result.add(account.getHashedAccountId());
        }

        return result;
    }
}
