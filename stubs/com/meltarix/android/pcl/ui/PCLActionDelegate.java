/*
 * Stand-in for the PCL (promo card) library, which no registry serves. Only what the app uses; it
 * holds no promo cards.
 */
package com.meltarix.android.pcl.ui;

import android.text.TextUtils;

import com.meltarix.android.pcl.model.PCLMessage;
import com.meltarix.android.pcl.persistance.PCLProvider;

/**
 * Connects a shown card with its store and the app: counts the showing, runs a chosen action and
 * removes a closed card.
 */
public class PCLActionDelegate {

    private final PCLProvider pclProvider;
    private final PCLActionExecutor pclActionExecutor;
    private final PCLActionCallback pclActionCallback;
    private final UriBuilderWrapper uriBuilderWrapper;

    public PCLActionDelegate(PCLProvider pclProvider, PCLActionExecutor pclActionExecutor,
            PCLActionCallback pclActionCallback, UriBuilderWrapper uriBuilderWrapper) {
        this.pclProvider = pclProvider;
        this.pclActionExecutor = pclActionExecutor;
        this.pclActionCallback = pclActionCallback;
        this.uriBuilderWrapper = uriBuilderWrapper;
    }

    public void setShown(PCLMessage message) {
        pclProvider.markShown(message);
    }

    /**
     * An empty action or one without a scheme does nothing.
     */
    public void executeAction(PCLMessage message, String action) {
        if (TextUtils.isEmpty(action) || uriBuilderWrapper.parse(action).getScheme() == null) {
            return;
        }
        pclActionExecutor.executeAction(action);
    }

    public void executeClose(PCLMessage message) {
        pclProvider.remove(message);
        pclActionCallback.onPCLClosed();
    }
}
