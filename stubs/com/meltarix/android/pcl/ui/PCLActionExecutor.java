/*
 * Stand-in for the PCL (promo card) library, which no registry serves. Only what the app uses; it
 * holds no promo cards.
 */
package com.meltarix.android.pcl.ui;

/**
 * Runs the actions of a promo card; the app supplies the implementation.
 */
public interface PCLActionExecutor {

    /**
     * @param action the action URI of the card button the user chose
     */
    void executeAction(String action);
}
