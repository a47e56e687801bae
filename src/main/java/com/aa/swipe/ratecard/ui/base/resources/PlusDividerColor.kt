/*
 * Gives Plus cards a transparent divider color, so dividers show nothing.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object PlusDividerColor {
    @Composable
    fun plusDividerColor(): Color = Color.Transparent
}
