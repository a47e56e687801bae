/*
 * Renders a subscription rate card screen. RateCardScreen turns each user event into a
 * RateCardAction dispatched to the view model, and passes these callbacks and the command handler
 * to MviScreen. MviScreen hands back a state holder, and RateCardContent maps its value onto the
 * slots of RateCardLayout. Displayed data flows one way, from view model state into the content,
 * while taps flow back only as dispatched actions.
 */
package com.aa.swipe.ratecard.ui.subscription

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.mvi.view.MviScreen
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.ratecard.ui.RateCardAction
import com.aa.swipe.ratecard.ui.RateCardState
import com.aa.swipe.ratecard.ui.RateCardViewModel
import com.app.swipe.ratecard.ui.base.CountdownText
import com.app.swipe.ratecard.ui.base.RateCardButton
import com.app.swipe.ratecard.ui.base.RateCardLayout
import com.app.swipe.ratecard.ui.base.RateCardHeader
import com.app.swipe.ratecard.ui.base.RateCardLogo
import com.app.swipe.ratecard.ui.base.RateCardTitle
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import app.premium.ratecard.RateCardCategory
import app.premium.ratecard.RateCardType

/**
 * The screen owns no UI state itself. Its six parameters after the view model are copied into the
 * Start action, and commandHandler receives every MviCommand forwarded by MviScreen.
 */
@Composable
fun RateCardScreen(
    viewModel: RateCardViewModel,
    type: RateCardType,
    sourceOrigin: String,
    sourceEvent: String,
    userThumbnail: String,
    zoneId: Int,
    commandHandler: (MviCommand) -> Unit,
) {
    val context = LocalContext.current

    // The lambda is keyed on every value it captures, so a change to any of them builds a new
    // Start action. Without these keys it would keep dispatching the values from the first
    // composition.
    val start = remember(viewModel, type, sourceEvent, sourceOrigin, userThumbnail, zoneId) {
        {
            viewModel.dispatch(
                RateCardAction.Start(type, sourceEvent, sourceOrigin, userThumbnail, zoneId),
            )
        }
    }

    // These lambdas capture only the view model, so they are recreated only when the view model
    // instance changes.
    val close = remember(viewModel) { { viewModel.dispatch(RateCardAction.ClosePressed) } }
    val errorDismiss = remember(viewModel) { { viewModel.dispatch(RateCardAction.DismissFromErrorDialog) } }
    val onRateCardSelected = remember(viewModel) {
        {
            // The index is passed through unchanged. RateCardContent sends it from the package
            // list, where it should match the positions in state.packages.
            index: Int ->
            viewModel.dispatch(RateCardAction.RateCardSelected(index))
        }
    }

    // Keyed on view model and context because the Activity is resolved from the context when the button is tapped.
    val onContinue = remember(viewModel, context) {
        {
            // Continuing needs an Activity; other contexts are ignored
            val activity = context as? Activity
            if (activity != null) {
                // The Activity is passed inside the action, so the view model receives it only at
                // tap time rather than holding it from composition.
                viewModel.dispatch(RateCardAction.ContinuePressed(activity))
            }
        }
    }

    // Each state emission recomposes RateCardContent with state.value.
    MviScreen(
        viewModel = viewModel,
        onStart = start,
        onCommand = commandHandler,
    ) { state ->
        RateCardContent(
            state = state.value,
            onRateCardSelected = onRateCardSelected,
            onContinue = onContinue,
            onClose = close,
            onDismiss = errorDismiss,
        )
    }
}

/**
 * Stateless rendering: every interaction is reported through the supplied callbacks, so the same
 * state always produces the same layout.
 */
@Composable
fun RateCardContent(
    state: RateCardState,
    onRateCardSelected: (Int) -> Unit,
    onContinue: () -> Unit,
    onClose: () -> Unit,
    onDismiss: () -> Unit,
) {
    val countDownDisclaimerText = stringResource(id = R.string.countdown_timer_disclosure_disclaimer)
    val background = LocalRateCardResources.current.textBrand()
    val countDownTimerEndDate = state.countDownTimerEndDate
    // This is null when there is no end date, so the layout gets no tick text. The end date is a
    // key only to switch between null and non-null; CountdownText itself receives just the
    // disclaimer string and the textBrand() value.
    val countDownText = remember(countDownDisclaimerText, background, countDownTimerEndDate) {
        if (countDownTimerEndDate != null) {
            CountdownText(countDownDisclaimerText, background)
        } else {
            null
        }
    }

    RateCardLayout(
        showProgress = state.isLoading,
        isVisible = state.isContentAvailable,
        showDialog = state.showLoadFailedDialog,
        showMessage = state.showUnsupportedErrorDialog,
        countDownTimerEndDate = state.countDownTimerEndDate,
        countDownTimerTick = countDownText,
        disclaimer = state.disclaimer,
        footerAlignment = Alignment.Start,
        header = {
            if (state.titleLogo > 0 && state.title.isBlank()) {
                // A logo is shown alone only when titleLogo is positive and the title is blank.
                // For example, titleLogo 0 with any title falls through to the type check below.
                RateCardLogo(state.titleLogo)
            } else {
                when (state.type) {
                    RateCardType.TierTwoType -> {
                        // Only TierTwoType pairs the title with the logo. Every other type shows
                        // the title text alone.
                        RateCardHeader(header = state.title, logo = state.titleLogo)
                    }
                    else -> {
                        // This branch is also reached when titleLogo is positive but the title has
                        // text.
                        RateCardTitle(header = state.title)
                    }
                }
            }
        },
        features = { RenderFeatureList(state.features) },
        packages = {
            showRateCardPackages(
                isVisible = state.category == RateCardCategory.Upgrade,
                selectedIndex = state.selectionPackageIndex,
                packages = state.packages,
                onRateCardSelected = onRateCardSelected,
            )
        },
        footer = {
            val buttonToken = LocalRateCardResources.current.ctaButtonBackgroundToken()
            val buttonPadding = PaddingValues(start = 35.dp, top = 20.dp, end = 35.dp, bottom = 8.dp)
            RateCardButton(
                colorToken = buttonToken,
                paddingValues = buttonPadding,
                onClick = onContinue,
            ) {
                // The button label comes from state.ctaText, so the text changes with the view
                // model's state while the colour, padding and style come from
                // LocalRateCardResources.
                Text(
                    text = state.ctaText,
                    style = LocalRateCardResources.current.ctaButtonTextStyle(),
                )
            }
        },
        onClose = onClose,
        onDismissErrorDialog = onDismiss,
    )
}
