/*
 * Watches every global layout pass of the window and compares the window's height with the part
 * left visible to decide whether the soft keyboard is up. It tells the listener only when that
 * state flips. The layout listener is registered while the view is attached and removed on detach,
 * so a detached view reports nothing.
 */
package com.meltarix.portal.android.mail.login.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Tells its listener when the soft keyboard comes up or goes down, judged by how much of the
 * window the keyboard covers.
 */
class KeyboardListenerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface KeyboardChangeListener {
        fun onKeyboardShown()

        fun onKeyboardHidden()
    }

    private var keyboardListener: KeyboardChangeListener? = null
    private var keyboardShown = false
    private val visibleFrame = Rect()

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val windowHeight = rootView.height
        // Before the first layout the height is 0, and deciding then would report a wrong state.
        if (windowHeight == 0) return@OnGlobalLayoutListener
        getWindowVisibleDisplayFrame(visibleFrame)
        // The keyboard counts as shown when it covers more than 15% of the window. With 2000 px, a
        // visible frame of 1200 px hides 800 > 300 and counts as shown, while 1900 px hides only
        // 100 and counts as hidden.
        val shown = windowHeight - visibleFrame.height() > windowHeight * KEYBOARD_MIN_SHARE
        // keyboardShown starts false, so a keyboard that is hidden at start gives no callback.
        if (shown != keyboardShown) {
            keyboardShown = shown
            if (shown) keyboardListener?.onKeyboardShown() else keyboardListener?.onKeyboardHidden()
        }
    }

    fun setKeyboardListener(listener: KeyboardChangeListener?) {
        keyboardListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val KEYBOARD_MIN_SHARE = 0.15f
    }
}
