/*
 * Colors the swipe-to-refresh spinner from the active theme. Each of the two constructors applies
 * the theming once the superclass has built the view.
 */
package com.meltarix.portal.android.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.meltarix.portal.android.mail.mailutils.R

open class ThemedSwipeRefreshLayout : SwipeRefreshLayout {

    @Suppress("UNUSED")
    constructor(context: Context) : super(context) {
        applyTheme(context)
    }

    @Suppress("UNUSED")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyTheme(context)
    }

    private fun applyTheme(context: Context) {
        val accentColorAttr = R.attr.colorPrimaryVariant
        val array = context.theme.obtainStyledAttributes(intArrayOf(accentColorAttr))
        // Index 0 is the only attribute requested, and black is used when the theme leaves it
        // unresolved.
        setColorSchemeColors(array.getColor(0, Color.BLACK))
        array.recycle()

        setProgressBackgroundColorSchemeResource(R.color.swipe_refresh_background)
    }
}
