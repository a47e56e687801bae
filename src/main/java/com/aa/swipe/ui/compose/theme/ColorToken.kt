/*
 * Draws a SwipeColorToken either as a Modifier background or as a rectangle in a DrawScope. Both
 * paths use the token's solid color when it has one and fall back to its brush otherwise.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.DrawStyle

/**
 * Checks the color first, then the brush. A token with neither still gets a transparent
 * background, so a Modifier is always returned.
 */
fun Modifier.backgroundToken(
    token: SwipeColorToken,
    shape: Shape = RectangleShape,
    alpha: Float = 1.0f,
): Modifier = token.color?.let { background(it, shape) }
    ?: token.brush?.let { background(it, shape, alpha) }
    ?: background(Color.Transparent)

// Returns null when the token has neither a color nor a brush.
fun DrawScope.drawRectColorToken(
    token: SwipeColorToken,
    topLeft: Offset = Offset.Zero,
    size: Size = this.size.insetOffset(topLeft),
    alpha: Float = 1.0f,
    style: DrawStyle = Fill,
    colorFilter: ColorFilter? = null,
    blendMode: BlendMode = DrawScope.DefaultBlendMode
): Unit? = token.color?.let {
    // With the default size, a 100x50 scope and a topLeft of (10, 5) give a 90x45 rect that still
    // ends at the bottom-right corner.
    drawRect(it, topLeft, size, alpha, style, colorFilter, blendMode)
} ?: token.brush?.let {
    // This is reached only when color is null, and it uses the same geometry and paint options as
    // the color branch.
    drawRect(it, topLeft, size, alpha, style, colorFilter, blendMode)
}

// Size left over after moving the origin to the given offset.
fun Size.insetOffset(offset: Offset): Size = Size(
    width - offset.x,
    height - offset.y
)
