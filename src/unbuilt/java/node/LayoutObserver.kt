package node

import A0.r_2

interface LayoutObserver : GroupSpaceListRepository {

    /**
     * Both callbacks default to no-ops, so implementers override only the ones they need.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onCoordinatesChanged(coordinates: r_2) {
        // Do nothing
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSizeChanged(size: Long) {
        // Do nothing
    }
}
