/*
 * Exposes ThemeColors as the default color scheme through a static composition local.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf

fun defaultSwipeColorScheme() = ThemeColors
val LocalSwipeColorScheme = staticCompositionLocalOf { defaultSwipeColorScheme() }
