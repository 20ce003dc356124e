/*
 * Extends the Material bottom navigation with slide animations and badges set by tab position. A
 * hidden flag records the requested state. hide and show return at once when the flag already
 * matches; otherwise they flip it, animate translationY and tell listeners in the animation's end
 * action. Each notification iterates over a copy of the listener list, so a listener may add or
 * remove listeners while it is being called.
 */
package com.meltarix.portal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's bottom navigation. It slides out of and back into view, telling its listeners when
 * it is hidden or shown; badges are addressed by tab position.
 */
public class AnimatedBottomNavigationView extends BottomNavigationView {

    /**
     * Milliseconds, used for both sliding out and sliding back.
     */
    private static final long ANIMATION_DURATION = 200;

    public interface BottomNavigationStateListener {

        void bottomNavigationHidden();

        void bottomNavigationShown();
    }

    private final List<BottomNavigationStateListener> listeners = new ArrayList<>();
    /**
     * This is set when hide or show is called, not when the animation ends, so repeated calls
     * during a running slide are ignored.
     */
    private boolean hidden;

    public AnimatedBottomNavigationView(@NonNull Context context) {
        super(context);
    }

    public AnimatedBottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedBottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addBottomNavigationStateListener(BottomNavigationStateListener listener) {
        // contains uses equals, so a listener added twice is still told only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeBottomNavigationStateListener(BottomNavigationStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Slides the view down out of sight; the listeners are told once it is gone.
     */
    public void hide() {
        if (hidden) {
            return;
        }
        hidden = true;
        // The height is read when hide starts. A view not yet laid out has height 0 and does not
        // move, but it still becomes GONE when the animation ends.
        animate().translationY(getHeight()).setDuration(ANIMATION_DURATION).withEndAction(() -> {
            // Becoming GONE after the slide frees the layout space only once the view is out of
            // sight.
            setVisibility(View.GONE);
            for (BottomNavigationStateListener listener : new ArrayList<>(listeners)) {
                listener.bottomNavigationHidden();
            }
        }).start();
    }

    public void show() {
        if (!hidden) {
            return;
        }
        hidden = false;
        // The view is made visible before the slide so the animation can be seen. translationY 0
        // returns it to its laid-out place.
        setVisibility(View.VISIBLE);
        animate().translationY(0).setDuration(ANIMATION_DURATION).withEndAction(() -> {
            for (BottomNavigationStateListener listener : new ArrayList<>(listeners)) {
                listener.bottomNavigationShown();
            }
        }).start();
    }

    /**
     * Puts a dot on the tab at the position; positions past the last tab are ignored.
     */
    public void addBadgeAt(int position) {
        final MenuItem item = getItemAt(position);
        if (item != null) {
            getOrCreateBadge(item.getItemId()).setVisible(true);
        }
    }

    public void removeBadgeAt(int position) {
        final MenuItem item = getItemAt(position);
        if (item != null) {
            removeBadge(item.getItemId());
        }
    }

    @Nullable
    private MenuItem getItemAt(int position) {
        // A negative position gives null as well as one past the last tab. For example, with 4
        // tabs, positions -1 and 4 make both badge methods do nothing.
        if (position < 0 || position >= getMenu().size()) {
            return null;
        }
        return getMenu().getItem(position);
    }
}
