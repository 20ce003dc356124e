package com.meltarix.portal.android.mail.tracking.helper;

import javax.inject.Inject;

/**
 * The tracking library's source of the wall-clock time, e.g. for when a reminder was last shown.
 */
public class TimeProvider {

    @Inject
    public TimeProvider() {
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
