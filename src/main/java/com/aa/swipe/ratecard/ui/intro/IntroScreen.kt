/*
 * Renders the rate card screen and connects it to its view model. RateCardScreen builds remembered
 * lambdas that each dispatch one RateCardAction and hands them to MviScreen: Start and Stop become
 * the lifecycle hooks, and the rest become user event callbacks. MviScreen passes the current
 * state down to RateCardContent. RateCardContent fills the header, features, packages and footer
 * slots of RateCardLayout from that RateCardState. User input goes back to the view model only
 * through those callbacks.
 */
package com.aa.swipe.ratecard.ui.intro

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.aa.swipe.mvi.view.MviScreen
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.ratecard.ui.RateCardAction
import com.aa.swipe.ratecard.ui.RateCardState
import com.aa.swipe.ratecard.ui.RateCardViewModel
import com.app.swipe.ratecard.ui.base.PrefixedCountdownText
import com.app.swipe.ratecard.ui.base.RateCardButton
import com.app.swipe.ratecard.ui.base.RateCardLayout
import com.app.swipe.ratecard.ui.base.Subtitle
import com.app.swipe.ratecard.ui.base.RateCardHeader
import com.app.swipe.ratecard.ui.base.RateCardLogo
import com.app.swipe.ratecard.ui.base.RateCardTitle
import com.app.swipe.ratecard.ui.base.renderRateCardPackages
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import app.premium.ratecard.RateCardType

@Composable
fun RateCardScreen(
    viewModel: RateCardViewModel,

    type: RateCardType,
    sourceOrigin: String,
    sourceEvent: String,
    userThumbnail: String,
    matchIndex: Int,
    commandHandler: (MviCommand) -> Unit
) {
    val context = LocalContext.current
    // Every Start argument is a key, so a change to any of them makes a new lambda with the new
    // values. With fewer keys, values from an earlier composition would still be dispatched.
    val start = remember(viewModel, type, sourceEvent, sourceOrigin, userThumbnail, matchIndex) {
        return@remember {
            viewModel.dispatch(RateCardAction.Start(type, sourceEvent, sourceOrigin, userThumbnail, matchIndex))
        }
    }

    // Keying only on viewModel keeps the same lambda instance across recompositions, so
    // composables that receive it see an unchanged parameter.
    val stop = remember(viewModel) {
        return@remember { viewModel.dispatch(RateCardAction.Stop) }
    }
    val onBackPress = remember(viewModel) {
        return@remember { viewModel.dispatch(RateCardAction.ClosePressed) }
    }
    val dismiss = remember(viewModel) {
        return@remember { viewModel.dispatch(RateCardAction.DismissFromErrorDialog) }
    }

    // Takes the package index reported by renderRateCardPackages and forwards it unchanged as
    // RateCardSelected.
    val pressed = remember(viewModel) {
        return@remember { index: Int ->
            viewModel.dispatch(RateCardAction.RateCardSelected(index))
        }
    }

    // Context is a key because the Activity captured here is passed in ContinuePressed. If the
    // current context is not an Activity, a press does nothing.
    val continueFunction = remember(viewModel, context) {
        return@remember {
            if (context is Activity) {
                viewModel.dispatch(RateCardAction.ContinuePressed(context))
            }
        }
    }

    // The content lambda reads state.value, so it reads the current state on each recomposition.
    MviScreen(
        viewModel = viewModel,
        onStart = start,
        onStop = stop,
        onCommand = commandHandler
    ) { state ->
        RateCardContent(
            state = state.value,
            onRateCardSelected = pressed,
            onContinue = continueFunction,
            onClose = onBackPress,
            onDismiss = dismiss
        )
    }
}

@Composable
fun RateCardContent(
    state: RateCardState,
    onRateCardSelected: (Int) -> Unit,
    onContinue: () -> Unit,
    onClose: () -> Unit,

    onDismiss: () -> Unit
) {
    // This resolved string becomes the prefix of the countdown text.
    val title = stringResource(2131952751)
    val countdownColor = ThemeAccessors.colors.countdownText
    val countdownTimerColor = LocalRateCardResources.current.textBrand()
    val countDownTimerEndDate = state.countDownTimerEndDate
    // The countdown text is only shown when an end date is present
    val countdownText = remember(title, countdownColor, countdownTimerColor, countDownTimerEndDate) {
        // The end date is never passed to PrefixedCountdownText. It is a key only so the text is
        // rebuilt when the date appears or disappears.
        if (countDownTimerEndDate == null) {
            null
        } else {
            PrefixedCountdownText(title, countdownColor, countdownTimerColor)
        }
    }

    // The first eight arguments are positional, so they must match RateCardLayout's parameter
    // order.
    RateCardLayout(
        state.isLoading,
        state.isContentAvailable,
        state.showLoadFailedDialog,
        state.showUnsupportedErrorDialog,
        state.countDownTimerEndDate,
        countdownText,

        state.disclaimer,
        Alignment.CenterHorizontally,

        header = {
            when {
                // The branches are checked in order. For example, a TierTwoType card with a blank
                // title and a positive logo matches the first branch and shows only the logo.
                state.titleLogo > 0 && state.title.isBlank() -> {
                    RateCardLogo(logo = state.titleLogo)
                }
                state.type == RateCardType.TierTwoType -> {
                    RateCardHeader(state.title, state.titleLogo)
                }
                else -> RateCardTitle(header = state.title)
            }
            if (state.bannerUrl.isNotBlank()) {
                // Coil decodes the banner at a requested size of 1000 pixels. FillWidth then
                // scales it to the available width.
                AsyncImage(
                    model = ImageRequest.Builder(context = LocalContext.current)
                        .data(state.bannerUrl)
                        .size(1000)
                        .build(),
                    contentDescription =  "Banner image for the rate card.",
                    modifier = androidx.compose.ui.Modifier
                        .padding(vertical = 12.dp),
                    contentScale = ContentScale.FillWidth
                )
            }
            if (state.subTitle.isNotBlank()) {
                // Nothing is composed for a blank subtitle, so empty text adds no padding.
                Subtitle(
                    modifier = Modifier.padding(top = 4.dp, bottom = 6.dp, start = 20.dp, end = 20.dp),
                    subTitle = state.subTitle
                )
            }
        },
        features = {
            showFeatures(state.features)
        },
        packages = {
            renderRateCardPackages(
                selectedIndex = state.selectionPackageIndex,
                packages = state.packages,
                packageBuilder = IntroComposables.contentLambda,
                onRateCardSelected = onRateCardSelected
            )
        },
        footer = {
            // A single package pushes the button to the bottom of the remaining space
            Box(modifier = if (state.packages.size == 1) {
                // weight is only available in a ColumnScope or RowScope, so the footer slot must
                // run with such a receiver. With several packages the Box keeps its natural size.
                Modifier
                    .weight(1f)
                    .wrapContentHeight(Alignment.Bottom)
                    .padding(bottom = 16.dp)
            } else Modifier, contentAlignment = Alignment.Center) {
                val button = LocalRateCardResources.current.ctaButtonBackgroundToken()
                // The label comes from RateCardButtonContent, built from the current state on each
                // recomposition of the footer.
                RateCardButton(
                    colorToken = button,
                    paddingValues = PaddingValues(start = 35.dp, top = 22.dp, end = 35.dp),
                    onClick = onContinue,
                    content = RateCardButtonContent(state)
                )
            }
        },
        onClose = onClose,
        onDismissErrorDialog = onDismiss
    )
}
