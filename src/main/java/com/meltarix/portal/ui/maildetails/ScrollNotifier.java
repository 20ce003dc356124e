/*
 * Passes a vertical scroll offset on to a set of listeners.
 */
package com.meltarix.portal.ui.maildetails;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells registered listeners the vertical scroll position of a view.
 */
public class ScrollNotifier {

    public interface ScrollListener {
        void onNotifierScroll(int y);
    }

    /**
     * Copy-on-write lets listeners add or remove themselves during notifyScroll without a
     * ConcurrentModificationException; addIfAbsent keeps each listener only once.
     */
    private final CopyOnWriteArrayList<ScrollListener> listeners = new CopyOnWriteArrayList<>();

    public void addScrollListener(ScrollListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeScrollListener(ScrollListener listener) {
        listeners.remove(listener);
    }

    public void notifyScroll(int y) {
        for (ScrollListener listener : listeners) {
            listener.onNotifierScroll(y);
        }
    }
}
