/*
 * Renders a clickable block with a bold title and an optional smaller subtitle, stacked at the
 * top-left. Both lines use the caller's color and the theme font family. The caller's modifier
 * sizes the Box, and an inner Column fills it with 12dp of horizontal padding. The text sizes come
 * from the mediumLarge and medium steps of the ThemeAccessors font-size scale.
 */
package com.elvodex.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import androidx.compose.material3.Text

@Composable
fun TitleSubtitle(
    modifier: Modifier,
    title: String,
    subTitle: String,
    color: Color,
    onClick: () -> Unit
) {
    // The clickable is appended after the caller's modifier, so the click area is the Box as that
    // modifier sizes it.
    Box(
        modifier = modifier.then(Modifier.clickable(onClick = onClick)),
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize lets the Column take the Box's size without adding to it, so the Box
        // must get its size from the caller's modifier.
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .matchParentSize()
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Turning off includeFontPadding removes the extra platform spacing above and below
            // the glyphs, so the title and subtitle sit close together.
            Text(
                text = title,
                style = TextStyle(
                    color = color,
                    fontSize = ThemeAccessors.fontSize.mediumLarge,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ThemeAccessors.fontFamily.value,
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false,
                    )
                ),
            )
            // An empty subtitle produces no second Text, so no blank line is left under the title.
            if (subTitle.isNotEmpty()) {
                Text(
                    text = subTitle,
                    style = TextStyle(
                        color = color,
                        fontSize = ThemeAccessors.fontSize.medium,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ThemeAccessors.fontFamily.value,
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false,
                        )
                    ),
                )
            }
        }
    }
}
