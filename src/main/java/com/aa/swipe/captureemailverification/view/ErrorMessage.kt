/*
 * Shows an error message as a full-width rounded banner that fades in and out as visible changes.
 * The caller decides when it shows and what it says, and the text is centered horizontally inside
 * the colored background.
 */
package com.aa.swipe.captureemailverification.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.ThemeAccessors

@Composable
fun ErrorText(
    text: String,
    visible: Boolean,
) {
    // This 7dp padding sits outside the colored background and spaces the banner from its
    // neighbors.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.padding(7.dp),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // RoundedCornerShape(40) is a percentage of the shorter side, giving nearly pill-shaped
        // ends. fillMaxWidth stretches the background across the width, and wrapContentWidth then
        // centers the text within it.
        Box(
            modifier =
                Modifier
                    .background(ThemeAccessors.colors.errorMessageBackground, RoundedCornerShape(40))
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally),
        ) {
            // The 12dp padding sits inside the background. With font padding off, the height
            // follows the text metrics alone.
            Text(
                text = text,
                modifier = Modifier.padding(12.dp),
                style =
                    TextStyle(
                        color = ThemeAccessors.colors.errorMessageText,
                        fontSize = ThemeAccessors.textSizes.body,
                        fontWeight = FontWeight.Bold,
                        fontFamily = ThemeAccessors.fonts.primary,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
            )
        }
    }
}
