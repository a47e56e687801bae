package com.aa.swipe.ui.compose.theme

import androidx.compose.runtime.Composable

/**
 * Accessors for the theme values provided by [AppTheme].
 */
object ThemeAccessors {
    /**
     * Each getter reads a composition local, so it can only be called from composable code.
     */
    val colorScheme: ThemeColors
        @Composable
        get() = LocalSwipeColorScheme.current

    val fontFamily: SwipeFontFamily
        @Composable
        get() = LocalSwipeFontFamily.current

    val fontSize: SwipeFontSize
        @Composable
        get() = LocalSwipeFontSize.current
}
