/*
 * Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk), which is not a
 * dependency here. Only the members the app calls; it returns no bid and shows no ad.
 */
package com.criteo.publisher.advancednative;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.net.URL;

public interface ImageLoader {

    void preload(URL imageUrl) throws Exception;

    void loadImageInto(URL imageUrl, ImageView imageView, Drawable placeholder) throws Exception;
}
