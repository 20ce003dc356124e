package com.meltarix.portal.ui.maildetails;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of a mail body. Its timers (layout, JavaScript, animations) run only while its page
 * is resumed.
 */
public class MessageWebView extends WebView {

    public MessageWebView(Context context) {
        super(context);
    }

    public MessageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void scheduleTimer() {
        onResume();
        resumeTimers();
    }

    public void cancelTimer() {
        onPause();
    }
}
