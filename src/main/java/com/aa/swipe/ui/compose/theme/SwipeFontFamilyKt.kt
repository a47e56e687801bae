/*
 * Supplies a fresh default SwipeFontFamily to compositions through a static composition local.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalSwipeFontFamily = staticCompositionLocalOf { defaultSwipeFontFamily() }
fun defaultSwipeFontFamily() = SwipeFontFamily()
