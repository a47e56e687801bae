/*
 * Renders a Material 3 top app bar with a bold, single-line title that ends in an ellipsis when
 * too long, and a navigation area where a back arrow and a text label form one clickable row that
 * calls the caller's callback. Every color, text size and font comes from ThemeAccessors, the
 * surface color fills the bar, and the actions slot is left empty.
 */
package com.aa.swipe.settings.profilevisibility.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.ThemeAccessors

/**
 * The opt-in is required because TopAppBar is marked experimental in material3; the default no-op
 * onBackClicked lets the bar render without any back handling.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileVisibilityTopBar(
    title: String,
    backButtonText: String,
    onBackClicked: () -> Unit = { }
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = ThemeAccessors.colors.onSurface,
                    fontSize = ThemeAccessors.textSizes.regular,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ThemeAccessors.fonts.primary,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        },
        navigationIcon = {
            Row(
                modifier = Modifier.clickable { onBackClicked() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = "Localized description",
                    tint = ThemeAccessors.colors.primary,
                )
                // A Spacer has no size of its own, so the start padding is what makes the 8dp
                // horizontal gap between the arrow and the label.
                Spacer(modifier = Modifier.padding(start = 8.dp))
                // Font padding is turned off here and in the title so the text's line box is not
                // taller than its glyphs, which keeps it lined up with the arrow icon.
                Text(
                    text = backButtonText,
                    maxLines = 1,
                    style = TextStyle(
                        color = ThemeAccessors.colors.primary,
                        fontSize = ThemeAccessors.textSizes.regular,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ThemeAccessors.fonts.primary,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
            }
        },
        actions = { },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = ThemeAccessors.colors.surface,
            titleContentColor = ThemeAccessors.colors.onSurface,
        ),
    )
}
