/*
 * Fills a SuperLike card section with the theme's backgroundSuperlike color, resolved during
 * composition.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.ThemeAccessors

internal object SuperLikeSectionModifier {
    @Composable
    fun superLikeSectionModifier(): Modifier =
        Modifier.background(
            color = ThemeAccessors.colors.backgroundSuperlike,
            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        )
}
