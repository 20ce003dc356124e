/*
 * Lets rows be swiped to the left and draws what the swipe uncovers. getSwipeDirs allows a left
 * swipe only for order and mail rows while isEnabled is true, and onSwiped passes the swiped
 * holder to the callback. On each frame, onChildDraw paints a strip over the uncovered area, which
 * changes colour once the row passes 30% of its width, and places a delete icon on it. Colours,
 * sizes and the icon are read from resources when first used.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.meltarix.portal.android.mail.mailutils.lazyUnsync

import kotlin.math.max

/**
 * Drag and swipe directions both start at zero; swipe directions come per row from getSwipeDirs,
 * and because onMove returns false, rows are never reordered.
 */
class SwipeHandler(
    context: Context,
    private val callback: SwipeHandlerCallback
) : ItemTouchHelper.SimpleCallback(0, 0) {

    private val normalBackgroundColor: Int by lazyUnsync {
        ContextCompat.getColor(context, de.web.mobile.android.mail.R.color.text_603)
    }

    private val actionBackgroundColor: Int by lazyUnsync {
        ContextCompat.getColor(context, de.web.mobile.android.mail.R.color.application_016)
    }

    private val backgroundDrawable: ColorDrawable by lazyUnsync {
        ColorDrawable(actionBackgroundColor)
    }

    private val swipeIconSize: Int by lazyUnsync {
        context.resources.getDimensionPixelSize(de.web.mobile.android.mail.R.dimen.t_t_swipe_icon_size).toInt()
    }

    private val swipeIconMargin: Int by lazyUnsync {
        context.resources.getDimensionPixelSize(de.web.mobile.android.mail.R.dimen.t_t_swipe_icon_margin).toInt()
    }

    private val deleteIcon: VectorDrawableCompat by lazyUnsync {
        VectorDrawableCompat.create(
            context.resources,
            de.web.mobile.android.mail.R.drawable.ic_line_icon,
            context.theme
        )!!
    }

    /**
     * Setting this to false makes getSwipeDirs return 0, so no row can be swiped.
     */
    var isEnabled: Boolean = true

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        callback.onSwipeAbortedOrFinished()
        return 0.3f
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        callback.onSwipeStarted()
        return if (swipeableTypes.contains(viewHolder.itemViewType) && isEnabled) ItemTouchHelper.LEFT else 0
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        callback.onSwiped(viewHolder)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        // This uses the same 30% as the swipe threshold: for a row 1000 px wide, a dX below -300
        // switches the strip to the action colour.
        val isOverThreshold = dX < -viewHolder.itemView.width * 0.3f
        prepareBackgroundDrawable(viewHolder.itemView, dX, isOverThreshold)
        backgroundDrawable.draw(canvas)
        prepareDeleteIcon(viewHolder.itemView, dX.toInt())
        deleteIcon.draw(canvas)
    }

    /**
     * The strip runs from the row's right edge back by the swiped distance, so at dX -120 it
     * covers the rightmost 120 px of the row.
     */
    private fun prepareBackgroundDrawable(itemView: View, dX: Float, isOverThreshold: Boolean) {
        backgroundDrawable.setBounds(
            itemView.right + dX.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        backgroundDrawable.setColor(if (isOverThreshold) actionBackgroundColor else normalBackgroundColor)
    }

    // The icon follows the swiped edge until it reaches its resting place at the right margin.
    private fun prepareDeleteIcon(itemView: View, scrolledDistance: Int) {
        // With width 1000, margin 16 and size 48, the resting left edge is 936. At dX -50 the
        // trailing term is 966 and wins, so the icon follows the edge; from dX -80 onward it stays
        // at 936.
        val iconLeft = max(
            itemView.width - swipeIconMargin - swipeIconSize,
            itemView.width + swipeIconMargin + scrolledDistance
        )
        // Centres the icon vertically: top 200, height 120 and size 48 give 236.
        val iconTop = itemView.top + (itemView.height - swipeIconSize) / 2
        deleteIcon.setBounds(
            iconLeft,
            iconTop,
            iconLeft + swipeIconSize,
            iconTop + swipeIconSize
        )
    }
}
