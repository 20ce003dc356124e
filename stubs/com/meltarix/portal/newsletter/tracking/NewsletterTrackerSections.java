// Stand-in for the newsletter web-view library (com.meltarix.portal.newsletter), which no registry serves: only what the app calls.
package com.meltarix.portal.newsletter.tracking;

/**
 * Tracking values of the newsletter view.
 */
public final class NewsletterTrackerSections {

    private NewsletterTrackerSections() {
    }

    /**
     * Where the user came from when opening the newsletters; {@link #getValue()} is the value sent.
     */
    public enum NewsletterEntryPaths {
        NAV_DRAWER("navdrawer"),
        SMARTSERVICE_HEADER("smartserviceheader");

        private final String value;

        NewsletterEntryPaths(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
