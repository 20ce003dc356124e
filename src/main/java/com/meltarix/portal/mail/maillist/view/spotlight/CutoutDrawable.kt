/*
 * Paints a scrim colour over its whole bounds but leaves a transparent circular hole, so one
 * element behind the spotlight overlay shows through. The companion factory converts dp inputs to
 * pixels and adds the radius to both margins. As a result, the caller's margins measure to the
 * circle's edge, while the constructor receives the circle's centre coordinates.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Region
import android.graphics.drawable.Drawable

import com.meltarix.portal.android.lib.util.DeviceUtils

class CutoutDrawable(
    private val radius: Float,
    private val horizontalMargin: Float,
    private val marginTop: Float,
    private val backgroundColor: Int,
    private val gravity: SpotLightGravity
) : Drawable() {

    /**
     * Built on first access, from the bounds at that moment. The centre x is measured from the
     * right edge for RIGHT, otherwise from x = 0; y is measured from the top.
     */
    private val clipCircle: Path by lazy {
        Path().apply {
            addCircle(
                if (gravity == SpotLightGravity.RIGHT) bounds.right - horizontalMargin else horizontalMargin,
                bounds.top + marginTop,
                radius,
                Path.Direction.CCW
            )
        }
    }

    override fun draw(canvas: Canvas) {
        // DIFFERENCE removes the circle from the clip, so drawColor fills everything except the
        // hole.
        canvas.clipPath(clipCircle, Region.Op.DIFFERENCE)
        canvas.drawColor(backgroundColor)
    }

    override fun setAlpha(alpha: Int) {
        // no-op
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // no-op
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        fun create(
            radius: Float,
            horizontalMargin: Float,
            marginTop: Float,
            context: Context,
            backgroundColor: Int,
            gravity: SpotLightGravity
        ) = DeviceUtils.dpToPx(context, radius).let { radiusInPx ->
            CutoutDrawable(
                radius = radiusInPx,
                horizontalMargin = DeviceUtils.dpToPx(context, horizontalMargin) + radiusInPx,
                marginTop = DeviceUtils.dpToPx(context, marginTop) + radiusInPx,
                backgroundColor = backgroundColor,
                gravity = gravity
            )
        }
    }
}
