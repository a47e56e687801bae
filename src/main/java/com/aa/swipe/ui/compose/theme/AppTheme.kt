/*
 * Wraps content in MaterialTheme using the given Material color scheme, shapes and typography,
 * then provides the app's own color scheme, font family and font size as composition locals. Each
 * default is read from the enclosing theme, so a nested AppTheme call changes only the values it
 * is passed.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Applies [MaterialTheme] and provides the app's color scheme, font family and
 * font size through composition locals, readable via [ThemeAccessors].
 *
 * Example:
 * ```
 * AppTheme {
 *     MyScreen()
 * }
 * ```
 */
@Composable
fun AppTheme(
    colorScheme: ThemeColors = ThemeAccessors.colorScheme,
    fontFamily: SwipeFontFamily = ThemeAccessors.fontFamily,
    fontSize: SwipeFontSize = ThemeAccessors.fontSize,
    materialColorScheme: ColorScheme = MaterialTheme.colorScheme,
    shapes: Shapes = MaterialTheme.shapes,
    typography: Typography = MaterialTheme.typography,
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = materialColorScheme,
        shapes = shapes,
        typography = typography,
    ) {
        // The provider sits inside MaterialTheme, so content can read both the Material values and
        // the app's own locals.
        CompositionLocalProvider(
            LocalSwipeColorScheme provides colorScheme,
            LocalSwipeFontFamily provides fontFamily,
            LocalSwipeFontSize provides fontSize,
            content = content,
        )
    }
}
