package com.meltarix.portal.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Measures named durations across classes: a start stores the time under the name, the
 * intermediate and end calls give the milliseconds since that start.
 */
@Singleton
public class TimeTracker {

    /**
     * Returned for a name that was never started.
     */
    private static final long NOT_STARTED = -1L;

    private final TimeProvider timeProvider;
    private final Map<String, Long> startTimes = new ConcurrentHashMap<>();

    @Inject
    public TimeTracker(TimeProvider timeProvider) {
        this.timeProvider = timeProvider;
    }

    /**
     * A second start of the same name restarts it.
     */
    public void trackStart(String name) {
        startTimes.put(name, timeProvider.getCurrentTimeMillis());
    }

    /**
     * Keeps the start, so later calls measure from the same point.
     */
    public long trackIntermediate(String name) {
        Long start = startTimes.get(name);
        return start == null ? NOT_STARTED : timeProvider.getCurrentTimeMillis() - start;
    }

    /**
     * Drops the start, so a second end of the same name gives NOT_STARTED.
     */
    public long trackEnd(String name) {
        Long start = startTimes.remove(name);
        return start == null ? NOT_STARTED : timeProvider.getCurrentTimeMillis() - start;
    }
}
