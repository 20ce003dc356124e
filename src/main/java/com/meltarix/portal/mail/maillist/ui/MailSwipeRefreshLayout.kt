package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull-to-refresh layout whose gesture can be switched off while another swipe runs inside it.
 */
class MailSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var lockedTouchEvents = 0
    private var locked = false

    /**
     * Ignores the pull gesture for the current touch and the next [touchEvents] touch downs, or
     * until [releaseLock].
     */
    fun lockSwipeToRefreshUntilNextTouchEvent(touchEvents: Int) {
        locked = true
        lockedTouchEvents = touchEvents
    }

    fun releaseLock() {
        locked = false
        lockedTouchEvents = 0
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (locked && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            if (lockedTouchEvents > 0) {
                lockedTouchEvents--
            } else {
                locked = false
            }
        }
        return if (locked) false else super.onInterceptTouchEvent(ev)
    }
}
