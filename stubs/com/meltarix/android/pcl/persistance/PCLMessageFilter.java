/*
 * Stand-in for the PCL (promo card) library, which no registry serves. Only what the app uses; it
 * holds no promo cards.
 */
package com.meltarix.android.pcl.persistance;

import com.meltarix.android.pcl.model.PCLMessage;

/**
 * Decides whether a stored card may be shown now; the app supplies it.
 */
public interface PCLMessageFilter {

    boolean isDisplayable(PCLMessage message);
}
