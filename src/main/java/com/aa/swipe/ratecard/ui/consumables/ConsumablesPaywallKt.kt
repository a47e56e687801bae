/*
 * Builds the bottom action area of a consumables paywall with Jetpack Compose. It stacks a primary
 * continue button, an optional reward section, an optional short divider and a transparent cancel
 * button in a centered column. subscribeArea lays these out and forwards its texts and callbacks
 * into rewardArea. rewardArea draws a labelled divider through ctaDivider, then either a reward-ad
 * button that fades in or an upgrade button. ctaDivider places one drawBackdrop line on each side
 * of its label, and the two split the leftover row width.
 */
package com.aa.swipe.ratecard.ui.consumables

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.swipe.ratecard.ui.base.RateCardButton
import com.app.swipe.ratecard.ui.base.RateCardDivider
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ratecard.ui.base.resources.RateCardStyle
import com.aa.swipe.ui.compose.theme.SwipeColorToken
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import app.premium.ratecard.RateCardType

@Composable
fun subscribeArea(
    showRewardArea: Boolean,
    isSelected: Boolean,
    showDivider: Boolean,
    ctaText: String,
    subscribeAreaDividerText: String,
    subscribeAreaCtaText: String,
    subscribeAreaCtaSubText: String,
    subscribeAreaRewardCtaText: String,
    subscribeAreaCancelText: String,
    rateCardType: RateCardType?,
    onContinue: (Activity) -> Unit,
    onRewardAd: (Activity) -> Unit,
    onUpgrade: () -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current
    // A click does nothing when the composition context is not an Activity, because onContinue
    // needs one. The lambda is rebuilt when the context or onContinue changes.
    val onContinueWithContext = remember(context, onContinue) {
        { if (context is Activity) onContinue(context) }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .padding(top = 32.dp)
        ) {
            // The background token and text style come from LocalRateCardResources, so whoever
            // provides that local decides how the primary button looks. The same PaddingValues are
            // reused unchanged by both buttons in rewardArea.
            RateCardButton(
                LocalRateCardResources.current.ctaButtonBackgroundToken(),
                PaddingValues(start = 28.dp, top = 6.dp, end = 28.dp),
                onContinueWithContext,
            ) {
                Text(
                    text = ctaText,
                    style = LocalRateCardResources.current.ctaButtonTextStyle(),
                )
            }
        }
        if (showRewardArea) {
            // rewardArea's own showRewardArea parameter receives showDivider, so the upgrade
            // button inside only appears when the divider below is hidden. Example:
            // showRewardArea=true, showDivider=false, isSelected=false and a non-null rateCardType
            // give the labelled divider plus the upgrade button.
            rewardArea(
                isSelected = isSelected,
                showRewardArea = showDivider,
                rewardCtaText = subscribeAreaRewardCtaText,
                ctaDividerText = subscribeAreaDividerText,
                ctaText = subscribeAreaCtaText,
                ctaSubText = subscribeAreaCtaSubText,
                rateCardType = rateCardType,
                onRewardAd = onRewardAd,
                onUpgrade = onUpgrade,
            )
        }
        // This 40dp divider with 13dp vertical padding does not depend on showRewardArea, so it
        // can appear even when no reward area is composed.
        if (showDivider) {
            RateCardDivider(
                Modifier
                    .padding(vertical = 13.dp)
                    .width(40.dp)
            )
        }
        // The transparent container leaves only the bold cancel text visible. onCancel is passed
        // straight through because it needs no Activity.
        Button(
            onClick = onCancel,
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        ) {
            Text(
                text = subscribeAreaCancelText,
                style = TextStyle(
                    fontSize = ThemeAccessors.textSizes.secondaryText,
                    color = ThemeAccessors.colors.cancelText,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ThemeAccessors.fonts.family,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                )
            )
        }
    }
}

/**
 * rewardArea emits its divider and buttons without a container of its own, so they stack in the
 * caller's layout, which in subscribeArea is the centered Column.
 */
@Composable
fun rewardArea(
    isSelected: Boolean,
    showRewardArea: Boolean,
    rewardCtaText: String,
    ctaDividerText: String,
    ctaText: String,
    ctaSubText: String,
    rateCardType: RateCardType?,
    onRewardAd: (Activity) -> Unit,
    onUpgrade: () -> Unit,
) {
    val context = LocalContext.current
    // This uses the same Activity guard as the continue button: a click from a non-Activity
    // context is dropped. The lambda is rebuilt when context or onRewardAd changes.
    val onRewardAdWithContext = remember(context, onRewardAd) {
        { if (context is Activity) onRewardAd(context) }
    }
    // The divider is emitted unconditionally, so it shows whenever rewardArea is composed, even
    // when neither button does, for example with isSelected false and rateCardType null.
    ctaDivider(ctaDividerText = ctaDividerText)
    // The reward button fades in when isSelected turns true. Removal uses AnimatedVisibility's
    // default exit transition, since no exit is given.
    AnimatedVisibility(
        visible = isSelected,
        enter = fadeIn(),
    ) {
        RateCardButton(
            SwipeColorToken(ThemeAccessors.colors.rewardButton),
            PaddingValues(start = 28.dp, top = 6.dp, end = 28.dp),
            onRewardAdWithContext,
        ) {
            Text(
                text = rewardCtaText,
                style = TextStyle(
                    fontSize = ThemeAccessors.textSizes.rewardCtaText,
                    color = ThemeAccessors.colors.rewardCtaText,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = ThemeAccessors.fonts.family,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
                modifier = Modifier.padding(end = 10.dp),
            )
            // Reward ad icon drawable
            Icon(
                painter = painterResource(2131231598),
                contentDescription = "Reward Ad button icon.",
                tint = ThemeAccessors.colors.rewardIcon,
            )
        }
    }
    // All three conditions must hold. A true isSelected keeps this button out of the composition
    // while the reward button is visible. A null rateCardType leaves no style to look up, so
    // nothing is drawn.
    if (!isSelected && !showRewardArea && rateCardType != null) {
        // The looked-up value is remembered per rateCardType and invoked below to produce the
        // button background.
        val upgradeBackground = remember(rateCardType) {
            RateCardStyle.forType(rateCardType).ctaButtonBackgroundToken
        }
        RateCardButton(
            upgradeBackground(),
            PaddingValues(start = 28.dp, top = 6.dp, end = 28.dp),
            onUpgrade,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The background follows rateCardType, while both texts take their styling from
                // LocalRateCardResources. The sub text builds its own size and weight but borrows
                // ctaButtonTextColor from those resources.
                Text(
                    text = ctaText,
                    style = LocalRateCardResources.current.ctaButtonTextStyle(),
                )
                Text(
                    text = ctaSubText,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    style = TextStyle(
                        fontSize = ThemeAccessors.textSizes.ctaSubText,
                        color = LocalRateCardResources.current.ctaButtonTextColor,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ThemeAccessors.fonts.family,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
            }
        }
    }
}

@Composable
fun ctaDivider(ctaDividerText: String) {
    // IntrinsicSize.Min makes the row as tall as its children's minimum intrinsic height, which is
    // set by the text. That gives the fillMaxHeight lines in drawBackdrop a finite height to place
    // their stroke against.
    Row(
        modifier = Modifier
            .padding(horizontal = 28.dp, vertical = 8.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
    ) {
        // Both side boxes take weight 1f, so they share equally whatever width the text and its
        // 8dp side padding leave. Example: with 300dp of content width and a 100dp label, 300 -
        // 116 = 184dp remains, so each line is 92dp and the label stays centered.
        drawBackdrop(Modifier.weight(1f))
        Text(
            text = ctaDividerText,
            style = TextStyle(
                fontSize = ThemeAccessors.textSizes.secondaryText,
                color = ThemeAccessors.colors.dividerText,
                fontWeight = FontWeight.Bold,
                fontFamily = ThemeAccessors.fonts.family,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
            modifier = Modifier.padding(horizontal = 8.dp),
        )
        drawBackdrop(Modifier.weight(1f))
    }
}

// Draws a 1dp line at 60% of the available height.
@Composable
fun drawBackdrop(
    modifier: Modifier,
) {
    // The color is read during composition and captured by the draw lambda below.
    val color = ThemeAccessors.colors.dividerLine
    Box(
        modifier = modifier.then(
            Modifier
                .fillMaxHeight()
                .drawWithCache {
                    // onDrawBehind draws beneath the Box's content, and the Box has none, so only
                    // the line shows. Example: a 20px-tall box puts the top edge at y=12px, and
                    // 1dp becomes 3px at density 3.
                    onDrawBehind {
                        drawRect(
                            color = color,
                            topLeft = Offset(0f, size.height * .6f),
                            size = Size(size.width, 1.dp.toPx()),
                        )
                    }
                })
    )
}
