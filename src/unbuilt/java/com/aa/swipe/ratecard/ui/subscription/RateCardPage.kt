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
import com.aa.swipe.mvi.vm.Command
import com.aa.swipe.ratecard.ui.RateCardAction
import com.aa.swipe.ratecard.ui.RateCardState
import com.aa.swipe.ratecard.ui.RateCardViewModel
import com.app.swipe.ratecard.ui.base.CountdownText
import com.app.swipe.ratecard.ui.base.RateCardButton
import com.app.swipe.ratecard.ui.base.RateCardLayout
import com.app.swipe.ratecard.ui.base.showTitle
import com.app.swipe.ratecard.ui.base.showTitleLogo
import com.app.swipe.ratecard.ui.base.showTitleText
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import app.premium.ratecard.RateCardCategory
import app.premium.ratecard.RateCardType

@Composable
fun RateCardScreen(
    viewModel: RateCardViewModel,
    type: RateCardType,
    sourceOrigin: String,
    sourceEvent: String,
    userThumbnail: String,
    zoneId: Int,
    commandHandler: (Command) -> Unit,
) {
    val context = LocalContext.current

    // Rebuilt whenever any of these inputs changes, so the Start action always carries the current
    // type, source, thumbnail and zone rather than the first ones seen.
    val start = remember(viewModel, type, sourceEvent, sourceOrigin, userThumbnail, zoneId) {
        {
            viewModel.dispatch(
                RateCardAction.Start(type, sourceEvent, sourceOrigin, userThumbnail, zoneId),
            )
        }
    }

    // These callbacks read only the view model, so keying on it alone keeps the same lambda
    // instances across recompositions.
    val close = remember(viewModel) { { viewModel.dispatch(RateCardAction.ClosePressed) } }
    val errorDismiss = remember(viewModel) { { viewModel.dispatch(RateCardAction.DismissFromErrorDialog) } }
    val onRateCardSelected = remember(viewModel) {
        {
            index: Int ->
            viewModel.dispatch(RateCardAction.RateCardSelected(index))
        }
    }

    // Keyed on context because the Activity is resolved from it when the button is tapped.
    val onContinue = remember(context) {
        {
            // Continuing needs an Activity; other contexts are ignored
            val activity = context as? Activity
            if (activity != null) {
                viewModel.dispatch(RateCardAction.ContinuePressed(activity))
            }
        }
    }

    MviScreen(
        viewModel = viewModel,
        start = start,
        commandHandler = commandHandler,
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
 * Stateless renderer: every value comes from state and every user action goes out through a
 * callback, so it can be previewed with a fixed state.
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
    val background = LocalRateCardResources.current.background()
    val countDownTimerEndDate = state.countDownTimerEndDate
    // The date is a key only so the subheader switches between null and the disclaimer when the
    // end date appears or clears; the text itself does not use the date.
    val countDownText = remember(countDownDisclaimerText, background, countDownTimerEndDate) {
        if (countDownTimerEndDate != null) {
            CountdownText(countDownDisclaimerText, background)
        } else {
            null
        }
    }

    RateCardLayout(
        isLoading = state.isLoading,
        isContentAvailable = state.isContentAvailable,
        isFetchErrorVisible = state.showLoadFailedDialog,
        isUnsupportedErrorVisible = state.showUnsupportedErrorDialog,
        endCountDownDate = state.countDownTimerEndDate,
        subheaderData = countDownText,
        disclaimer = state.disclaimer,
        disclaimerAlignment = Alignment.Start,
        titleContent = {
            if (state.titleLogo > 0 && state.title.isBlank()) {
                // A logo alone is shown only when titleLogo is positive and the title is blank.
                showTitleLogo(state.titleLogo)
            } else {
                when (state.type) {
                    // Reached when the title is non-blank or titleLogo is not positive; only
                    // TierTwoType passes the logo along with the title.
                    RateCardType.TierTwoType -> {
                        showTitle(title = state.title, titleLogo = state.titleLogo)
                    }
                    else -> {
                        showTitleText(title = state.title)
                    }
                }
            }
        },
        featuresContent = { renderFeatureList(state.features) },
        packagesContent = {
            showRateCardPackages(
                isUpgrade = state.category == RateCardCategory.Upgrade,
                selectedPackageIndex = state.selectionPackageIndex,
                rateCardPackages = state.packages,
                onRateCardSelected = onRateCardSelected,
            )
        },
        ctaContent = {
            val buttonToken = LocalRateCardResources.current.buttonToken()
            val buttonPadding = PaddingValues(start = 35.dp, top = 20.dp, end = 35.dp, bottom = 8.dp)
            RateCardButton(
                buttonToken = buttonToken,
                buttonPadding = buttonPadding,
                onClick = onContinue,
            ) {
                Text(
                    text = state.ctaText,
                    style = LocalRateCardResources.current.buttonTextStyle(),
                )
            }
        },
        onClose = onClose,
        onErrorDismiss = onDismiss,
    )
}
