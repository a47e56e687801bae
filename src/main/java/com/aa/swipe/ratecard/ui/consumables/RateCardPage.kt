/*
 * Builds the rate card screen on MviScreen: RateCardScreen turns each user action into a
 * RateCardAction dispatched to the view model, and RateCardContent maps the current RateCardState
 * into the slots of RateCardLayout. State comes in only through MviScreen's content lambda, and
 * taps go back only as dispatches, so these composables keep nothing of their own beyond
 * remembered values. The start action is handed to MviScreen as onStart. Its keys are the screen's
 * arguments, so a change to any of them yields a new lambda.
 */
package com.aa.swipe.ratecard.ui.consumables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.aa.swipe.R
import com.aa.swipe.mvi.view.MviScreen
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.ratecard.ui.RateCardAction
import com.aa.swipe.ratecard.ui.RateCardState
import com.aa.swipe.ratecard.ui.RateCardViewModel
import com.app.swipe.ratecard.ui.base.CountdownText
import com.app.swipe.ratecard.ui.base.RateCardLayout
import com.app.swipe.ratecard.ui.base.renderRateCardPackages
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import app.premium.ratecard.RateCardType
import app.profile.ProfileValidator

@Composable
fun RateCardScreen(
    viewModel: RateCardViewModel,
    type: RateCardType,
    sourceOrigin: String,
    sourceEvent: String,
    userThumbnail: String,
    isFullScreen: Int,
    commandHandler: (MviCommand) -> Unit,
) {
    // Keyed on every value that goes into Start, so the lambda is rebuilt only when one of them
    // changes. Inside, sourceEvent is passed before sourceOrigin, the reverse of this function's
    // parameter order.
    val startAction =
        remember(viewModel, type, sourceEvent, sourceOrigin, userThumbnail, isFullScreen) {
                { dispatchStart(viewModel, type, sourceEvent, sourceOrigin, userThumbnail, isFullScreen) }
            }
    // The remaining handlers are plain lambdas, recreated on each recomposition, and each forwards
    // to one dispatch helper below.
    val onClose = { dispatchClose(viewModel) }
    val onDismiss = { dispatchDismissError(viewModel) }
    // Continue and reward-ad need the hosting Activity, which the caller supplies at tap time and
    // which travels inside the action.
    val onContinue = { activity: Activity -> dispatchContinue(viewModel, activity) }
    val onRewardAd = { activity: Activity -> dispatchRewardAd(viewModel, activity) }
    val onUpgrade = { dispatchUpgrade(viewModel) }
    val onCancel = { dispatchCancel(viewModel) }
    val onRateCardSelected = { index: Int -> dispatchRateCardSelected(viewModel, index) }

    MviScreen(
        viewModel = viewModel,
        onStart = startAction,
        onCommand = commandHandler,
    ) { state ->
        RateCardContent(
            state = state.value,
            onRateCardSelected = onRateCardSelected,
            onContinue = onContinue,
            onUpgrade = onUpgrade,
            onRewardAd = onRewardAd,
            onClose = onClose,
            onDismiss = onDismiss,
            onCancel = onCancel,
        )

    }
}

/**
 * Arguments to Start are positional, so their order here must match the constructor, with
 * sourceEvent before sourceOrigin.
 */
private fun dispatchStart(
    viewModel: RateCardViewModel,
    type: RateCardType,
    sourceEvent: String,
    sourceOrigin: String,
    userThumbnail: String,
    isFullScreen: Int,
) {
    viewModel.dispatch(
        RateCardAction.Start(
            type,
            sourceEvent,
            sourceOrigin,
            userThumbnail,
            isFullScreen
        )
    )
}

private fun dispatchUpgrade(viewModel: RateCardViewModel) {
    viewModel.dispatch(RateCardAction.UpgradePressed)
}

private fun dispatchCancel(viewModel: RateCardViewModel) {
    viewModel.dispatch(RateCardAction.CancelPressed)
}

/**
 * The index is forwarded as given, whatever renderRateCardPackages reports for the tapped package.
 */
private fun dispatchRateCardSelected(viewModel: RateCardViewModel, index: Int) {
    viewModel.dispatch(RateCardAction.RateCardSelected(index))
}

private fun dispatchClose(viewModel: RateCardViewModel) {
    viewModel.dispatch(RateCardAction.ClosePressed)
}

private fun dispatchDismissError(viewModel: RateCardViewModel) {
    viewModel.dispatch(RateCardAction.DismissFromErrorDialog)
}

private fun dispatchContinue(viewModel: RateCardViewModel, activity: Activity) {
    viewModel.dispatch(RateCardAction.ContinuePressed(activity))
}

private fun dispatchRewardAd(viewModel: RateCardViewModel, activity: Activity) {
    viewModel.dispatch(RateCardAction.RewardAdPressed(activity))
}

/**
 * Takes only state and callbacks and reads no view model, so the same state always renders the
 * same layout.
 */
@Composable
fun RateCardContent(
    state: RateCardState,
    onRateCardSelected: (Int) -> Unit,
    onContinue: (Activity) -> Unit,
    onUpgrade: () -> Unit,
    onRewardAd: (Activity) -> Unit,
    onClose: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
) {
    val loadingText = stringResource(2131952751)
    val countDownTimerColor = LocalRateCardResources.current.primaryColor()
    val countDownTimerEndDate = state.countDownTimerEndDate

    // Memoize CountdownText creation
    val countdownText = remember(loadingText, countDownTimerColor, countDownTimerEndDate) {
        // The end date is not given to CountdownText. It only decides whether a countdown exists
        // and is passed separately to RateCardLayout. A null date gives a null countdownText.
        if (countDownTimerEndDate != null) {
            CountdownText(
                loadingText,
                countDownTimerColor,
            )
        } else {
            null
        }
    }

    val footerAlignment = Alignment.Start

    // Header slot: shows the profile photo when ProfileValidator accepts the uri and gender,
    // otherwise the title logo. hasLocalPhoto carries the same check to ConsumableItem.
    val getPlaceholderImage: @Composable ColumnScope.() -> Unit = {
        val titleText = state.title
        val subTitleText = state.subTitle
        val hasLocalPhoto = ProfileValidator.isValidProfile(
            state.userProfileUri,
            state.userGender
        )
        ConsumableItem(
            {
                if (ProfileValidator.isValidProfile(state.userProfileUri, state.userGender)) {
                    // A userGender of 1 picks the male placeholder. Any other value, such as 0 or
                    // 2, picks the female one.
                    ProfilePhoto(
                        state.userProfileUri,
                        if (state.userGender == 1) R.drawable.img_placeholder_male else R.drawable.img_placeholder_female
                    )
                } else {
                    RateCardLogo(state.titleLogo)
                }
            },
            hasLocalPhoto,
            titleText,
            subTitleText,
        )
    }

    // Nothing is drawn above the packages. This shared empty lambda comes from
    // RateCardPageSingletons.
    val topContent = RateCardPageSingletons.emptyTopContent
    // Each package is drawn by RateCardPageSingletons.packageItem. The selection index and tap
    // callback go through unchanged.
    val getRateCards: @Composable () -> Unit = {
        renderRateCardPackages(
            state.selectionPackageIndex,
            state.packages,
            RateCardPageSingletons.packageItem,
            onRateCardSelected,
        )
    }
    // Passes the subscribe-area flags, texts and four callbacks straight to subscribeArea in its
    // positional order.
    val getBottomSubscribeArea: @Composable ColumnScope.() -> Unit = {
        subscribeArea(
            state.showSubscribeArea,
            state.showRewardAd,
            state.rewardAdLoading,
            state.ctaText,
            state.subscribeAreaDividerText,
            state.subscribeAreaCtaText,
            state.subscribeAreaCtaSubText,
            state.subscribeAreaRewardCtaText,
            state.subscribeAreaCancelText,
            state.subscribeAreaCtaNavigationRateCard,
            onContinue,
            onRewardAd,
            onUpgrade,
            onCancel,
        )
    }

    // Arguments are positional, in this order: loading, availability, the two dialog flags,
    // countdown date and text, disclaimer, alignment, then the four slots, then close and dismiss.
    RateCardLayout(
        state.isLoading,
        state.isContentAvailable,
        state.showLoadFailedDialog,
        state.showUnsupportedErrorDialog,
        state.countDownTimerEndDate,
        countdownText,
        state.disclaimer,
        footerAlignment,
        getPlaceholderImage,
        topContent,
        getRateCards,
        getBottomSubscribeArea,
        onClose,
        onDismiss,
    )
}
