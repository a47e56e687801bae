/*
 * Draws one titled block: a bold title above normal-weight body text, centred horizontally and
 * separated by an 8dp gap. Both texts take colour, font family and size from ThemeAccessors and
 * differ only in size (title against body) and weight. Both turn off the platform's extra font
 * padding, so the visible spacing comes from the spacer.
 */
package com.aa.swipe.welcome.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.ThemeAccessors

@Composable
fun TitleAndText(title:String, text:String) {

    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
        ){

        // includeFontPadding = false trims the extra space above and below the glyphs. With it
        // off, the 8dp spacer below sets the distance between title and body.
        androidx.compose.material.Text(
            text = title,
            style=
                androidx.compose.ui.text.TextStyle(
                    color = ThemeAccessors.colors.primaryText,
                    fontSize =  ThemeAccessors.textSizes.title,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ThemeAccessors.fonts.primary,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
        )

        Spacer(modifier = Modifier.padding(top = 8.dp))

        // The body uses the same colour and family as the title, so changing a theme accessor
        // restyles both lines together.
        androidx.compose.material.Text(
            text = text,
            style=
                androidx.compose.ui.text.TextStyle(
                    color = ThemeAccessors.colors.primaryText,
                    fontSize =  ThemeAccessors.textSizes.body,
                    fontWeight = FontWeight.Normal,
                    fontFamily = ThemeAccessors.fonts.primary,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
        )
    }
}
