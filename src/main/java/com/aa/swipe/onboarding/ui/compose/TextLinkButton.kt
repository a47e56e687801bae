package com.aa.swipe.onboarding.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.ThemeAccessors

/**
 * A clickable text styled with the theme's link color.
 *
 * @param text The text to be displayed
 * @param onClick The callback to be invoked when the text is clicked
 * @param modifier Modifier to be applied to the text
 */
@Composable
@Suppress("kotlin:S107")
fun TextLinkButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable sits before the caller's modifier, so any padding the caller adds is inside the
    // tap area and is clickable too. Colour and weight are fixed here; only layout can be changed
    // through modifier.
    Text(
        text = text,
        modifier =
            Modifier
                .clickable(
                    onClick = {
                        onClick()
                    },
                ).then(modifier),
        style =
            TextStyle(
                color = ThemeAccessors.colors.primaryLinkColor,
                fontSize = ThemeAccessors.textSizes.body,
                fontWeight = FontWeight.Medium,
                fontFamily = ThemeAccessors.fonts.lato,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
    )
}
