/*
 * Holds a mutable snapshot of graphics-layer values, defaulting to unit scale, zero translation,
 * rotation and elevation, a camera distance of 8 and a black shadow. copyFrom fills it from
 * another snapshot and readFrom fills it from a GraphicsLayerScope. isSameAs compares two
 * snapshots field by field, so a caller can read a scope into one instance and compare it with an
 * earlier copy to see whether anything changed.
 */
package node

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope

class LayerProperties {
    var scaleX: Float = 1.0f
    var scaleY: Float = 1.0f
    var translationX: Float = 0.0f
    var translationY: Float = 0.0f
    var shadowElevation: Float = 0.0f
    var rotationZ: Float = 0.0f
    var rotationX: Float = 0.0f
    var cameraDistance: Float = 8.0f
    /**
     * Stored as the color's packed value converted to Long, so comparisons work on raw bits rather
     * than Color objects.
     */
    var shadowColor: Long = Color.Black.value.toLong()

    fun copyFrom(layerProperties: LayerProperties) {
        scaleX = layerProperties.scaleX
        scaleY = layerProperties.scaleY
        translationX = layerProperties.translationX
        translationY = layerProperties.translationY
        shadowElevation = layerProperties.shadowElevation
        rotationZ = layerProperties.rotationZ
        rotationX = layerProperties.rotationX
        cameraDistance = layerProperties.cameraDistance
        shadowColor = layerProperties.shadowColor
    }

    fun readFrom(scope: GraphicsLayerScope) {
        scaleX = scope.scaleX
        scaleY = scope.scaleY
        translationX = scope.translationX
        translationY = scope.translationY
        shadowElevation = scope.shadowElevation
        rotationZ = scope.rotationZ
        rotationX = scope.rotationX
        cameraDistance = scope.cameraDistance
        // Only the ambient shadow color is read from the scope; its spot shadow color is not kept
        // here.
        shadowColor = scope.ambientShadowColor.value.toLong()
    }

    /**
     * Uses exact Float equality, so a NaN in any field makes otherwise identical snapshots compare
     * unequal.
     */
    fun isSameAs(layerProperties: LayerProperties): Boolean {
        return scaleX == layerProperties.scaleX &&
            scaleY == layerProperties.scaleY &&
            translationX == layerProperties.translationX &&
            translationY == layerProperties.translationY &&
            shadowElevation == layerProperties.shadowElevation &&
            rotationZ == layerProperties.rotationZ &&
            rotationX == layerProperties.rotationX &&
            cameraDistance == layerProperties.cameraDistance &&
            shadowColor == layerProperties.shadowColor
    }
}
