/*
 * Builds the text and logo pieces of a rate card heading from theme fonts and colors.
 * RateCardHeader shows a spaced bold title and, for a non-zero logo resource, adds EliteHeader,
 * which centres the logo between two RateCardDivider lines. Those lines are drawn in the color
 * from LocalRateCardResources. RateCardLogo and RateCardTitle each stand alone as an image or a
 * larger unspaced title, with the same 30dp top inset.
 */
package com.app.swipe.ratecard.ui.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ui.compose.theme.ThemeAccessors

/**
 * The padding wraps the whole column, so the logo row shares the 15dp side insets, and the 4dp
 * bottom gap falls below the logo when one is shown.
 */
@Composable
internal fun RateCardHeader(
    header: String,
    logo: Int,
) {
    Column(
        modifier =
            Modifier
                .padding(
                    start = 15.dp,
                    top = 30.dp,
                    end = 15.dp,
                    bottom = 4.dp,
                )
                .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // includeFontPadding = false drops the platform's extra space around the glyphs, so the
        // 30dp top inset is the visible gap.
        Text(
            text = header,
            style =
                TextStyle(
                    fontSize = ThemeAccessors.fontSizes.small,
                    color = ThemeAccessors.colors.textDefault,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ThemeAccessors.fonts.primary,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            textAlign = TextAlign.Center,
            letterSpacing = 4.sp,
        )
        // The logo row sits 10dp below the spaced title; a style without a logo (0) shows the title alone.
        if (logo > 0) EliteHeader(logo)
    }
}

@Composable
internal fun EliteHeader(logo: Int) {
    // The dividers have no content, so IntrinsicSize.Min makes the row as tall as the 28dp logo,
    // and each divider's fillMaxHeight stretches to that 28dp.
    Row(
        Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
    ) {
        // Both dividers take weight 1f, so they split the width left by the 150dp logo equally and
        // the logo stays centred. For example, a 360dp row gives each divider 105dp, drawn 97dp
        // wide after 4dp padding on both sides.
        RateCardDivider(
            Modifier
                .weight(1f)
                .padding(horizontal = 4.dp),
        )
        // wrapContentWidth(unbounded = true) lets the drawn image measure wider than its 150dp
        // slot, centred over it, so FillHeight can keep the logo's aspect ratio at 28dp tall.
        Image(
            painter = painterResource(logo),
            contentDescription = "Elite header logo.",
            modifier =
                Modifier
                    .size(width = 150.dp, height = 28.dp)
                    .wrapContentWidth(unbounded = true),
            contentScale = ContentScale.FillHeight,
        )
        RateCardDivider(
            Modifier
                .weight(1f)
                .padding(horizontal = 4.dp),
        )
    }
}

@Composable
internal fun RateCardDivider(modifier: Modifier) {
    val color = LocalRateCardResources.current.dividerColor()

    Box(
        modifier =
            modifier.then(
                Modifier
                    .fillMaxHeight()
                    .drawWithCache {
                        // In EliteHeader's 28dp row, the line's top edge lands at 11.2dp. The
                        // caller's modifier is applied first, so the line spans only the width
                        // left inside the caller's padding.
                        onDrawBehind {
                            // 1dp line placed at 40% of the available height
                            drawRect(
                                color = color,
                                topLeft = Offset(0f, size.height * 0.4f),
                                size =
                                    Size(
                                        size.width,
                                        1.dp.toPx(),
                                    ),
                            )
                        }
                    },
            ),
    )
}

@Composable
internal fun RateCardLogo(logo: Int) {
    Image(
        painter = painterResource(logo),
        contentDescription = "Rate card header logo.",
        modifier =
            Modifier
                .padding(top = 30.dp),
    )
}

/**
 * Uses the same padding and text settings as the header title, but with the medium font size,
 * default letter spacing and no logo row.
 */
@Composable
internal fun RateCardTitle(header: String) {
    Text(
        text = header,
        modifier =
            Modifier
                .padding(
                    start = 15.dp,
                    top = 30.dp,
                    end = 15.dp,
                    bottom = 4.dp,
                ),
        style =
            TextStyle(
                fontSize = ThemeAccessors.fontSizes.medium,
                color = ThemeAccessors.colors.textDefault,
                fontWeight = FontWeight.Bold,
                fontFamily = ThemeAccessors.fonts.primary,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        textAlign = TextAlign.Center,
    )
}
