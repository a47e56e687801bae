/*
 * Measures the icon and the body with the same constraints, fills the maximum width, and makes the
 * layout as tall as the body plus half the icon.
 */
package com.aa.swipe.boost.ui.selection

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Centers the icon horizontally on top; its lower half overlaps the top of the body.
object IconBodyLayoutPolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Index 0 must be the icon and index 1 the body; fewer than two children throws.
        val iconPlaceable = measurables[0].measure(constraints)
        val bodyPlaceable = measurables[1].measure(constraints)

        val w = constraints.maxWidth
        // Example: an 80px icon and a 600px body give a height of 640, with the body placed at y =
        // 40.
        val h = bodyPlaceable.height + iconPlaceable.height / 2

        return layout(w, h) {
            val bodyY = iconPlaceable.height / 2
            bodyPlaceable.place(0, bodyY)

            // Example: a 1080px maximum width and an 80px icon give iconX = 500.
            val iconX = (constraints.maxWidth / 2) - (iconPlaceable.width / 2)
            iconPlaceable.place(iconX, 0)
        }
    }
}
