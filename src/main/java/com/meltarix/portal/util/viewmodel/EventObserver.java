/*
 * Observer that unwraps each Event with getContentIfNotHandled and hands the content to the
 * callback, so a second observer, or a second delivery of the same Event, gets nothing.
 */
package com.meltarix.portal.util.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

/**
 * Observes {@link Event}s and passes on each content only once, skipping events already handled.
 */
public class EventObserver<T> implements Observer<Event<T>> {

    public interface EventUnhandledContent<T> {
        void onEventUnhandledContent(T content);
    }

    private final EventUnhandledContent<T> onEventUnhandledContent;

    public EventObserver(EventUnhandledContent<T> onEventUnhandledContent) {
        this.onEventUnhandledContent = onEventUnhandledContent;
    }

    @Override
    public void onChanged(@Nullable Event<T> event) {
        // LiveData passes null to observers when its value is set to null; such updates are
        // dropped.
        if (event == null) {
            return;
        }
        final T content = event.getContentIfNotHandled();
        // Null means the content was already taken or was itself null; in both cases the callback
        // is not invoked.
        if (content != null) {
            onEventUnhandledContent.onEventUnhandledContent(content);
        }
    }
}
