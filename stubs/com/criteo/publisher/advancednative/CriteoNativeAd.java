/*
 * Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk), which is not a
 * dependency here. Only the members the app calls; it returns no bid and shows no ad.
 */
package com.criteo.publisher.advancednative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CriteoNativeAd {

    private CriteoNativeAd() {
    }

    public View createNativeRenderedView(Context context, ViewGroup parent) {
        return new View(context);
    }
}
