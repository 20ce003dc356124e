/*
 * Draws a colored oval through ShapeDrawable and centres a text on it. The nested Builder gathers
 * the text, colors, size and case, and buildRound passes the builder to the private constructor,
 * which copies those values once. The fill color goes into the shape's own paint, while a separate
 * anti-aliased paint draws the text.
 */
package com.meltarix.portal.mail.maillist.ui.contactview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import java.util.Locale

/**
 * A round badge filled with one color and a short text, used when a sender has no photo.
 * A width or height of -1 makes the drawable fill the bounds it is given.
 */
class TextDrawable private constructor(builder: Builder) : ShapeDrawable(OvalShape()) {

    /**
     * Upper-casing uses the device's default locale, so the same text can give different letters
     * on different devices.
     */
    private val text: String = if (builder.toUpperCase) builder.text.uppercase(Locale.getDefault()) else builder.text
    private val width = builder.width
    private val height = builder.height
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.textColor
        typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        textAlign = Paint.Align.CENTER
    }

    init {
        paint.color = builder.color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        // The drawing is placed relative to the bounds' top-left corner. The saved count restores
        // the canvas afterwards for the drawing that follows.
        val count = canvas.save()
        canvas.translate(r.left.toFloat(), r.top.toFloat())
        val w = if (width < 0) r.width() else width
        val h = if (height < 0) r.height() else height
        // A negative size falls back to the bounds. The text is half the smaller side, so bounds
        // of 40 by 60 give a text size of 20.
        textPaint.textSize = minOf(w, h) / 2f
        // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline until
        // the glyphs' vertical middle sits at h/2. The x position is the centre because textAlign
        // is CENTER.
        canvas.drawText(text, w / 2f, h / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        canvas.restoreToCount(count)
    }

    /**
     * A width or height of -1 tells layouts that the drawable has no intrinsic size.
     */
    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    class Builder internal constructor(@Suppress("unused") private val context: Context) {
        internal var text = ""
        internal var color = Color.GRAY
        internal var textColor = Color.WHITE
        internal var width = -1
        internal var height = -1
        internal var toUpperCase = false

        /**
         * beginConfig and endConfig only return the same builder, so the calls can be chained.
         */
        fun beginConfig(): Builder = this

        fun endConfig(): Builder = this

        fun textColor(color: Int): Builder = apply { textColor = color }

        fun toUpperCase(): Builder = apply { toUpperCase = true }

        fun width(width: Int): Builder = apply { this.width = width }

        fun height(height: Int): Builder = apply { this.height = height }

        fun buildRound(text: String, color: Int): TextDrawable {
            this.text = text
            this.color = color
            return TextDrawable(this)
        }
    }

    companion object {
        @JvmStatic
        fun builder(context: Context): Builder = Builder(context)
    }
}
