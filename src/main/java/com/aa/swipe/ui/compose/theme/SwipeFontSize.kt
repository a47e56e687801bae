/*
 * Holds the app's text size scale in sp, running from 10 to 48. Only the public sizes can be read
 * from outside. The private ones can still be set through the constructor and take part in equals,
 * hashCode and copy.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class SwipeFontSize(
    private val nano: TextUnit = 10.sp,
    private val micro: TextUnit = 11.sp,
    val small: TextUnit = 12.sp,
    val medium: TextUnit = 14.sp,
    val mediumLarge: TextUnit = 16.sp,
    val large: TextUnit = 18.sp,
    val xLarge: TextUnit = 20.sp,
    private val xLargeLevel1: TextUnit = 22.sp,
    val xLargeLevel2: TextUnit = 24.sp,
    val xxLarge: TextUnit = 26.sp,
    val xxLargeLevel1: TextUnit = 28.sp,
    private val xxLargeLevel2: TextUnit = 30.sp,
    val xxLargeLevel3: TextUnit = 32.sp,
    private val xxLargeLevel4: TextUnit = 34.sp,
    val xxLargeLevel5: TextUnit = 36.sp,
    private val xxxLarge: TextUnit = 40.sp,
    val xxxLargeLevel4: TextUnit = 48.sp,
)
