/*
 * Stand-in for the PCL (promo card) library, which no registry serves. Only what the app uses; it
 * holds no promo cards.
 */
package com.meltarix.android.pcl.persistance;

import android.content.Context;

import com.meltarix.android.pcl.model.PCLMessage;
import com.meltarix.portal.android.lib.util.Optional;

import java.util.ArrayList;
import java.util.List;

/**
 * The card store, kept in memory.
 */
public class PCLProvider {

    private final List<PCLMessage> messages = new ArrayList<>();

    public PCLProvider(Context context) {
    }

    /**
     * The first stored card the filter lets through.
     */
    public synchronized Optional<PCLMessage> getMessageToDisplay(PCLMessageFilter filter) {
        for (PCLMessage message : messages) {
            if (filter.isDisplayable(message)) {
                return Optional.of(message);
            }
        }
        return Optional.empty();
    }

    /**
     * The app counts a display itself (its displayCounter); the card is kept as the app counted it.
     */
    public synchronized void markShown(PCLMessage message) {
    }

    public synchronized void remove(PCLMessage message) {
        messages.remove(message);
    }

    /**
     * Removes every stored card the filter does not let through.
     */
    public synchronized void removeNotDisplayable(PCLMessageFilter filter) {
        messages.removeIf(message -> !filter.isDisplayable(message));
    }
}
