package com.meltarix.portal.android.lib.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import timber.log.Timber;

/**
 * Opens web pages in a Custom Tab; browsers without Custom Tab support show the page as a plain
 * view intent.
 */
public class CustomTabsLauncher {

    public void launch(String url, Activity activity) {
        launch(Uri.parse(url), activity);
    }

    public void launch(Uri uri, Activity activity) {
        final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
            .setShowTitle(true)
            .build();
        try {
            customTabsIntent.launchUrl(activity, uri);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "No activity found to open %s", uri);
        }
    }
}
