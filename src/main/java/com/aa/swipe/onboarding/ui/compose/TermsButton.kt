package com.aa.swipe.onboarding.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.SwipeColorToken
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import com.aa.swipe.ui.compose.theme.backgroundToken

/**
 * A reusable button component for Terms acceptance actions.
 * The button dynamically adjusts its background color based on the enabled state.
 *
 * @param text The text to be displayed on the button
 * @param onClick The callback to be invoked when the button is clicked
 * @param modifier Modifier to be applied to the button
 * @param enabled Controls the enabled state of the button. When false, text and background color will be updated
 */
@Composable
fun TermsButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The background is painted through colorBackground, not the Button container colour, so both
    // container colours below are transparent to let this token show.
    val backgroundColor =
        if (enabled) {
            SwipeColorToken(ThemeAccessors.colors.primaryButtonColor)
        } else {
            SwipeColorToken(ThemeAccessors.colors.disabledButtonColor)
        }
    // Clip comes before colorBackground so the fill follows the 30dp rounded corners. The caller's
    // modifier is appended last, after the fixed 60dp height.
    Button(
        onClick = onClick,
        modifier =
            Modifier
                .clip(RoundedCornerShape(30.dp))
                .height(60.dp)
                .backgroundToken(
                    token = backgroundColor,
                ).then(modifier),
        enabled = enabled,
        colors =
            ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = ThemeAccessors.colors.white,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = ThemeAccessors.colors.disabledTextColor,
            ),
    ) {
        // Set explicitly because a colour in TextStyle takes precedence over the Button's content
        // colours. It must stay in step with contentColor and disabledContentColor.
        val textColor =
            if (enabled) {
                ThemeAccessors.colors.white
            } else {
                ThemeAccessors.colors.disabledTextColor
            }
        // The same caller modifier is applied here as well as to the Button, so size or padding
        // modifiers affect both layers. fillMaxWidth lets the text centre across the full button.
        Box(
            modifier =
                Modifier
                    .backgroundToken(
                    token = backgroundColor,
                ).fillMaxWidth()
                    .then(modifier),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                style =
                    TextStyle(
                        color = textColor,
                        fontSize = ThemeAccessors.textSizes.body,
                        fontWeight = FontWeight.Bold,
                        fontFamily = ThemeAccessors.fonts.lato,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
            )
        }
    }
}
