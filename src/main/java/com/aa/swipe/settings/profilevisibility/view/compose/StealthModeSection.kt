/*
 * Renders a bordered card that pairs an icon, a title and a short description with a button, and
 * shows one more line of text below that row. The card keeps no state. Its one parameter,
 * onButtonClick, goes straight to the button. All colours, font sizes and fonts come from
 * ThemeAccessors, so theme changes reach this card without edits here.
 */
package com.aa.swipe.settings.profilevisibility.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.ThemeAccessors

/**
 * Stealth Mode Section Composable
 */
@Composable
fun StealthModeSection(onButtonClick: () -> Unit) {
    // Modifier order matters here. The first 15dp padding sits outside the border. The border and
    // background share the same 12dp rounded shape. The last 16dp padding insets the content
    // inside the card.
    Column(
        modifier = Modifier
            .padding(15.dp)
            .border(1.dp, ThemeAccessors.colors.cardBorder, RoundedCornerShape(12.dp))
            .background(ThemeAccessors.colors.cardBackground, RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // The icon, the text column and the button share one row and are centred vertically
        // against each other.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = 2131231667),
                contentDescription = "Stealth icon",
            )

            // A Spacer has no size of its own, so the start padding is what makes the 8dp gap
            // between the icon and the text.
            Spacer(modifier = Modifier.padding(start = 8.dp))

            // weight(1f) gives this column whatever width is left once the icon, spacer and button
            // are measured, so long text cannot push the button out of the row.
            Column(modifier = Modifier.weight(1f)) {
                // Title Text
                Text(
                    text = stringResource(id = 2131953253),
                    style = TextStyle(
                        color = ThemeAccessors.colors.textPrimary,
                        fontSize = ThemeAccessors.fontSizes.large,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = ThemeAccessors.fonts.primary,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )

                // The 2dp top padding on the Spacer sets the small vertical gap between the title
                // and the description.
                Spacer(modifier = Modifier.padding(top = 2.dp))

                // Description Text
                Text(
                    text = stringResource(id = 2131953251),
                    maxLines = 2,
                    style = TextStyle(
                        color = ThemeAccessors.colors.textSecondary,
                        fontSize = ThemeAccessors.fontSizes.small,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ThemeAccessors.fonts.primary,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }

            // Only the container colour is overridden; the other button colours keep their
            // Material defaults.
            Button(
                onClick = onButtonClick,
                colors = ButtonDefaults.buttonColors(containerColor = ThemeAccessors.colors.buttonBackground)
            ) {
                Text(text = "Upgrade")
            }
        }

        // This 12dp gap separates the row from the footer text, which spans the card's full inner
        // width.
        Spacer(modifier = Modifier.padding(top = 12.dp))

        // The footer text sets no maxLines, so it wraps onto as many lines as it needs.
        Text(
            text = stringResource(id = 2131953252),
            style = TextStyle(
                color = ThemeAccessors.colors.textPrimary,
                fontSize = ThemeAccessors.fontSizes.small,
                fontWeight = FontWeight.Normal,
                fontFamily = ThemeAccessors.fonts.primary,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
