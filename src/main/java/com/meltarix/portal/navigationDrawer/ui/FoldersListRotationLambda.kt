/*
 * Graphics-layer block that sets a layer's Z rotation from an angle state; the state is read
 * inside the layer block, not during composition.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class FoldersListRotationLambda(
    private val angleDelegate: State<Float>
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.rotationZ = angleDelegate.value
    }
}
