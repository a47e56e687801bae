package com.aa.swipe.ui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local: with no provider, a default SwipeFontSize is used.
 */
val LocalSwipeFontSize = staticCompositionLocalOf { SwipeFontSize() }
