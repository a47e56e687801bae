/*
 * Draws a feature carousel for the rate card. RenderFeatureList hands the FeatureModel list to a
 * Pager, which renders each page with RenderFeatureItem and draws dots through
 * PagerIndicatorLambdas, whose default is RenderPageIndicatorDot. Each item shows an optional
 * round image, then a logo or an equally tall spacer, a one-line title, an optional live countdown
 * and a two-line subtitle. Colours and text styles all come from LocalRateCardResources.
 */
package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.elvodex.ui.compose.CountdownTimer
import com.elvodex.ui.compose.Pager
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import kotlin.ranges.coerceAtLeast
import kotlinx.collections.immutable.ImmutableList
import app.offer.FeatureModel
import androidx.compose.ui.graphics.painter.ColorPainter

@Composable
public fun RenderFeatureItem(item: FeatureModel) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Read once here so the same brand colour feeds both the image border and the placeholder
        // painter.
        val imageBorderColor = LocalRateCardResources.current.borderBrand()
        Row(modifier = Modifier.padding(top = 16.dp)) {
            // A blank URL skips the image entirely, so the row then holds only the logo or the
            // spacer. Below, remember is keyed on the colour, so the placeholder painter is
            // rebuilt only when that colour changes.
            if (item.imageUrl.isNotBlank()) {
                // Shown while the image loads and when loading fails
                val placeholderPainter = remember(imageBorderColor) { ColorPainter(imageBorderColor) }
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.imageUrl)
                        .crossfade(300)
                        .build(),
                    contentDescription = "User profile image for rate card.",
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .size(60.dp)
                        .border(3.dp, imageBorderColor, CircleShape)
                        .clip(CircleShape),
                    placeholder = placeholderPainter,
                    error = placeholderPainter,
                    contentScale = ContentScale.Crop,
                )
            }

            // Both branches share this 60 dp minimum height, so the row keeps the same height
            // whether or not a logo is shown.
            val logoModifier = Modifier.heightIn(min = 60.dp)
            // A positive value is passed to painterResource as a resource id. A value of 0 or less
            // shows the spacer instead.
            if (item.logo > 0) {
                // requiredHeight makes the logo take logoHeight even when the surrounding Box's
                // constraints differ. The Box keeps the image centred.
                Box(
                    modifier = logoModifier,
                    contentAlignment = Alignment.Center,
                    content = {
                        Image(
                            painter = painterResource(item.logo),
                            contentDescription = "Feature icon.",
                            modifier = Modifier.requiredHeight(item.logoHeight),
                            contentScale = ContentScale.Fit,
                        )
                    }
                )
            } else {
                Spacer(
                    modifier = logoModifier,
                )
            }
        }
        Text(
            text = item.title,
            modifier = Modifier.padding(top = 10.dp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalRateCardResources.current.featureCarouselTitleTextStyle()
        )

        // The countdown block appears only when an end date exists. One CountdownTimerState serves
        // as both the tick and the finish callback. Reading currentTime.value inside Text makes
        // that Text recompose on each update.
        if (item.timerEndDate != null) {
            // remember keeps a single state object across recompositions; without it, each
            // recomposition would create a fresh object and lose the text.
            val timerState = remember { CountdownTimerState() }
            CountdownTimer(
                endDate = item.timerEndDate,
                onTick = timerState,
                onFinish = timerState
            )
            Text(
                text = timerState.currentTime.value,
                modifier = Modifier.padding(top = 8.dp),
                style = LocalRateCardResources.current.featureCarouselCountdownTextStyle()
            )
        }

        Text(
            text = item.subTitle,
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Center,
            lineHeight = ThemeAccessors.dimens.lineHeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalRateCardResources.current.featureCarouselSubTitleTextStyle()
        )
    }
}

@Composable
public fun RenderFeatureList(
    features: ImmutableList<FeatureModel>,
) {
    // The pager gets a fixed 206 dp height, and animateContentSize animates any change in its
    // size. The argument after Alignment.Top is the last index, or 0 for an empty list; for
    // example, 3 features give 2.
    Pager(
        features.size,
        Modifier.height(206.dp).fillMaxWidth().animateContentSize(),
        {
            // Joins the logo value and the page index, so logo 0 at index 2 gives "0_2". Pages
            // that share a logo still get different strings.
            features[it].logo.toString() + "_" + it
        },
        { index ->
            RenderFeatureItem(item = features[index])
        },
        Alignment.Top,
        (features.size - 1).coerceAtLeast(0),
        4000L,
        Modifier.padding(bottom = 16.dp).requiredHeight(16.dp),
        {
            // Same formula as the first string lambda, applied here to the indicator side.
            features[it].logo.toString() + "_" + it
        },
        PagerIndicatorLambdas.getIndicatorDot()
    )
}

@Composable
public fun RenderPageIndicatorDot(isSelected: Boolean) {
    // Both states are 12 dp circles with 12 dp of trailing spacing, so switching between them does
    // not shift the row. The selected dot is filled, while the others are only outlined with a 1
    // dp border.
    if (isSelected) {
        Box(
            modifier = Modifier
                .padding(end = 12.dp)
                .size(12.dp)
                .background(
                    LocalRateCardResources.current.featureCarouselIndicatorActivatedColor(),
                    CircleShape
                )
        )
    } else {
        Box(
            modifier = Modifier
                .padding(end = 12.dp)
                .size(12.dp)
                .border(
                    width = 1.dp,
                    color = LocalRateCardResources.current.featureCarouselIndicatorColor(),
                    shape = CircleShape,
                )
        )
    }
}
