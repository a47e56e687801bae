/*
 * Runs a rate card screen as an MVI view model. Incoming actions update a single RateCardState
 * through setState and send one-off commands: closing the page, launching another card, or
 * navigating after a purchase. Start records the source origin and event, which later decide the
 * elite-intro analytics and the navigation after a purchase. It also loads the initial card model
 * and may preload a reward ad. Selecting a package fills the shown texts and disclaimer. Continue
 * runs a location check and then a purchase flow chosen by category, whose results become loading
 * and dialog flags.
 */
package com.aa.swipe.ratecard.ui

import tracking.AnalyticsEventType
import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.billing.usecase.PurchaseUseCase
import com.aa.swipe.location.LocationCheck
import com.aa.swipe.main.MemberManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.ratecard.ui.base.resources.RateCardStyle
import com.aa.swipe.ratecard.domain.RateCardInteractor
import com.aa.swipe.ratecard.domain.RateCardRewardAdManager
import com.aa.swipe.analytics.util.ClickDebouncer
import com.aa.swipe.analytics.util.HtmlSpanUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import model.Disclaimer
import androidx.compose.ui.graphics.toArgb
import app.premium.ratecard.RateCardCategory
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import purchases.PurchaseResult
import events.AnalyticsEventBuilder

class RateCardViewModel(
    private val initialRateCardUseCase: RateCardInteractor,
    private val purchaseRateCardUseCase: PurchaseUseCase,
    private val rewardAdFacade: RateCardRewardAdManager,
    private val locationCheck: LocationCheck,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val memberManager: MemberManager,
) : MviViewModel<RateCardState>(RateCardState()) {
    /**
     * Both source values stay empty until Start assigns them. They are read by the elite-intro
     * check, by UpgradePressed and by purchase-success navigation.
     */
    private var sourceOrigin: String = ""
    private var sourceEvent: String = ""

    /**
     * Each event carries only the enum name as its type and an empty data map.
     */
    private fun trackRateCardEvent(type: AnalyticsEventType) {
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType(type.name)
                .setEventData(mutableMapOf())
                .build(),
        )
    }

    /**
     * The match ignores case, unlike the exact comparisons used for navigation in startPurchase.
     */
    fun isEliteIntroRateCard(): Boolean =
        sourceEvent.equals(SourceEvent.ELITE_INTRO_RATE_CARD.value, ignoreCase = true)

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is RateCardAction.Start -> {
                sourceOrigin = action.sourceOrigin
                sourceEvent = action.sourceEvent
                if (isEliteIntroRateCard()) {
                    trackRateCardEvent(AnalyticsEventType.INTROPRICE_INTERSTITIAL_DISPLAYED)
                }

                val type = action.type
                val userThumbnailRes = action.userThumbnail
                val userGender = action.userGender
                // A null model means no card could be built. The elvis branch then shows the
                // load-failed dialog, flagged so that dismissing it closes the page.
                val rateCardModel = initialRateCardUseCase.getRateCardState(type, sourceEvent, sourceOrigin, userThumbnailRes, userGender)
                rateCardModel?.let {
                    setState(rateCardModel)
                    // A model that asks for reward-ad loading is shown first, then the ad load is
                    // awaited. Afterwards the loading flag is cleared and showRewardAd reflects
                    // whether the load succeeded.
                    if (rateCardModel.rewardAdLoading) {
                        val loaded = rewardAdFacade.loadRewardAd(type, "")
                        setState(state.value.copy(rewardAdLoading = false, showRewardAd = loaded))
                    }
                } ?: setState(state.value.copy(showLoadFailedDialog = true, closePageFromDialogDismiss = true))
            }
            is RateCardAction.ClosePressed -> {
                dismissPage()
            }
            is RateCardAction.CancelPressed -> {
                dismissPage()
            }
            is RateCardAction.RateCardSelected -> {
                val index = action.index

                // The index saved below as selectionPackageIndex is what startPurchase later reads
                // to pick the package to buy.
                val pack = state.value.packages[index]
                val features = pack.features
                val type = state.value.type
                val title: String
                val subTitle: String
                // Boost and super-like cards show the first feature's texts instead of the card's own
                if (type != RateCardType.BoostType && type != RateCardType.SuperLikeType) {
                    title = state.value.title
                    subTitle = state.value.subTitle
                } else {
                    val firstFeature = features.firstOrNull()
                    title = firstFeature?.title ?: ""
                    subTitle = firstFeature?.subTitle ?: ""
                }
                // Only tier cards get a hyperlink colour from their style. Every other type passes
                // null as the palette to fromHtml.
                val colorPalette = (state.value.type as? RateCardType.TierType)?.let { RateCardStyle.forType(it) }?.let { rateCardStyle ->
                    rateCardStyle.legalTextHyperLinkColor.toArgb()
                }
                val disclaimerStyles = HtmlSpanUtils.fromHtml(pack.disclaimer, colorPalette)
                setState(
                    state.value.copy(
                        selectionPackageIndex = index,
                        title = title,
                        subTitle = subTitle,
                        features = features,
                        ctaText = pack.ctaText,
                        disclaimer = Disclaimer(disclaimerStyles),
                    ),
                )
            }
            is RateCardAction.ContinuePressed -> {
                // The debounce is keyed on the action's string form, so rapid repeat presses that
                // the debouncer rejects are ignored.
                if (ClickDebouncer.isClickAllowed(action.toString())) {
                    val activity = action.activity ?: return
                    // Clearing the reference means the action stops holding the Activity. Handling
                    // the same action object again returns at the null check.
                    action.activity = null
                    if (isEliteIntroRateCard()) {
                        trackRateCardEvent(AnalyticsEventType.INTROPRICE_INTERSTITIAL_CLICKED)
                    }
                    startPurchase(activity)
                }
            }
            is RateCardAction.RewardAdPressed -> {
                val activity = action.activity ?: return
                action.activity = null
                val type = state.value.type
                // The ad runs in viewModelScope. Loading is shown while it finishes. A rewarded
                // result closes the page with a granted-reward command carrying the card type. An
                // unrewarded result shows the failed dialog, whose dismissal closes the page.
                rewardAdFacade.showRewardAd(
                    activity = activity,
                    scope = viewModelScope,
                    rateCardType = type,
                    sourceImpressionId = "",
                    onAdFinishing = {
                        setState(state.value.copy(isLoading = true))
                    },
                    onAdFinished = { rewarded ->
                        if (rewarded) {
                            sendCommand(RateCardCommand.CloseWithGrantedRewardAd(state.value.type))
                        } else {
                            setState(
                                state.value.copy(
                                    showLoadFailedDialog = true,
                                    closePageFromDialogDismiss = true,
                                ),
                            )
                        }
                    },
                )
            }
            is RateCardAction.UpgradePressed -> {
                // A press does nothing unless the state names a follow-on card, which is launched
                // with the recorded source event and origin.
                state.value.subscribeAreaCtaNavigationRateCard?.let {
                    sendCommand(RateCardCommand.LaunchRateCard(rateCardType = it, sourceEvent = sourceEvent, sourceOrigin = sourceOrigin))
                }
            }
            is RateCardAction.Stop -> {
                if (isEliteIntroRateCard()) {
                    trackRateCardEvent(AnalyticsEventType.INTROPRICE_INTERSTITIAL_DISMISSED)
                }
            }
            is RateCardAction.DismissFromErrorDialog -> {
                // The close flag is read before the reset clears it. This way the decision follows
                // whichever failure opened the dialog, for example true after a blank SKU and
                // false after a generic purchase error.
                val shouldClosePage = state.value.closePageFromDialogDismiss
                setState(state.value.copy(showLoadFailedDialog = false, closePageFromDialogDismiss = false, showUnsupportedErrorDialog = false))
                if (shouldClosePage) {
                    dismissPage()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Close, Cancel and a closing error-dialog dismissal all come here, so each logs
     * RATE_CARD_DISMISSED before the ClosePage command.
     */
    suspend fun dismissPage() {
        trackRateCardEvent(AnalyticsEventType.RATE_CARD_DISMISSED)
        sendCommand(RateCardCommand.ClosePage)
    }

    suspend fun startPurchase(activity: Activity) {
        val selectedPackageIndex = state.value.selectionPackageIndex
        // A negative index means no package has been selected, and the press ends with no state
        // change.
        if (selectedPackageIndex < 0) return
        val pack = state.value.packages[selectedPackageIndex]
        // A blank SKU cannot be bought. The failed dialog is shown and closes the page when
        // dismissed.
        if (pack.id.sku.isBlank()) {
            setState(state.value.copy(showLoadFailedDialog = true, closePageFromDialogDismiss = true))
            return
        }

        // The purchase starts only inside this callback, and only for RESULT_OK. Any other code
        // returns without touching state.
        locationCheck.checkLocation(activity) { resultCode ->
            if (resultCode != Activity.RESULT_OK) return@checkLocation
            // The chosen flow is collected in viewModelScope. PurchasePending shows loading.
            // ExceptionFailure shows the unsupported dialog, which closes the page on dismiss.
            // Cancelled clears loading and the failed dialog. Any other result, or an exception
            // caught from the flow, shows the failed dialog and keeps the page open.
            val purchaseFlow = when (pack.category) {
                RateCardCategory.Upgrade -> {
                    // Upgrades and subscriptions turn a blank refId into null, while the
                    // consumable branch passes refId as it is.
                    val refId = pack.id.refId?.takeIf { it.isNotBlank() }
                    purchaseRateCardUseCase.purchaseUpgrade(
                        activity,
                        pack.id.sku,
                        pack.id.key,
                        refId,
                        pack.id.offerId,
                    )
                }

                RateCardCategory.Subscription -> {
                    val refId = pack.id.refId?.takeIf { it.isNotBlank() }
                    purchaseRateCardUseCase.purchaseSubscription(
                        activity,
                        pack.id.sku,
                        pack.id.key,
                        refId,
                        pack.id.offerId,
                    )
                }

                RateCardCategory.Consumable -> purchaseRateCardUseCase.purchaseConsumable(
                    activity,
                    pack.id.sku,
                    pack.id.key,
                    pack.id.refId,
                )

                else -> {
                    // An unlisted category shows the failed dialog and leaves the lambda before
                    // any flow is built or collected.
                    setState(state.value.copy(showLoadFailedDialog = true, closePageFromDialogDismiss = true))
                    return@checkLocation
                }
            }

            // Only a successful purchase refreshes the member and navigates on
            purchaseFlow.onEach { result ->
                when (result) {
                    is PurchaseResult.PurchasePending -> setState(state.value.copy(isLoading = true))
                    is PurchaseResult.PurchaseSuccess -> {
                        // The contextual option is chosen only for that interstitial origin or the
                        // notes-connections event, using exact string equality. Otherwise
                        // navigation gets null.
                        val navOption: NavOption.ContextualOption? = if (sourceOrigin == SourceOrigin.SWLY_ALC_INTERSTITIAL.value || sourceEvent == SourceEvent.NOTES_CONNECTIONS.value) {
                            NavOption.ContextualOption
                        } else {
                            null
                        }
                        // When refreshMemberInfo returns a job, it is joined so navigation happens
                        // after the refresh. A null return skips the wait.
                        memberManager.refreshMemberInfo()?.join()
                        sendCommand(RateCardCommand.NavigateToDestination(navOption))
                    }
                    is PurchaseResult.Failure.ExceptionFailure -> setState(state.value.copy(showUnsupportedErrorDialog = true, closePageFromDialogDismiss = true))
                    is PurchaseResult.Failure.Cancelled -> setState(state.value.copy(isLoading = false, showLoadFailedDialog = false, closePageFromDialogDismiss = false))
                    else -> setState(state.value.copy(isLoading = false, showLoadFailedDialog = true, closePageFromDialogDismiss = false))
                }
            }
                .catch { setState(state.value.copy(isLoading = false, showLoadFailedDialog = true, closePageFromDialogDismiss = false)) }
                .launchIn(viewModelScope)
        }
    }
}
