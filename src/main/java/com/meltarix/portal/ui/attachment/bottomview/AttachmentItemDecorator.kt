/*
 * Caches the divider colour and the two pixel sizes at construction. getItemOffsets reserves
 * height pixels under each row that isLast rejects, and onDraw paints into exactly that strip, so
 * the gap and the line stay matched.
 */
package com.meltarix.portal.ui.attachment.bottomview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** Draws a divider of the given colour and height below each row but the last, indented on the left. */
class AttachmentItemDecorator(
    context: Context,
    @ColorRes colorRes: Int,
    @DimenRes paddingLeftRes: Int,
    @DimenRes heightRes: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = ContextCompat.getColor(context, colorRes) }
    private val paddingLeft = context.resources.getDimensionPixelSize(paddingLeftRes)
    private val height = context.resources.getDimensionPixelSize(heightRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isLast(view, parent)) outRect.bottom = height
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Indents the line past the list's own left padding, e.g. padding 16 plus indent 72 gives
        // left 88.
        val left = parent.paddingLeft + paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            val top = child.bottom
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + height).toFloat(), paint)
        }
    }

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A view at NO_POSITION, such as one being removed, counts as last and gets neither gap
        // nor line. With 3 items, rows 0 and 1 get dividers. With no adapter the count is 0, so
        // the end test becomes -1, the same as NO_POSITION.
        return position == RecyclerView.NO_POSITION || position == (parent.adapter?.itemCount ?: 0) - 1
    }
}
