/*
 * Wraps another edge treatment and places it a fixed distance from the left end (LEFT) or right
 * end (RIGHT), ignoring the given centre. For example, length 200, offset 22 and RIGHT give 178.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class OffsetFromEndEdgeTreatment(
    private val other: EdgeTreatment,
    private val offset: Float,
    private val gravity: SpotLightGravity
) : EdgeTreatment() {

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        other.getEdgePath(
            length,
            if (gravity == SpotLightGravity.RIGHT) length - offset else offset,
            interpolation,
            shapePath
        )
    }
}
