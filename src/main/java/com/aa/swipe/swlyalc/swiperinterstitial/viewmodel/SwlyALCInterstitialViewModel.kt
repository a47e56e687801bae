package com.aa.swipe.swlyalc.swiperinterstitial.viewmodel

import cards.CardType

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.billing.usecase.PurchaseUseCase
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swlyalc.models.SwlyAlcModel
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialAction
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialCommand
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialState
import events.AnalyticsEventBuilder
import java.util.Date
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import purchases.PurchaseResult
import tracking.AnalyticsEventType

/**
 * MVI view model for the interstitial. It starts Idle, and the offer it holds is used for
 * purchase, state and timer: a purchase reveals the likers (OpenChest); the offer dismissed on the
 * swiper leaves its timer (ShowBombTimer) until the offer ends, and a tap on it opens the
 * full-screen offer.
 */
class SwlyALCInterstitialViewModel(
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val purchaseUseCase: PurchaseUseCase,
    private val repository: SwlyAlcRepository,
) : MviViewModel<SwlyALCInterstitialState>(SwlyALCInterstitialState.Idle()) {

    private var model: SwlyAlcModel? = null

    /** When the offer ends (the rate card's offer end); no timer without one. */
    private var offerEndsAt: Date? = null

    /** The kind of card on top of the swiper's stack (SwiperFragment tells it on every change and resume). */
    var primaryCardType: CardType? = null
        private set

    fun onPrimaryCardChanged(cardType: CardType?) {
        primaryCardType = cardType
    }

    /** Shows the offer; [isShowFan] is the full-screen rate card's variant (same texts). */
    fun loadModel(model: SwlyAlcModel, isShowFan: Boolean, offerEndsAt: Date? = null) {
        this.model = model
        this.offerEndsAt = offerEndsAt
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
                // Only the swiper's card leaves the timer, while the offer lasts.
                val endDate = offerEndsAt
                if (action.fromInterstitial && endDate != null && endDate.after(Date())) {
                    setState(SwlyALCInterstitialState.ShowBombTimer(endDate))
                    track(AnalyticsEventType.SWLY_ALC_TIMER_DISPLAYED)
                }
            }

            is SwlyALCInterstitialAction.TimerClicked -> {
                track(AnalyticsEventType.SWLY_ALC_TIMER_PILL_CLICKED)
                model?.let { sendCommand(SwlyALCInterstitialCommand.ShowFullScreenAlcRateCard(it)) }
            }

            is SwlyALCInterstitialAction.OnTimerFinished -> {
                track(AnalyticsEventType.SWLY_ALC_TIMER_TIMER_DISAPPEARED)
                sendCommand(SwlyALCInterstitialCommand.ClearTimer)
                setState(SwlyALCInterstitialState.Idle())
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
                    // The purchase reveals the likers; when none come back the screen reports the
                    // purchase as made and closes.
                    PurchaseResult.PurchaseSuccess -> {
                        val users = repository.getSwlyAlcUsers()
                        setState(SwlyALCInterstitialState.Loaded(offer))
                        sendCommand(
                            if (users.isEmpty()) SwlyALCInterstitialCommand.ShowError(purchasedSuccessfully = true)
                            else SwlyALCInterstitialCommand.OpenChest(users),
                        )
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
