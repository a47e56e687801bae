package node

import androidx.compose.ui.graphics.c_2
import androidx.compose.ui.graphics.f_2

/**
 * copyFrom, readFrom and isSameAs each list the same nine fields, so a field added to one must be
 * added to all three.
 */
class LayerProperties {
    var scaleX: Float = 1.0f
    var scaleY: Float = 1.0f
    var translationX: Float = 0.0f
    var translationY: Float = 0.0f
    var shadowElevation: Float = 0.0f
    var rotationZ: Float = 0.0f
    var rotationX: Float = 0.0f
    var cameraDistance: Float = 8.0f
    var shadowColor: Long = f_2.b.a()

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

    fun readFrom(scope: c_2) {
        scaleX = scope.I0()
        scaleY = scope.A1()
        translationX = scope.s1()
        translationY = scope.k1()
        shadowElevation = scope.u1()
        rotationZ = scope.R()
        rotationX = scope.Y()
        cameraDistance = scope.o0()
        shadowColor = scope.r0()
    }

    /**
     * Float == compares by IEEE value here, so 0.0f equals -0.0f and a NaN field never matches,
     * even against itself.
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
            f_2.e(shadowColor, layerProperties.shadowColor)
    }
}
