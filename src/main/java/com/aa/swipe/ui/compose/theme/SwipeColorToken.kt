/*
 * Holds either a color or a brush, chosen by the constructor used, and leaves the other one null.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class SwipeColorToken {
    /**
     * The private setters fix a token's content once it is constructed.
     */
    var color: Color? = null
        private set
    var brush: Brush? = null
        private set

    constructor(color: Color) {
        this.color = color
    }

    constructor(brush: Brush) {
        this.brush = brush
    }
}
