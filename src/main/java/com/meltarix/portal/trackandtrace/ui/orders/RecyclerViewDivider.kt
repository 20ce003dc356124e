/*
 * Adds a vertical DividerItemDecoration to the given list, drawing a drawable resolved through the
 * fragment's context.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the given drawable between the rows of a vertical list.
 */
fun Fragment.setDivider(recyclerView: RecyclerView, @DrawableRes drawableRes: Int) {
    val divider = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
    // requireContext throws if the fragment is not attached; if the resource resolves to null, the
    // decoration keeps the divider it took from the theme.
    ContextCompat.getDrawable(requireContext(), drawableRes)?.let { divider.setDrawable(it) }
    recyclerView.addItemDecoration(divider)
}
