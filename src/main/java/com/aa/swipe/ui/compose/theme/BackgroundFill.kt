package com.aa.swipe.ui.compose.theme

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** A themed surface fill (a color token of the theme). */
data class BackgroundFill(val color: Color)

/** Fills the element with [fill] in [shape]. */
fun Modifier.themedBackground(fill: BackgroundFill, shape: Shape): Modifier = background(fill.color, shape)
