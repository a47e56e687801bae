/*
 * Draws a centered subtitle of at most three lines and ends it with an ellipsis when the text runs
 * longer. Size, color and font come from the app theme, while the weight is read from
 * LocalRateCardResources, so it follows whatever rate card resources are provided higher in the
 * composition.
 */
package com.app.swipe.ratecard.ui.base

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ui.compose.theme.ThemeAccessors

@Composable
fun Subtitle(modifier: Modifier, subTitle: String) {
    Text(
        text = subTitle,
        modifier = modifier,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style =
            TextStyle(
                fontSize = ThemeAccessors.textSizes.subtitleSize,
                color = ThemeAccessors.colors.subtitleColor,
                fontWeight = LocalRateCardResources.current.subTitleFontWeight,
                fontFamily = ThemeAccessors.fonts.fontFamily,
                platformStyle = PlatformTextStyle(false),
            ),
    )
}
