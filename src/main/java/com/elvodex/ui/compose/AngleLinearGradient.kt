/*
 * Draws a linear gradient at any angle, with the line's ends placed so the gradient spans the box
 * corner to corner. The angle is shifted by 90 degrees at construction, and createShader calls
 * computeEndpoints for each size, which returns points symmetric about the box center.
 */
package com.elvodex.ui.compose

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.absoluteValue
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

public class AngleLinearGradient(
  private val colors: List<Color>,
  private val stops: List<Float>? = null,
  private val tileMode: TileMode = TileMode.Clamp,
  angleInDegrees: Float,
) : ShaderBrush() {
  /**
   * After this shift, an angle of 0 degrees runs top to bottom and 90 degrees runs left to right.
   */
  private val normalizedAngle = angleInDegrees - 90
  private val angleInRadians = Math.toRadians(normalizedAngle.toDouble()).toFloat()

  override fun createShader(size: Size): Shader {
    val (start, end) = computeEndpoints(size)
    return LinearGradientShader(
      from = start,
      to = end,
      colors,
      stops,
      tileMode,
    )
  }

  public fun computeEndpoints(size: Size): Pair<Offset, Offset> {
    val h = sqrt(size.width.pow(2.0f) + size.height.pow(2.0f))
    var θ = acos(size.width.div(h))

    var φ = angleInRadians

    // Mirroring in these quadrants makes the projection below use the box diagonal that runs in
    // this direction.
    if ((normalizedAngle.mod(360f) > 90 && normalizedAngle.mod(360f) < 180)
      || (normalizedAngle.mod(360f) > 270 && normalizedAngle.mod(360f) < 360)
    ) {
      φ = Math.PI.toFloat() - angleInRadians
    }
    // Half the diagonal's projection onto the gradient direction; for a 100 by 100 box at 90
    // degrees, h is about 141.4, θ is π/4 and φ is 0, giving 50, so the line runs from (0,50) to
    // (100,50).
    val i2i0 = (h * cos(θ - φ)).absoluteValue / 2
    val (dx, dy) = i2i0.times(cos(angleInRadians)) to i2i0.times(sin(angleInRadians))
    val start = size.center + Offset(-dx, dy)
    val end = size.center + Offset(dx, -dy)
    return start to end
  }

  override fun equals(other: Any?): Boolean {
    if (this === other)return true
    if (other !is AngleLinearGradient)return false

    if (colors != other.colors) return false
    if (stops != other.stops)return false
    if (normalizedAngle != other.normalizedAngle)return false
    if (tileMode != other.tileMode)return false
    return true
  }

  override fun hashCode(): Int {
    var result = colors.hashCode()
    result = 31 * result + (stops?.hashCode() ?: 0)
    result = 31 * result + normalizedAngle.hashCode()
    result = 31 * result + tileMode.hashCode()
    return result
  }

  override fun toString(): String {
    return "AngleLinearGradient(colors=$colors, stops=$stops, angle=$normalizedAngle, tileMode=$tileMode)"
  }
}
