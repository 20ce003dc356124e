/*
 * Stand-in for the PCL (promo card) library, which no registry serves. Only what the app uses; it
 * holds no promo cards.
 */
package com.meltarix.android.pcl.ui;

/**
 * Told when a promo card was closed, so the host hides its row.
 */
public interface PCLActionCallback {

    void onPCLClosed();
}
