/*
 * Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk), which is not a
 * dependency here. Only the members the app calls; it returns no bid and shows no ad.
 */
package com.criteo.publisher;

import android.app.Application;

import com.criteo.publisher.model.AdUnit;

import java.util.List;

public class Criteo {

    private static Criteo instance;

    private Criteo() {
    }

    public static synchronized Criteo getInstance() {
        if (instance == null) {
            instance = new Criteo();
        }
        return instance;
    }

    /**
     * No bidder behind it: the listener always gets null.
     */
    public void loadBid(AdUnit adUnit, BidResponseListener listener) {
        listener.onResponse(null);
    }

    public static class Builder {

        public Builder(Application application, String criteoPublisherId) {
        }

        public Builder adUnits(List<AdUnit> adUnits) {
            return this;
        }

        public Builder debugLogsEnabled(boolean enabled) {
            return this;
        }

        public Criteo init() throws CriteoInitException {
            return getInstance();
        }
    }
}
