package com.meltarix.portal.ui.maildetails;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a fling on the mail header scroll the page, while taps stay clicks of the header.
 */
public class MailDetailsOnTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public MailDetailsOnTouchListener(Context context, MessageScrollView scrollView) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityY) > Math.abs(velocityX)) {
                    scrollView.fling((int) -velocityY);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Not consumed, so the header still receives its click.
        return false;
    }
}
