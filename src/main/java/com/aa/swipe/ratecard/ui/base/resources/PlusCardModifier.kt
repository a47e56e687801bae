/*
 * Builds the Plus card modifier, a 2dp themed outline around a themed fill, with both colors read
 * during composition.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.ThemeAccessors

internal object PlusCardModifier {
    @Composable
    fun plusCardModifier(): Modifier =
        Modifier
            .border(
                width = 2.dp,
                color = ThemeAccessors.colors.modalBillingBorderPremiumSelected,
                shape = RoundedCornerShape(10.dp),
            ).background(
                color = ThemeAccessors.colors.modalBillingBackgroundSelected,
                shape = RoundedCornerShape(10.dp),
            )
}
