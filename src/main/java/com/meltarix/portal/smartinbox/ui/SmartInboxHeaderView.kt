/*
 * Builds the header line in code as a horizontal row of label, action icon, action text and
 * progress bar, and switches between them through setState with a HeaderState. The label's click
 * listener and its clickable flag are held separately, so PermissionsGivenObserver can turn clicks
 * on and off without replacing the listener.
 */
package com.meltarix.portal.smartinbox.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide

/**
 * The smart-inbox header line: the category label (opens the category) and, after it, the smart
 * action link, a loading indicator or nothing.
 */
class SmartInboxHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val labelView = TextView(context)
    private val actionIconView = ImageView(context)
    private val actionTextView = TextView(context)
    private val progressView = ProgressBar(context)
    private var onLabelClickListener: (() -> Unit)? = null
    /**
     * Starts true, so the label opens its category until setLabelClickable(false) arrives.
     */
    private var labelClickable = true

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(labelView)
        addView(actionIconView)
        addView(actionTextView)
        addView(progressView)
        // The flag is read at click time, so a later setLabelClickable takes effect without
        // registering the listener again. With no listener set, a click does nothing.
        labelView.setOnClickListener { if (labelClickable) onLabelClickListener?.invoke() }
        // The layout gives the category label as android:text.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            // Index 0 is android.R.attr.text, the only attribute requested. recycle releases the
            // TypedArray and must come after the read.
            labelView.text = getText(0)
            recycle()
        }
        // The view starts with neither the link nor the progress bar shown until a state arrives.
        setState(HeaderState.Empty)
    }

    fun setOnLabelClickListener(listener: () -> Unit) {
        onLabelClickListener = listener
    }

    fun setLabelText(text: String) {
        labelView.text = text
    }

    fun setLabelClickable(clickable: Boolean) {
        labelClickable = clickable
    }

    fun setState(state: HeaderState) {
        progressView.isVisible = state is HeaderState.Loading
        actionTextView.isVisible = state is HeaderState.LinkText
        // A LinkText without iconUrl hides the icon, so an image loaded for an earlier state stays
        // out of sight.
        actionIconView.isVisible = state is HeaderState.LinkText && state.iconUrl != null
        if (state is HeaderState.LinkText) {
            actionTextView.text = state.text
            actionTextView.setOnClickListener { state.onClick(it) }
            if (state.iconUrl != null) {
                // Without suppressTinting, the icon keeps any color filter already on the view;
                // with it, the filter is cleared before loading.
                if (state.suppressTinting) actionIconView.clearColorFilter()
                Glide.with(this).load(state.iconUrl).into(actionIconView)
            }
        } else {
            // Drops the previous LinkText's onClick, so the view no longer holds a reference to
            // it.
            actionTextView.setOnClickListener(null)
        }
    }
}
