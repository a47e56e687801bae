/*
 * Draws a full-width, rounded, clickable button whose background comes from a color token, with
 * the caller's content centred inside.
 */
package com.app.swipe.ratecard.ui.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.SwipeColorToken
import com.aa.swipe.ui.compose.theme.backgroundToken

@Composable
internal fun RateCardButton(
    colorToken: SwipeColorToken,
    paddingValues: PaddingValues,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // Padding comes first, so the outer spacing is neither tinted nor clickable. Clip comes before
    // clickable, so the press ripple stays inside the 30dp rounded shape. heightIn lets taller
    // content grow past 55dp.
    Box(
        modifier =
            Modifier
                .padding(paddingValues)
                .wrapContentWidth()
                .heightIn(min = 55.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(30.dp))
                .backgroundToken(colorToken, RoundedCornerShape(30.dp))
                .clickable {
                    onClick()
                },
        contentAlignment = Alignment.Center,
        content = content,
    )
}
