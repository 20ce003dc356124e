/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry
 * here serves. Only the members the app calls; it loads and shows no ad.
 */
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;

public interface MediaContent {

    float getAspectRatio();

    @Nullable
    Drawable getMainImage();
}
