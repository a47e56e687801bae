package app.swipe

import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Utility object for calculating view positions and offsets in screen space.
 */
object ViewPositionCalculator {
    /**
     * Gets the absolute left position of a view on screen.
     */
    fun getScreenLeft(view: View): Int {
        // Get the location of the view on screen
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        // Get the layout parameters of the view
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams

        // Calculate the real left position on screen
        return location[0] + layoutParams.leftMargin
    }

    /**
     * Calculates the left position of a view as a signed fraction of the screen width.
     * Negative values indicate left offset, positive values indicate right offset.
     */
    fun getNormalizedOffset(view: View, screenWidth: Float): Float {
        val left = getScreenLeft(view)
        val xDir = if (left < 0) -1 else 1
        // Equals left / screenWidth: left -270 with width 1080 gives -0.25. A screenWidth of 0
        // gives infinity, or NaN when left is 0.
        return abs(left) / screenWidth * xDir
    }
}
