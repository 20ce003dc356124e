/*
 * Stand-in for the PCL (promo card) library, which no registry serves. Only what the app uses; it
 * holds no promo cards.
 */
package com.meltarix.android.pcl.ui;

/**
 * Implemented by the activity that hosts promo cards.
 */
public interface PCLActionExecutorProvider {

    PCLActionExecutor getPCLActionExecutor();
}
