/*
 * Draws a full-size boost card as a Compose column: a rounded background image, a title and
 * subtitle from string resources, an animated status area, an activate button and a dismiss text.
 * boostDialog lays out the column and passes isFaded down to boostStatus, which runs two Lottie
 * animations that advance only while isFaded is true. Taps go straight to the onActivate and
 * onDismiss callbacks, and no state lives here except the animation progress that Lottie remembers
 * across recompositions.
 */
package com.aa.swipe.boost.ui.swipercard

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.elvodex.ui.compose.CardButton
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The three resource ids must name string resources, because each is resolved with stringResource.
 * Colours, sizes and fonts are read from ThemeAccessors on every composition, so a theme change
 * restyles the card.
 */
@Composable
internal fun boostDialog(
    isFaded: Boolean,
    @StringRes titleResId: Int,
    @StringRes subtitleResId: Int,
    @StringRes activateButtonResId: Int,
    onActivate: () -> Unit,
    onDismiss: () -> Unit,
) {

    // The clip comes before paint, so the background image is cut to the 24dp corners. The status
    // area is weighted and absorbs all the height left over, so the centered arrangement has no
    // free space to spread.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(24.dp))
            .paint(
                painter = painterResource(id = R.drawable.lightning_boost_bg_card),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The fixed gaps total 152dp (48+12+16+16+28+32). On a short card, this height comes out
        // of the weighted status area first.
        Spacer(modifier = Modifier.size(48.dp))
        // Turning off includeFontPadding measures the spacer gaps from the text bounds rather than
        // from extra font padding.
        Text(
            text = stringResource(id = titleResId),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = ThemeAccessors.getCurrentColorScheme().white,
                fontSize = ThemeAccessors.getCurrentTypography().large,
                fontWeight = FontWeight.Bold,
                fontFamily = ThemeAccessors.getCurrentFontFamilies().normal,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
        Spacer(modifier = Modifier.size(12.dp))
        Text(
            text = stringResource(id = subtitleResId),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = ThemeAccessors.getCurrentColorScheme().white,
                fontSize = ThemeAccessors.getCurrentTypography().medium,
                fontWeight = FontWeight.Medium,
                fontFamily = ThemeAccessors.getCurrentFontFamilies().normal,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
        Spacer(modifier = Modifier.size(16.dp))
        // weight(1.0f) is only available inside the Column scope. It lets the animation area grow
        // or shrink with the card's height.
        boostStatus(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f),
            isFaded = isFaded,
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The label is limited to one line with an ellipsis, so a long string cannot make the
        // button taller and push the dismiss text down.
        CardButton(
            modifier = Modifier
                .padding(horizontal = 26.dp)
                .fillMaxWidth(),
            containerColor = ThemeAccessors.getCurrentColorScheme().primary,
            onClick = onActivate,
            content = {
                Text(
                    text = stringResource(id = activateButtonResId),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = ThemeAccessors.getCurrentColorScheme().onPrimary,
                        fontSize = ThemeAccessors.getCurrentTypography().buttonLabel,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = ThemeAccessors.getCurrentFontFamilies().normal,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                )
            }
        )
        Spacer(modifier = Modifier.size(28.dp))
        // clickable sits outside fillMaxWidth, so the whole full-width row accepts the dismiss
        // tap, not just the glyphs.
        Text(
            text = stringResource(id = R.string.dismiss),
            modifier = Modifier
                .clickable(onClick = onDismiss)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = ThemeAccessors.getCurrentColorScheme().white,
                fontSize = ThemeAccessors.getCurrentTypography().buttonLabel,
                fontWeight = FontWeight.SemiBold,
                fontFamily = ThemeAccessors.getCurrentFontFamilies().normal,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
        Spacer(modifier = Modifier.size(32.dp))
    }
}

@Composable
private fun boostStatus(
    modifier: Modifier = Modifier,
    isFaded: Boolean,
) {
    val boostComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.boost))
    // With the default single iteration, the boost animation runs once while isFaded is true and
    // does not loop.
    val boostProgress = animateLottieCompositionAsState(boostComposition, isPlaying = isFaded)

    val sparksComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.sparks))
    // The endless sparks loop is timed by the sparks composition.
    val sparksProgress = animateLottieCompositionAsState(
        sparksComposition,
        isPlaying = isFaded,
        iterations = LottieConstants.IterateForever,
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {

        // The sparks are drawn first, so they sit behind the boost animation in the Box. Progress
        // is passed as a lambda, so the value is read at draw time instead of recomposing on every
        // frame.
        LottieAnimation(
            sparksComposition,
            progress = { sparksProgress.value },
        )

        // When the one-shot boost animation finishes, its progress is held just short of the end.
        // For example, a progress of 1.0 is drawn as the 0.99 frame, and 0.5 passes through
        // unchanged.
        LottieAnimation(
            boostComposition,
            progress = {
                boostProgress.value.coerceAtMost(0.99f)
            },
        )
    }
}
