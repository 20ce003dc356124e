/*
 * Builds the flat string-to-string map sent as ad targeting for one ad request.
 * provideAditionTargetingMap is the only entry point. It copies request fields from the
 * AdTargeting argument, then has three private helpers write device, network and personal keys
 * into the same HashMap, and finally adds platform, version, brand and SDK flags. Device and
 * network values come from the injected DeviceTargetingHelper and the version code from
 * ApplicationHelper. Each key is written by exactly one step, so the order of the helper calls
 * does not change the result.
 */
package com.meltarix.portal.ads;

import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meltarix.portal.android.lib.string.StringUtils;

import dagger.Reusable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@Reusable
public class AditionTargetingProvider {

    /**
     * Must match the landscape code returned by DeviceTargetingHelper.getOrientation; any other
     * value, including "unknown", is reported as portrait.
     */
    public static final String ORIENTATION_LANDSCAPE_VALUE = "l";
    public static final String TARGETING_DEVICE_CLIENT_VALUE = "app";
    public static final String TARGETING_PLATFORM_VALUE = "and";
    public static final String TARGETING_PLATFORM_OS_VALUE = "12";
    public static final String TARGETING_BRAND_KEY = "portal";

    public static final String TARGETING_SECTION_KEY = "section";
    public static final String TARGETING_TAG_ID = "tagid";
    public static final String TARGETING_CATEGORY = "category";
    public static final String TARGETING_CATEGORY_TYPE = "categorytype";
    public static final String TARGETING_TEST_GROUP = "smartinbox_testgroup";
    public static final String TARGETING_PLATFORM_KEY = "sys";
    public static final String TARGETING_PLATFORM_OS_INT = "os";
    public static final String TARGETING_APP_VERSION_CODE = "app-version";
    public static final String TARGETING_DEVICE_CLASS = "deviceclass";
    public static final String TARGETING_LAYOUT_CLASS = "layoutclass";
    public static final String TARGETING_ACCOUNT_BRAND = "account_brand";
    public static final String TARGETING_CRITEO_PRE_BIDDING_PRICE = "criteo_prebidding_price";
    public static final String TARGETING_CRITEO_PRE_BIDDING_AD_UNIT = "criteo_prebidding_adunit";

    public static final String TARGETING_DEVICE_WIDTH = "vpw";
    public static final String TARGETING_DEVICE_HEIGHT = "vph";
    public static final String TARGETING_DEVICE_DENSITY = "density";

    public static final String TARGETING_DEVICE_API_LEVEL = "sysv";
    public static final String TARGETING_DEVICE_BRAND = "device-manufacturer";
    public static final String TARGETING_DEVICE_MODEL = "device-model";
    public static final String TARGETING_DEVICE_ORIENTATION = "device-orientation";

    public static final String TARGETING_CLOUDAPP_AVAILABLE_KEY = "storage";
    public static final String TARGETING_DEVICE_CLIENT = "deviceclient";

    public static final String TARGETING_PERSONAL_COUNTRY_POSTAL_CODE_KEY = "pp";
    public static final String TARGETING_PERSONAL_GENDER_KEY = "pg";
    public static final String TARGETING_PERSONAL_AGE_KEY = "pa";
    public static final String TARGETING_PERSONAL_HID_KEY = "hid";
    public static final String TARGETING_PERSONAL_EXTERNAL_UID_KEY = "external_uid";
    public static final String TARGETING_PERSONAL_IS_UID_STABLE ="uids";

    public static final String TARGETING_OPTOUT = "optout";
    public static final String TARGETING_DEVICE_AD_ID = "device-idfa";
    public static final String TARGETING_GOOGLE_AC = "google_ac";

    /**
     * The network type, the lower-cased name of the active network subtype or "NONE".
     */
    public static final String TARGETING_NETWORK_TYPE = "network-type";

    /**
     * The name of the network carrier.
     */
    public static final String TARGETING_NETWORK_OPERATOR = "network-carrier";

    /**
     * Is user roaming. roaming="1" or roaming="0".
     */
    public static final String TARGETING_NETWORK_ROAMING = "network-roaming";

    /**
     * Radio Access Technology, for example "edge" or "lte".
     */
    public static final String TARGETING_NETWORK_RAT = "network-rat";

    public static final String TARGETING_GOOGLE_SDK = "sdk_google";
    public static final String TARGETING_CRITEO_SDK = "sdk_criteo";

    private final DeviceTargetingHelper deviceTargetingHelper;
    private final ApplicationHelper applicationHelper;

    public AditionTargetingProvider(DeviceTargetingHelper deviceTargetingHelper, ApplicationHelper applicationHelper) {
        this.deviceTargetingHelper = deviceTargetingHelper;
        this.applicationHelper = applicationHelper;
    }

    /**
     * Returns a new map on every call. HashMap accepts null values, so a key whose source returns
     * null is still present in the map with a null value rather than being left out.
     */
    public Map<String, String> provideAditionTargetingMap(AdTargeting adTargeting) {
        Map<String, String> targeting = new HashMap<>();

        targeting.put(TARGETING_SECTION_KEY, adTargeting.getSection());
        targeting.put(TARGETING_CATEGORY_TYPE, adTargeting.getCategoryType());

        // The check is on the postal code, but the value sent is the combined country-and-postal
        // string. Without a postal code, "pp" is still sent, as an empty string. Upper-casing
        // uses Locale.ROOT, so the result does not depend on the device locale.
        String countryAndPostalCode = "";
        if(!StringUtils.isEmpty(adTargeting.getPostalCode())) {
            countryAndPostalCode = adTargeting.getCountryAndPostalCode().toUpperCase(Locale.ROOT);
        }

        String gender = extractGender(adTargeting);

        addDeviceTargeting(adTargeting, targeting);
        addNetworkTargeting(targeting);
        // Gender and country/postal code are worked out above and passed in, so
        // addPersonalTargeting only writes them and never reads them from the request itself.
        addPersonalTargeting(adTargeting, targeting, countryAndPostalCode, gender);

        targeting.put(TARGETING_PLATFORM_KEY, TARGETING_PLATFORM_VALUE);
        targeting.put(TARGETING_APP_VERSION_CODE, getVersionCode());

        targeting.put(TARGETING_BRAND_KEY, "webde");
        targeting.put(TARGETING_ACCOUNT_BRAND, adTargeting.getAccountBrand());

        // Booleans are sent as "1"/"0" strings; for example, Google enabled and the other SDK
        // disabled gives sdk_google=1 and sdk_criteo=0.
        targeting.put(TARGETING_GOOGLE_SDK, adTargeting.isGoogleSdkEnabled()? "1" : "0");
        targeting.put(TARGETING_CRITEO_SDK, adTargeting.isCriteoSdkEnabled()? "1" : "0");

        targeting.put(TARGETING_TEST_GROUP, adTargeting.getAccountTestGroup());

        return targeting;
    }

    /**
     * Besides device facts, this also writes category, which is fixed to "mail", and tagid from
     * the request, so removing this call would drop those placement keys too.
     */
    private void addDeviceTargeting(AdTargeting adTargeting, Map<String, String> targeting) {
        targeting.put(TARGETING_DEVICE_AD_ID, adTargeting.getAdvertisingId());
        targeting.put(TARGETING_DEVICE_CLIENT, TARGETING_DEVICE_CLIENT_VALUE);

        DisplayMetrics displayMetrics = deviceTargetingHelper.getDisplayMetrics();
        targeting.put(TARGETING_DEVICE_WIDTH, String.valueOf(displayMetrics.widthPixels));
        targeting.put(TARGETING_DEVICE_HEIGHT, String.valueOf(displayMetrics.heightPixels));
        targeting.put(TARGETING_DEVICE_DENSITY, String.valueOf(displayMetrics.densityDpi));

        targeting.put(TARGETING_DEVICE_API_LEVEL, String.valueOf(Build.VERSION.SDK_INT));

        // A null Build value is passed through as null instead of being sanitized; otherwise line
        // breaks are stripped before the value goes into the map.
        String brand = Build.BRAND == null ? null : HeaderStringSanitizer.removeLineBreaks(Build.BRAND);
        String model = Build.MODEL == null ? null : HeaderStringSanitizer.removeLineBreaks(Build.MODEL);

        targeting.put(TARGETING_DEVICE_BRAND, brand);
        targeting.put(TARGETING_DEVICE_MODEL, model);

        // Only "l" counts as landscape; "p" and "unknown" both produce "portrait".
        targeting.put(TARGETING_DEVICE_ORIENTATION, ORIENTATION_LANDSCAPE_VALUE.equals(deviceTargetingHelper.getOrientation())? "landscape" : "portrait");

        // deviceclass and layoutclass both receive getDeviceClass(), which is "s" for phones and
        // "m" otherwise.
        targeting.put(TARGETING_DEVICE_CLASS, deviceTargetingHelper.getDeviceClass());
        targeting.put(TARGETING_LAYOUT_CLASS, deviceTargetingHelper.getDeviceClass());

        // os is a fixed constant, not read from the device; the device's actual API level is sent
        // under sysv above.
        targeting.put(TARGETING_PLATFORM_OS_INT, TARGETING_PLATFORM_OS_VALUE);

        targeting.put(TARGETING_CATEGORY, "mail");

        targeting.put(TARGETING_TAG_ID, adTargeting.getTagId());
    }

    /**
     * pg and pp are always written, possibly as empty strings, while pa is only added when
     * hasAge() is true, so a missing age leaves the key absent instead of empty.
     */
    private void addPersonalTargeting(AdTargeting adTargeting, Map<String, String> targeting, String countryAndPostalCode, String gender) {
        targeting.put(TARGETING_PERSONAL_GENDER_KEY, gender);
        targeting.put(TARGETING_PERSONAL_COUNTRY_POSTAL_CODE_KEY, countryAndPostalCode);

        if(adTargeting.hasAge()) {
            targeting.put(TARGETING_PERSONAL_AGE_KEY, String.valueOf(adTargeting.getAge()));
        }
        targeting.put(TARGETING_OPTOUT, String.valueOf(adTargeting.getOptOut()));

        final String hashedAccountId = adTargeting.getHashedAccountId();
        // Account identifiers are sent only when opt-out is exactly 0 and the hashed id is
        // non-empty, and TextUtils.isEmpty treats null as empty. In that case hid and external_uid
        // carry the same hashed id and uids is "1". Any non-zero opt-out, or a null or empty id,
        // leaves out both id keys and sets uids to "0".
        if(adTargeting.getOptOut()==0 && !TextUtils.isEmpty(hashedAccountId)) {
            targeting.put(TARGETING_PERSONAL_HID_KEY, hashedAccountId);
            targeting.put(TARGETING_PERSONAL_EXTERNAL_UID_KEY, hashedAccountId);
            targeting.put(TARGETING_PERSONAL_IS_UID_STABLE, "1");
        } else {
            targeting.put(TARGETING_PERSONAL_IS_UID_STABLE, "0");
        }
    }

    /**
     * network-type falls back to upper-case "NONE" when there is no active subtype name, while
     * real names are lower-cased, for example "LTE" becomes "lte".
     */
    private void addNetworkTargeting(Map<String, String> targeting) {
        String networkName = deviceTargetingHelper.getActiveNetworkName();

        targeting.put(AditionTargetingProvider.TARGETING_NETWORK_TYPE, networkName != null ? networkName.toLowerCase(Locale.US) : "NONE");
        targeting.put(AditionTargetingProvider.TARGETING_NETWORK_OPERATOR, deviceTargetingHelper.getSimOperatorName());
        targeting.put(AditionTargetingProvider.TARGETING_NETWORK_ROAMING, String.valueOf(deviceTargetingHelper.isRoaming() ? 1 : 0));
        // getNetworkType returns "" for unmapped types, so network-rat can be empty; a mapped "3G"
        // is sent as "3g".
        targeting.put(AditionTargetingProvider.TARGETING_NETWORK_RAT, deviceTargetingHelper.getNetworkType().toLowerCase(Locale.ROOT));
    }

    /**
     * Maps the gender enum: MALE gives "m", FEMALE gives "w", and any other constant gives "", so
     * pg always has a non-null value.
     */
    private String extractGender(AdTargeting adTargeting) {
        final String gender;
        switch (adTargeting.getGender()) {
            case MALE:
                gender = "m";
                break;
            case FEMALE:
                gender = "w";
                break;
            default:
                gender = "";
                break;
        }
        return gender;
    }

    /**
     * Converts a version string fixed in code into an int through ApplicationHelper and returns it
     * as decimal text for app-version.
     */
    private String getVersionCode() {
        int version = applicationHelper.generateVersionCodeInt("7.34");
        return String.valueOf(version);
    }
}
