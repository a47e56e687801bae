/*
 * Controls for a row's overlay container and its yes and no states.
 */
package memberlist

import androidx.constraintlayout.widget.ConstraintLayout

interface OverlayControls {
    fun showYesOverlay()
    fun showOverlay()
    fun hideOverlay()
    val overlayContainer: ConstraintLayout
    fun showNoOverlay()
}
