/*
 * Stand-in for the PCL (promo card) library, which no registry serves. Only what the app uses; it
 * holds no promo cards.
 */
package com.meltarix.android.pcl.ui;

import android.net.Uri;

/**
 * Parses card action URIs.
 */
public class UriBuilderWrapper {

    public Uri parse(String uriString) {
        return Uri.parse(uriString);
    }
}
