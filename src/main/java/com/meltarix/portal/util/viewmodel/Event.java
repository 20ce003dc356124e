package com.meltarix.portal.util.viewmodel;

import androidx.annotation.Nullable;

/**
 * Wraps LiveData content that must be acted on once, such as a navigation or a snackbar, so that
 * it is not repeated when an observer subscribes again after a configuration change.
 */
public class Event<T> {

    private final T content;

    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content on the first call and null on every later one.
     */
    @Nullable
    public synchronized T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
