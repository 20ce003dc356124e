package com.meltarix.portal.manager;

import android.content.Context;
import android.text.TextUtils;

import com.meltarix.portal.cocosconfig.CocosConfigHandler;

import javax.inject.Inject;

/**
 * Reads the app-wide values of the CoCoS config that {@link CocosConfigHandler} keeps.
 */
public class ConfigHandler {

    private static final String REGISTRATION_URL_RESOURCE = "loginRegisterUrl";

    @Inject
    public ConfigHandler() {
    }

    public static boolean isInterceptionEnabled() {
        return CocosConfigHandler.isInterceptionEnabled();
    }

    public boolean isInterstitialEnabled() {
        return CocosConfigHandler.isInterstitialEnabled();
    }

    public long getNextConfigCheckTime() {
        return CocosConfigHandler.getNextConfigCheckTime();
    }

    /**
     * The registration page from the config, else the app's registration url setting; empty when
     * neither names one.
     */
    public String getRegistrationUrl(Context context) {
        final String configuredUrl = CocosConfigHandler.getRegistrationUrl();
        if (!TextUtils.isEmpty(configuredUrl)) {
            return configuredUrl;
        }
        final int resourceId = context.getResources().getIdentifier(REGISTRATION_URL_RESOURCE, "string", context.getPackageName());
        return resourceId == 0 ? "" : context.getString(resourceId);
    }
}
