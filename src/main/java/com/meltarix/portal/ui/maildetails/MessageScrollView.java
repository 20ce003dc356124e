/*
 * Vertical scroller for a mail page that sends each new vertical offset to registered listeners
 * through a ScrollNotifier, and decides gesture by gesture whether to take touch moves from its
 * children. On touch down it records the touch point. A move that is more horizontal than
 * vertical, and that started over a horizontally scrollable inner view, is not intercepted, so the
 * child keeps the drag. Both the inner view and the non-interceptable view must be set before that
 * check can pass; until then every gesture follows the normal ScrollView rules.
 */
package com.meltarix.portal.ui.maildetails;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * The scroll view of a mail page. It reports its scroll position, and leaves horizontal drags on
 * the inner scrollable view (the mail body) to that view, so wide mails can be panned.
 */
public class MessageScrollView extends ScrollView {

    private final ScrollNotifier scrollNotifier = new ScrollNotifier();
    private View innerScrollableView;
    private View nonInterceptableView;
    /**
     * Touch-down point in view coordinates, without the scroll offset; each move of the gesture is
     * compared with this start point.
     */
    private float downX;
    private float downY;

    public MessageScrollView(Context context) {
        super(context);
    }

    public MessageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addScrollListener(ScrollNotifier.ScrollListener listener) {
        scrollNotifier.addScrollListener(listener);
    }

    public void removeScrollListener(ScrollNotifier.ScrollListener listener) {
        scrollNotifier.removeScrollListener(listener);
    }

    public void setInnerScrollableView(View innerScrollableView) {
        this.innerScrollableView = innerScrollableView;
    }

    /**
     * The content view that holds the inner scrollable view; touches are located within it.
     */
    public void setNonInterseptableView(View nonInterceptableView) {
        this.nonInterceptableView = nonInterceptableView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new top offset t is reported; horizontal offsets are not passed on.
        scrollNotifier.notifyScroll(t);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at (100, 50) and a move to (130, 60) give dx 30 > dy 10, a
                // horizontal drag. A tie counts as vertical and goes on to the superclass.
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // The hit test uses the down point, not the current point, so a drag that leaves
                // the inner view is still left to it.
                if (dx > dy && isOnInnerScrollableView(downX, downY)) {
                    return false;
                }
                break;
            default:
                break;
        }
        // Down events and all other moves still reach the superclass, so it keeps its own gesture
        // state and can still take over vertical drags.
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isOnInnerScrollableView(float x, float y) {
        if (innerScrollableView == null || nonInterceptableView == null
                || innerScrollableView.getVisibility() != VISIBLE) {
            return false;
        }
        Rect bounds = new Rect();
        innerScrollableView.getDrawingRect(bounds);
        // The drawing rect starts in the child's own coordinates; this maps it into this view's
        // content coordinates, which include scrolling, so the touch point below is shifted by the
        // scroll offset.
        offsetDescendantRectToMyCoords(innerScrollableView, bounds);
        // An inner view that cannot pan in either direction, because its content fits its width,
        // lets this view intercept as usual.
        return bounds.contains((int) x + getScrollX(), (int) y + getScrollY())
                && (innerScrollableView.canScrollHorizontally(1) || innerScrollableView.canScrollHorizontally(-1));
    }
}
