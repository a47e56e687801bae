/*
 * Draws a row of selectable packages with a highlight card behind the selected one, using a custom
 * Layout that sizes the card to one column's width and places it at an animated horizontal offset.
 * The measure pass computes the card's target offset and writes it into the remembered
 * SelectedRateCardState. That drives an updateTransition whose animated offset is read during
 * placement. The same transition animates the height of a description strip on the card, and a
 * separate Animatable grows that strip's text size after each selection.
 */
package com.app.swipe.ratecard.ui.base

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.elvodex.ui.compose.dpToTextUnit
import com.elvodex.ui.compose.textUnitToDp
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import app.offer.PackageModel

/**
 * selectedIndex must index into packages. packageBuilder draws each package and is told whether it
 * is the selected one, and a tap reports that package's index through onRateCardSelected.
 */
@Composable
fun renderRateCardPackages(
    selectedIndex: Int,
    packages: ImmutableList<PackageModel>,
    packageBuilder: @Composable (PackageModel, Boolean) -> Unit,
    onRateCardSelected: (Int) -> Unit
) {
    // A negative index renders nothing at all, not even the package row.
    if (selectedIndex < 0) {
        return
    }
    val context = LocalContext.current
    val density = LocalDensity.current
    // Remembered without a key, so it survives selection changes; the offset of -1 marks that no
    // measure pass has run yet.
    val selectedRateCardState = remember {
        mutableStateOf(
            SelectedRateCardState(
                -1,
                selectedIndex
            )
        )
    }
    val rateCardPackageAnimationTransition =
        updateTransition(selectedRateCardState.value, "Rate card package animation state")
    // initialState.offset is -1 only on the first change after composition, so the card jumps
    // straight to its first measured position and slides over 100 ms on later selections.
    val selectedRateCardOffsetAnim = rateCardPackageAnimationTransition.animateInt(
        label = "Selected rate card offset animation",
        transitionSpec =
        {
            // Skip the animation while the offset is still unmeasured
            tween(if (initialState.offset == -1) 0 else 100, easing = LinearEasing)
        }) { it.offset }
    // The strip is 26 dp tall when the selected package has a non-blank highlight description and
    // collapses to 0 dp otherwise.
    val selectedRateCardHeightAnimator by rateCardPackageAnimationTransition.animateDp(
        label = "Selected rate card highlight description container animation",
        transitionSpec = { tween(100, easing = LinearEasing) }) {
        if (packages[it.selectedIndex].highlightDesc.isNotBlank()) {
            26.dp
        } else {
            0.dp
        }
    }
    // Keyed on selectedIndex, so each new selection restarts the text size from 0.
    val highLightDescriptionFontSizeAnim = remember(selectedIndex) {
        Animatable(0f)
    }
    val fontSize = ThemeAccessors.typography.body.textUnitToDp(density)
    LaunchedEffect(fontSize, selectedIndex, context) {
        if (packages[selectedIndex].highlightDesc.isNotBlank()) {
            // This matches the 100 ms height tween, so the text starts growing once its strip has
            // opened; for a blank description the size stays at 0.
            delay(100)
            highLightDescriptionFontSizeAnim.animateTo(
                targetValue = fontSize,
                animationSpec = tween(
                    durationMillis = 300,
                    easing = { fraction -> OvershootInterpolator().getInterpolation(fraction) }
                )
            )
        }
    }
    // Child 0 is the highlight card and child 1 is the package row; the measure policy reads the
    // measurables in this order.
    Layout(
        content = {
            Box(
                modifier = Modifier
                    .height(178.dp)
                    .fillMaxWidth()
                    .then(LocalRateCardResources.current.selectedPackageBackgroundModifier())
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(selectedRateCardHeightAnimator)
                        .then(LocalRateCardResources.current.selectedPackageHighlightDescBackgroundModifier()),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = packages[selectedIndex].highlightDesc,
                        style = LocalRateCardResources.current.selectedPackageHighlightDescTextStyle(
                            highLightDescriptionFontSizeAnim.value.dpToTextUnit(density)
                        )
                    )
                }
            }
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .offset { IntOffset(0, (-4).dp.roundToPx()) }
                    .fillMaxWidth()
            ) {
                packages.forEachIndexed { index, packageDetails ->
                    key(packageDetails.toString()) {
                        // Equal weights split the row's width inside its 8 dp side paddings
                        // evenly, so each package is as wide as the card computed in the measure
                        // policy.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(top = 8.dp)
                                .height(162.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = { onRateCardSelected(index) }
                                ),
                        ) {
                            packageBuilder(
                                packageDetails,
                                selectedIndex == index,
                            )
                        }
                    }
                }
            }
        },
        modifier = Modifier.fillMaxWidth(),
        measurePolicy = remember(selectedIndex, packages, selectedRateCardOffsetAnim) {
            MeasurePolicy { measurables, constraints ->
                val spaceBetween = 4.dp.roundToPx()
                // This uses integer division of the width inside both 8 dp paddings. For example,
                // at 1 px per dp, a maxWidth of 376 with three packages gives (376 - 16) / 3 = 120
                // px.
                val selectedRateCardWidth =
                    (constraints.maxWidth - 16.dp.roundToPx()) / packages.size
                val selectedRateCardComposable =
                    measurables[0].measure(
                        constraints.copy(
                            minWidth = selectedRateCardWidth,
                            maxWidth = selectedRateCardWidth
                        )
                    )
                // The row takes the full constraints. The card's target offset is then
                // selectedIndex columns plus the 8 dp left padding, so index 2 gives 2 * 120 + 8 =
                // 248 px. Writing this value starts the transition toward it.
                val packagesComposable =
                    measurables[1].measure(constraints)
                // Explicitly set the selected rate card state's offset here after the measure pass is done
                selectedRateCardState.value = SelectedRateCardState(
                    (selectedIndex * selectedRateCardWidth) + 8.dp.roundToPx(),
                    selectedIndex = selectedIndex
                )
                // The layout is as tall as the 178 dp card. The row is shifted down 4 dp here and
                // up 4 dp by its own offset, so its 162 dp packages start 8 dp below the card's
                // top.
                layout(constraints.maxWidth, selectedRateCardComposable.height) {
                    // Reading the animated value inside the placement block means each frame
                    // re-runs placement rather than composition; the policy itself is rebuilt only
                    // when selectedIndex or packages change.
                    selectedRateCardComposable.placeRelative(selectedRateCardOffsetAnim.value, 0)
                    packagesComposable.placeRelative(0, spaceBetween)
                }
            }
        }
    )
}
