// Stand-in for the newsletter web-view library (com.meltarix.portal.newsletter), which no registry serves: only what the app calls.
package com.meltarix.portal.newsletter.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Tracking of the newsletter view. The stand-in logs its events.
 */
public class NewsletterTracker {

    public void trackOnMetadataForMailDetailRequested(long accountId) {
        Timber.d("Newsletter mail metadata requested for account %d", accountId);
    }

    public void trackOnMetadataForMailDetailLoaded(long accountId) {
        Timber.d("Newsletter mail metadata loaded for account %d", accountId);
    }

    /**
     * Remembers where the newsletters were last opened from, across restarts.
     */
    public static class OriginTracker {

        private static final String PREFERENCES = "newsletter_origin";
        private static final String KEY_ORIGIN = "origin";

        private final SharedPreferences sharedPreferences;

        @Inject
        public OriginTracker(Context context) {
            sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        }

        /**
         * @return the last origin set, the navigation drawer when none was set
         */
        public NewsletterTrackerSections.NewsletterEntryPaths getOrigin() {
            String name = sharedPreferences.getString(KEY_ORIGIN, null);
            for (NewsletterTrackerSections.NewsletterEntryPaths path : NewsletterTrackerSections.NewsletterEntryPaths.values()) {
                if (path.name().equals(name)) {
                    return path;
                }
            }
            return NewsletterTrackerSections.NewsletterEntryPaths.NAV_DRAWER;
        }

        public void setOrigin(NewsletterTrackerSections.NewsletterEntryPaths origin) {
            sharedPreferences.edit().putString(KEY_ORIGIN, origin.name()).apply();
        }
    }
}
