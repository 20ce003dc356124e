/*
 * Stand-in for the PCL (promo card) library, which no registry serves. Only what the app uses; it
 * holds no promo cards.
 */
package com.meltarix.android.pcl.persistance;

import android.content.Context;

public class PCLProvider {

    public PCLProvider(Context context) {
    }
}
