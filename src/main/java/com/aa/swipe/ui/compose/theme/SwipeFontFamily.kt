/*
 * Wraps one FontFamily that maps nine weights, from Thin to Black, to separate font resources. A
 * text style that picks a FontWeight resolves to the matching font.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * As a data class, two instances compare equal when their FontFamily values are equal. The default
 * family is built anew on each constructor call.
 */
data class SwipeFontFamily(
    val value: FontFamily = FontFamily(
        listOf(
            Font(2131296265, FontWeight.Thin),
            Font(2131296259, FontWeight.ExtraLight),
            Font(2131296260, FontWeight.Light),
            Font(2131296262, FontWeight.Normal),
            Font(2131296261, FontWeight.Medium),
            Font(2131296264, FontWeight.SemiBold),
            Font(2131296257, FontWeight.Bold),
            Font(2131296258, FontWeight.ExtraBold),
            Font(2131296256, FontWeight.Black),
        )
    ),
)
