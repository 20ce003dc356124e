package com.meltarix.portal.android.ui

import android.view.View

import androidx.annotation.StringRes

import com.google.android.material.R
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar

/**
 * Builds snackbars in the colors of the current theme: primary background, on-primary text and
 * action.
 */
object ColoredSnackbar {

    @JvmStatic
    fun make(view: View, text: CharSequence, duration: Int): Snackbar =
        colorize(Snackbar.make(view, text, duration), view)

    @JvmStatic
    fun make(view: View, @StringRes textRes: Int, duration: Int): Snackbar =
        colorize(Snackbar.make(view, textRes, duration), view)

    private fun colorize(snackbar: Snackbar, view: View): Snackbar {
        // Themes without these attributes keep the default snackbar colors.
        val background = MaterialColors.getColor(view, R.attr.colorPrimary, NO_COLOR)
        val foreground = MaterialColors.getColor(view, R.attr.colorOnPrimary, NO_COLOR)
        if (background != NO_COLOR) {
            snackbar.setBackgroundTint(background)
        }
        if (foreground != NO_COLOR) {
            snackbar.setTextColor(foreground)
            snackbar.setActionTextColor(foreground)
        }
        return snackbar
    }

    private const val NO_COLOR = 0
}
