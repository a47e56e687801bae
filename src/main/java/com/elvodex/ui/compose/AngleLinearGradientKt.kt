package com.elvodex.ui.compose

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/**
 * Creates a linear gradient that changes colors at specified [colorStops]
 * along a line defined by the given [angleInDegrees].
 *
 * @param colorStops The colors with corresponding stops
 * @param angleInDegrees The angle of the gradient line in degrees
 */
public fun Brush.Companion.angleLinearGradient(
  vararg colorStops: Pair<Float, Color>,
  tileMode: TileMode = TileMode.Clamp,
  angleInDegrees: Float = 0f,
): Brush = AngleLinearGradient(
  colorStops.map { it.second },
  colorStops.map { it.first },
  tileMode,
  angleInDegrees,
)
