/*
 * Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk), which is not a
 * dependency here. The view that shows an ad's image; with no ad it stays empty.
 */
package com.criteo.publisher.advancednative;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CriteoMediaView extends FrameLayout {

    public CriteoMediaView(Context context) {
        super(context);
    }

    public CriteoMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
