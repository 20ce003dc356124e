/*
 * Handles the sideways swipe of a row through the two touch callbacks, sharing downX, swiping and
 * dismissed between them. onInterceptTouchEvent records the press point and takes the gesture away
 * from the children once the horizontal movement passes the touch slop. onTouchEvent then moves
 * and fades the row with the finger. On release or cancel, finishSwipe animates the row either out
 * or back and reports the outcome to the listener at the end of the animation. After a dismissal,
 * resetSwipeState must be called before the row can be swiped from the children again.
 */
package com.meltarix.portal.ui.maillist.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A row that can be swiped sideways out of view. A swipe past a third of the width dismisses it;
 * a shorter one lets it snap back.
 */
class SwipeToDismissLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface SwipeListener {
        fun onSwipeStarted()
        fun onSwiped()
        fun onSwipeAborted()
        fun onSwipeAbortedOrFinished()
    }

    /**
     * Horizontal distance in pixels the finger must travel before a press counts as a swipe rather
     * than a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var swipeListener: SwipeListener? = null
    private var downX = 0f
    private var swiping = false
    /**
     * Set once a swipe passes the threshold; while it is set, interception no longer starts new
     * swipes.
     */
    private var dismissed = false

    fun setSwipeListener(listener: SwipeListener?) {
        swipeListener = listener
    }

    /** Puts a dismissed row back in place. */
    fun resetSwipeState() {
        animate().cancel()
        translationX = 0f
        alpha = 1f
        swiping = false
        dismissed = false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.rawX
            // Returning true here steals the following events from the children, so they receive a
            // cancel instead of a click.
            MotionEvent.ACTION_MOVE -> if (!dismissed && abs(ev.rawX - downX) > touchSlop) {
                startSwipe()
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                // Claiming the press is what makes the view receive the later move and up events
                // when no child took them.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!swiping && abs(event.rawX - downX) > touchSlop) {
                    startSwipe()
                }
                if (swiping) {
                    translationX = event.rawX - downX
                    // For example, a width of 300 and a translation of 150 give an alpha of 0.5.
                    // coerceAtLeast(1) avoids dividing by zero before layout. coerceAtMost keeps
                    // alpha at 0 or above once the finger passes the full width.
                    alpha = 1f - (abs(translationX) / width.coerceAtLeast(1)).coerceAtMost(1f)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (swiping) finishSwipe()
        }
        return true
    }

    private fun startSwipe() {
        swiping = true
        // Keeps a scrolling parent from taking over the gesture once the row follows the finger.
        parent?.requestDisallowInterceptTouchEvent(true)
        swipeListener?.onSwipeStarted()
    }

    private fun finishSwipe() {
        swiping = false
        // For a width of 300 the threshold is 100 pixels either way: a release at 120 or at -120
        // dismisses the row, and a release at 80 snaps it back.
        if (abs(translationX) > width / 3f) {
            dismissed = true
            val target = if (translationX > 0) width.toFloat() else -width.toFloat()
            animate().translationX(target).alpha(0f).withEndAction {
                swipeListener?.onSwiped()
                // Both branches end with onSwipeAbortedOrFinished, and only after the animation
                // completes, so it is the one callback that follows every finished swipe.
                swipeListener?.onSwipeAbortedOrFinished()
            }.start()
        } else {
            animate().translationX(0f).alpha(1f).withEndAction {
                swipeListener?.onSwipeAborted()
                swipeListener?.onSwipeAbortedOrFinished()
            }.start()
        }
    }
}
