/*
 * Draws the upsell card: a one-line bold title, a description of up to four lines, a pill-shaped
 * full-width button that calls onClick, and an optional trailing divider. Everything is wrapped in
 * AppTheme so that ThemeAccessors colours, sizes and fonts resolve from the app theme. The
 * function keeps no state of its own. Every changing input arrives as a parameter, which the
 * hosting view feeds from its MutableState fields, so a new parameter value recomposes the card.
 */
package com.aa.swipe.settings.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.elvodex.ui.compose.StyledText
import com.aa.swipe.ui.compose.theme.AppTheme
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import model.Disclaimer

@Composable
internal fun AdvancedFiltersUpsellContent(
    descriptionText: Disclaimer,
    showDivider: Boolean,
    onClick: () -> Unit
) {
    AppTheme {
        // Children stack from the top, centred horizontally. The only vertical gaps are the
        // explicit Spacers.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is cut with an ellipsis after one line. Turning off font padding removes
            // the extra platform padding, so the spacer heights alone set the visible gaps.
            Text(
                text = stringResource(id = R.string.advanced_filters_dialog_title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = ThemeAccessors.colors.textPrimary,
                    fontSize = ThemeAccessors.typography.titleSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ThemeAccessors.fonts.primary,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The 40dp padding on each side makes the body narrower than the title and button.
            // Descriptions longer than four lines are truncated.
            StyledText(
                modifier = Modifier.padding(horizontal = 40.dp).fillMaxWidth(),
                text = descriptionText,
                textAppearance = 2132017156,
                maxLines = 4,
                lineHeight = 20f
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The radius is 44dp on a 60dp-high box. That radius exceeds half the height (30dp),
            // so the ends are fully rounded into a pill. The whole box is the tap target.
            Box(
                modifier = Modifier.fillMaxWidth().height(60.dp).background(
                    color = ThemeAccessors.colors.buttonBackground,
                    shape = RoundedCornerShape(44.dp)
                ).clickable(onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                // The 16dp side padding keeps the label clear of the rounded ends.
                Text(
                    text = stringResource(R.string.start_membership),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = TextStyle(
                        color = ThemeAccessors.colors.buttonText,
                        fontSize = ThemeAccessors.typography.buttonSize,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = ThemeAccessors.fonts.primary,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }

            // When false, the card ends at the bottom of the button. When true, it adds 20dp of
            // space plus the 1dp line, so the card is 21dp taller.
            if (showDivider) {
                Spacer(
                    modifier = Modifier.height(20.dp)
                )

                // A full-width 1dp Box filled with the divider colour draws the separator line.
                Box(
                    modifier = Modifier.fillMaxWidth().height(1.dp).background(
                        color = ThemeAccessors.colors.divider
                    )
                )
            }
        }
    }
}
