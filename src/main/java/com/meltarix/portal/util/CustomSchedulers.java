package com.meltarix.portal.util;

import java.util.concurrent.Executors;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers that RxJava does not offer ready-made.
 */
public final class CustomSchedulers {

    private CustomSchedulers() {
    }

    /**
     * A scheduler on a new thread of its own; work given to it runs one piece at a time, in order.
     */
    public static Scheduler newSingleThreadExecutorScheduler() {
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }
}
