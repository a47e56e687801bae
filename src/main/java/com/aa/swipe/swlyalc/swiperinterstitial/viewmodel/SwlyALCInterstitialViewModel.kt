package com.aa.swipe.swlyalc.swiperinterstitial.viewmodel

import cards.CardType

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.billing.usecase.PurchaseUseCase
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swlyalc.models.SwlyAlcModel
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialAction
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialCommand
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialState
import events.AnalyticsEventBuilder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import purchases.PurchaseResult
import tracking.AnalyticsEventType

/**
 * MVI view model for the interstitial. It starts Idle, and the offer it holds is used for
 * purchase and state.
 */
class SwlyALCInterstitialViewModel(
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val purchaseUseCase: PurchaseUseCase,
) : MviViewModel<SwlyALCInterstitialState>(SwlyALCInterstitialState.Idle()) {

    private var model: SwlyAlcModel? = null

    /** The kind of card on top of the swiper's stack (SwiperFragment tells it on every change and resume). */
    var primaryCardType: CardType? = null
        private set

    fun onPrimaryCardChanged(cardType: CardType?) {
        primaryCardType = cardType
    }

    /** Shows the offer; [isShowFan] is the full-screen rate card's variant (same texts). */
    fun loadModel(model: SwlyAlcModel, isShowFan: Boolean) {
        this.model = model
        setState(SwlyALCInterstitialState.Loaded(model))
        track(AnalyticsEventType.SWLY_ALC_INTERSTITIAL_DISPLAYED)
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SwlyALCInterstitialAction.PurchaseClicked -> {
                // Taps while a purchase runs are ignored.
                if (state.value.isLoading) return
                track(AnalyticsEventType.SWLY_ALC_INTERSTITIAL_REVEAL_CLICKED)
                purchase(action.activity)
            }

            is SwlyALCInterstitialAction.DismissClicked -> {
                track(AnalyticsEventType.SWLY_ALC_INTERSTITIAL_DISMISSED)
                sendCommand(SwlyALCInterstitialCommand.Dismiss)
            }

            is SwlyALCInterstitialAction.OnTimerFinished -> {
                track(AnalyticsEventType.SWLY_ALC_TIMER_TIMER_DISAPPEARED)
                sendCommand(SwlyALCInterstitialCommand.ClearTimer)
            }
        }
    }

    private fun purchase(activity: Activity) {
        val offer = model
        val sku = offer?.vendorProductId
        // Without an offer or a product id there is nothing to buy.
        if (offer == null || sku == null) {
            sendCommand(SwlyALCInterstitialCommand.ShowError())
            return
        }
        setState(SwlyALCInterstitialState.Loaded(offer, isLoading = true))
        purchaseUseCase.purchaseConsumable(activity, sku, offer.appRateCardKey, offer.refId)
            .onEach { result ->
                when (result) {
                    PurchaseResult.PurchasePending -> Unit
                    // The likes come with the purchase; none can be listed here, so the screen
                    // reports the purchase as made and closes.
                    PurchaseResult.PurchaseSuccess -> {
                        setState(SwlyALCInterstitialState.Loaded(offer))
                        sendCommand(SwlyALCInterstitialCommand.ShowError(purchasedSuccessfully = true))
                    }
                    // Go back to the offer on purchase cancelled
                    PurchaseResult.PurchaseCancelled, PurchaseResult.Failure.Cancelled ->
                        setState(SwlyALCInterstitialState.Loaded(offer))
                    is PurchaseResult.Failure -> {
                        setState(SwlyALCInterstitialState.Loaded(offer))
                        sendCommand(SwlyALCInterstitialCommand.ShowError())
                    }
                }
            }
            .catch {
                setState(SwlyALCInterstitialState.Loaded(offer))
                sendCommand(SwlyALCInterstitialCommand.ShowError())
            }
            .launchIn(viewModelScope)
    }

    private fun track(eventType: AnalyticsEventType) {
        eventTrackingManager.dispatchEvent(AnalyticsEventBuilder().setEventType(eventType.name).build())
    }
}
