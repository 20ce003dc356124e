/*
 * Sets the tracker field of AboutActivity from a provider, calling get() each time injectMembers
 * runs; injectTracker writes that one field directly, so the field must stay non-private.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
    private final Provider<Tracker> trackerProvider;

    public AboutActivity_MembersInjector(Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<AboutActivity> create(Provider<Tracker> trackerProvider) {
        return new AboutActivity_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(AboutActivity instance) {
        injectTracker(instance, trackerProvider.get());
    }

    public static void injectTracker(AboutActivity instance, Tracker tracker) {
        instance.tracker = tracker;
    }
}
