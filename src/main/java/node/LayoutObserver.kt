/*
 * Lets a Compose modifier node receive layout callbacks, with empty defaults so implementers
 * override only the coordinate or size change they need.
 */
package node

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode

interface LayoutObserver : DelegatableNode {

    @Suppress("UNUSED_PARAMETER")
    fun onCoordinatesChanged(coordinates: LayoutCoordinates) {
        // Do nothing
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSizeChanged(size: Long) {
        // Do nothing
    }
}
