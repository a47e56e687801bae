/*
 * Shows a themed alert dialog with an optional title, a message and a single full-width confirm
 * button. Turning off the platform default width lets the dialog span the screen minus its own
 * margins, and its body is a padded Column drawn on the theme's dialog background.
 */
package com.app.swipe.ratecard.ui.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.aa.swipe.ui.compose.theme.ThemeAccessors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RateCardDialog(
    title: String? = "",
    message: String,
    positiveButtonLabel: String,
    positiveButton: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A null or empty title becomes the empty string, so the later blank check needs no null
    // handling, and the default title never draws a heading.
    val finalTitle = if (title.isNullOrEmpty()) "" else title
    // Tapping outside the dialog or pressing back calls onDismiss, but the button calls only
    // positiveButton, so nothing here closes the dialog on a click and the caller must stop
    // showing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Padding placed before the background leaves a transparent side margin, while the padding
        // placed after it insets the content within the colored area.
        Column(
            modifier =
                Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                    .background(ThemeAccessors.colors.dialogBackground, RectangleShape)
                    .padding(vertical = 16.dp, horizontal = 24.dp),
        ) {
            // A title made only of whitespace is skipped as well, so the message comes first.
            if (!finalTitle.isBlank()) {
                // PlatformTextStyle(false) turns off includeFontPadding, so the text height
                // follows the font metrics without the extra Android padding.
                Text(
                    finalTitle,
                    style =
                        TextStyle(
                            fontSize = ThemeAccessors.textSizes.dialogTitle,
                            color = ThemeAccessors.colors.textDefault,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = ThemeAccessors.fonts.fontFamily,
                            platformStyle = PlatformTextStyle(false),
                        ),
                )
            }
            Text(
                text = message,
                modifier = Modifier.padding(top = 4.dp),
                style =
                    TextStyle(
                        fontSize = ThemeAccessors.typography.body,
                        color = ThemeAccessors.colors.textDefault,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ThemeAccessors.fonts.fontFamily,
                        platformStyle = PlatformTextStyle(false),
                    ),
            )
            // wrapContentHeight centers the label vertically inside the full-width button.
            TextButton(
                onClick = positiveButton,
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth().wrapContentHeight(Alignment.CenterVertically),
            ) {
                Text(
                    text = positiveButtonLabel,
                    style =
                        TextStyle(
                            fontSize = ThemeAccessors.typography.body,
                            color = ThemeAccessors.colors.buttonText,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = ThemeAccessors.fonts.fontFamily,
                            platformStyle = PlatformTextStyle(false),
                        ),
                )
            }
        }
    }
}
