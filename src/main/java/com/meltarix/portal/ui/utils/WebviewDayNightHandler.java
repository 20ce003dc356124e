/*
 * Turns a WebView's darkening on or off to match the night flag in the Resources' configuration,
 * and can later turn it off for the shown page. API 33 and up use algorithmic darkening, and API
 * 29 to 32 use force dark. Below 29, setting does nothing and reading reports false, so
 * canForceLightMode is false there.
 */
package com.meltarix.portal.ui.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.webkit.WebSettings;

import javax.inject.Inject;

/**
 * Darkens web content in night mode, and lets the user show one page in its original (light)
 * colours.
 */
public class WebviewDayNightHandler {

    @Inject
    public WebviewDayNightHandler() {
    }

    public void applyDayAndNightSettingFromConfiguration(Resources resources, WebSettings webSettings) {
        setDarkening(webSettings, isNightMode(resources));
    }

    /**
     * True when the page is shown darkened and can be switched to light.
     */
    public boolean canForceLightMode(Resources resources, WebSettings webSettings) {
        return isNightMode(resources) && isDarkening(webSettings);
    }

    public void forceLightMode(WebSettings webSettings) {
        // Only the WebSettings change while the Resources stay in night mode. A later
        // applyDayAndNightSettingFromConfiguration therefore darkens the page again.
        setDarkening(webSettings, false);
    }

    private static boolean isNightMode(Resources resources) {
        // Keeps only the night bits of uiMode. UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both
        // count as day.
        int nightMode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    @SuppressWarnings("deprecation")
    private static void setDarkening(WebSettings webSettings, boolean darken) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            webSettings.setAlgorithmicDarkeningAllowed(darken);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webSettings.setForceDark(darken ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
        }
    }

    @SuppressWarnings("deprecation")
    private static boolean isDarkening(WebSettings webSettings) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return webSettings.isAlgorithmicDarkeningAllowed();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // FORCE_DARK_AUTO also counts as darkening, since only FORCE_DARK_OFF is treated as
            // off.
            return webSettings.getForceDark() != WebSettings.FORCE_DARK_OFF;
        }
        return false;
    }
}
