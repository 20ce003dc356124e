package com.meltarix.portal.util;

import javax.inject.Inject;

/**
 * Source of the wall-clock time, injected so that tests can replace it.
 */
public class TimeProvider {

    @Inject
    public TimeProvider() {
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
