/*
 * Draws three independent pieces of the rate card's consumables screen. ConsumableItem centers a
 * caller-supplied icon above a one-line title and a Subtitle. RateCardLogo draws a drawable
 * resource tinted with the brand icon color. ProfilePhoto loads an image from a URI into a
 * bordered circle and overlays a super-like badge in its corner. The three share no state; their
 * colors, fonts and sizes are read during composition from ThemeAccessors and the
 * LocalRateCardResources composition local.
 */
@file:Suppress("LongParameterList", "LongMethod")

package com.aa.swipe.ratecard.ui.consumables

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.aa.swipe.R
import com.app.swipe.ratecard.ui.base.Subtitle
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ui.compose.theme.ThemeAccessors

/**
 * Selection changes only the title. A selected item gets the larger title size and a 2dp top gap
 * instead of 8dp, so its title sits 6dp closer to the icon while its text grows. The icon lambda
 * runs first and sets its own size, because the Column imposes no size on it.
 */
@Composable
fun ConsumableItem(
    icon: @Composable () -> Unit,
    isSelected: Boolean,
    title: String,
    subTitle: String,
) {
    Column(
        modifier = Modifier
            .padding(top = 15.dp, bottom = 2.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        icon()
        // With maxLines set to 1 and an ellipsis overflow, a long title is cut short instead of
        // wrapping to a second line. Turning off includeFontPadding drops Android's extra font
        // padding, so the gaps come only from the dp paddings shown here.
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = if (isSelected) 2.dp else 8.dp,
                    end = 20.dp,
                ),
            style =
                TextStyle(
                    fontSize = if (isSelected) ThemeAccessors.textSizes.title else ThemeAccessors.textSizes.subtitleSize,
                    color = ThemeAccessors.colors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = ThemeAccessors.fonts.family,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The 20dp side padding matches the title's padding, so the subtitle text lines up inside
        // the same horizontal bounds.
        Subtitle(
            Modifier
                .padding(
                    start = 20.dp,
                    top = 4.dp,
                    end = 20.dp,
                    bottom = 8.dp,
                ),
            subTitle,
        )
    }
}

/**
 * The tint filter uses the default SrcIn blending, so the drawable's own colors are replaced by
 * the brand color and only its shape and alpha remain.
 */
@Composable
fun RateCardLogo(drawableResId: Int) {
    Image(
        painter = painterResource(drawableResId),
        contentDescription = "Logo of the rate card page.",
        modifier = Modifier.size(80.dp),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(LocalRateCardResources.current.iconBrand()),
    )
}

/**
 * The same resource serves as both the placeholder and the error image. A slow, failed or unusable
 * URI therefore shows the placeholder in the circle rather than an empty space.
 */
@Composable
fun ProfilePhoto(
    profileUri: String,
    placeholderResId: Int,
) {
    Box(
        modifier =
        Modifier
            .padding(top = 10.dp),
    ) {
        // Crop scales the photo to cover the whole 112dp square, so a non-square photo is trimmed
        // evenly on the long sides before it is clipped to a circle. The 5dp border is drawn with
        // the same CircleShape, so the ring follows the clipped edge. New images fade in over 300
        // ms.
        AsyncImage(
            model =
            ImageRequest
                .Builder(LocalContext.current)
                .data(profileUri)
                .crossfade(300)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .build(),
            contentDescription = "Rate card profile photo.",
            modifier =
            Modifier
                .size(112.dp)
                .border(
                    width = 5.dp,
                    color = LocalRateCardResources.current.borderBrand(),
                    shape = CircleShape,
                )
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        // The badge is the Box's later child, so it is drawn over the photo. BottomEnd puts the
        // 40dp badge at the lower corner on the end side, which is the right side in left-to-right
        // layouts. The Box takes its size from the 112dp photo, plus the 10dp top padding.
        Image(
            painter = painterResource(R.drawable.filled_super_like),
            contentDescription = "Rate card profile super like icon.",
            modifier =
            Modifier
                .align(Alignment.BottomEnd)
                .size(40.dp),
            contentScale = ContentScale.Fit,
        )
    }
}
