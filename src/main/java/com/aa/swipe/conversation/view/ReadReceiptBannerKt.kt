/*
 * Draws a rounded, full-width read-receipt banner. It shows an icon on the left and, beside it, a
 * bold one-line title above a summary that names the given recipient. Both texts come from string
 * resources and are cut with an ellipsis when they run too long.
 */
package com.aa.swipe.conversation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.AppTheme
import com.aa.swipe.ui.compose.theme.ThemeAccessors

@Composable
fun ReadReceiptBanner(recipientName: String) {
    // The colours, font sizes and font family below all come from ThemeAccessors, and the whole
    // row sits inside AppTheme.
    AppTheme {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = ThemeAccessors.colors.background(),
                    shape = RoundedCornerShape(16.dp),
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty Spacer with only start padding takes 20dp of width, which insets the icon
            // from the left edge.
            Spacer(modifier = Modifier.padding(start = 20.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_banner_read_receipt),
                contentDescription = "Read receipt icon shown in the banner of the conversation.",
                modifier = Modifier.size(34.dp),
                contentScale = ContentScale.Fit,
            )
            // weight(1f) gives the text column all the width left after the 20dp inset and the
            // 34dp icon, so long text ellipsizes instead of overflowing the row.
            Column(
                modifier = Modifier
                    .padding(12.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // includeFontPadding is turned off on both texts to drop the extra font padding
                // around the lines, which keeps the title and summary tight.
                Text(
                    text = stringResource(id = R.string.activate_read_receipt_title),
                    style = TextStyle(
                        fontSize = ThemeAccessors.fontSizes.body(),
                        color = ThemeAccessors.colors.primary(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = ThemeAccessors.typography.fontFamily(),
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Padding of 2dp on every side of an empty Spacer makes a 4dp gap between the
                // title and the summary.
                Spacer(modifier = Modifier.padding(2.dp))
                // recipientName fills the summary string's format argument, and the summary may
                // wrap to two lines before it ellipsizes.
                Text(
                    text = stringResource(id = R.string.activate_read_receipt_summary, recipientName),
                    style = TextStyle(
                        fontSize = ThemeAccessors.fontSizes.body(),
                        color = ThemeAccessors.colors.primary(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = ThemeAccessors.typography.fontFamily(),
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}
