/*
 * Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk), which is not a
 * dependency here. Only the members the app calls; it returns no bid and shows no ad.
 */
package com.criteo.publisher.advancednative;

public class CriteoNativeLoader {

    private static ImageLoader imageLoader;

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }
}
