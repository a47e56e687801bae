/*
 * Drives a gem rate card screen. applyRateCard copies a RateCard3's first premium feature,
 * packages and ids into fields and emits Loaded. startPurchase passes the chosen package to
 * PurchaseRateCardUseCase and maps each purchase event to a state or effect, reusing those fields
 * to rebuild Loading or Loaded. While the state is the initial Loading, purchases are ignored, so
 * the Loaded state from applyRateCard is what lets a purchase start.
 */
package com.aa.swipe.spotlight.gemratecard.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.aa.swipe.billing.usecase.PurchaseRateCardUseCase
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.ratecardlegacy.ratecard3.model.RC3Package
import com.aa.swipe.ratecardlegacy.ratecard3.model.RateCard3
import com.aa.swipe.spotlight.repository.SpotlightConfigRepository
import com.affinityapps.yuzu.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ng.GemRateCardAction
import ng.GemRateCardEffect
import ng.GemRateCardState
import p7.PurchaseErrorSource
import q7.PurchaseEvent
import z00.AppLogger

class GemRateCardViewModel(
    private val spotlightConfigRepository: SpotlightConfigRepository,
    private val purchaseRateCardUseCase: PurchaseRateCardUseCase
) : MviViewModel<GemRateCardState>(GemRateCardState.Loading(null, null, null)) {

    /**
     * Kept so Loaded can be rebuilt after a dismissed purchase error.
     */
    private var packages: List<RC3Package> = listOf()

    private var title: String? = null
    private var subTitle: String? = null
    private var image: Int? = null
    private var impressionId: String? = null
    private var rateCardRefId: String? = null
    private var appRateCardKey: Int? = null

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is GemRateCardAction.Retry -> {
                // Retry only sends the SetLoading(false) effect.
                processAction(GemRateCardEffect.SetLoading(false))
            }
            is GemRateCardAction.Purchase -> startPurchase(action.activity, action.pack)
            else -> Unit
        }
    }

    fun applyRateCard(rateCard: RateCard3) {
        // Picks one of two drawable resource ids based on the isNewImageEnabled flag.
        image = if (spotlightConfigRepository.isNewImageEnabled()) 2131231617 else 2131231493
        // Only the first premium feature is used, and a missing list or empty list gives "" rather
        // than null.
        title = rateCard.premiumFeatures?.firstOrNull()?.title ?: ""
        subTitle = rateCard.premiumFeatures?.firstOrNull()?.subTitle ?: ""
        packages = rateCard.packages
        impressionId = rateCard.rateCardImpressionId
        rateCardRefId = rateCard.rateCardRefId
        appRateCardKey = rateCard.rateCardKey

        // Loaded is emitted from a coroutine, after every field above is assigned.
        viewModelScope.launch {
            setState(
                GemRateCardState.Loaded(
                    title = title,
                    subTitle = subTitle,
                    image = image,
                    packages = packages
                )
            )
        }
    }

    /**
     * Logs the failure and shows the matching error message.
     */
    suspend fun showPurchaseError(purchaseFailed: PurchaseErrorSource, error: Throwable? = null) {
        AppLogger.error(purchaseFailed.withDetail(error.toString()))
        // UnsupportedOperationException gets the billing-unavailable message. Anything else,
        // including a null error, gets the generic load-failed message.
        if (error is UnsupportedOperationException) {
            processAction(GemRateCardEffect.ShowError(R.string.billing_unavailable_error, R.string.app_name))
        } else {
            processAction(GemRateCardEffect.ShowError(R.string.load_failed_title, R.string.load_failed_message))
        }
    }

    suspend fun startPurchase(activity: Activity?, pack: RC3Package) {
        // Nothing to do while the state is still loading.
        if (state.value is GemRateCardState.Loading) {
            // Loading is also set below while a purchase runs, so a second tap during a purchase
            // returns here.
            return
        }

        if (activity == null) {
            // A null activity is reported as InvalidState, and state is left unchanged.
            showPurchaseError(PurchaseErrorSource.InvalidState)
            return
        }

        // Show loading while the purchase runs.
        setState(GemRateCardState.Loading(title, subTitle, image))

        // launchIn collects the flow in viewModelScope, so startPurchase returns right after
        // launching and events are handled later.
        purchaseRateCardUseCase.purchase(
            activity,
            pack.productId,
            appRateCardKey,
            rateCardRefId
        )
            .onEach { purchaseEvent ->
                when (purchaseEvent) {
                    // Success keeps the screen in Loading.
                    PurchaseEvent.Success -> setState(GemRateCardState.Loading(title, subTitle, image))
                    // Cancelled sends the SetLoading(true) effect instead of restoring Loaded.
                    PurchaseEvent.Cancelled -> processAction(GemRateCardEffect.SetLoading(true))
                    // Dismissed must stay before the general Error branch, since when takes the
                    // first match and Dismissed is also an Error.
                    PurchaseEvent.Error.Dismissed -> setState(
                        GemRateCardState.Loaded(title, subTitle, image, packages)
                    )
                    is PurchaseEvent.Error -> {
                        // Wrapped in a plain Exception, so these errors always get the generic
                        // message.
                        val error = Exception("Purchase resulted in an unsuccessful result: ${purchaseEvent.message}")
                        showPurchaseError(PurchaseErrorSource.PurchaseFailed, error)
                    }
                }
            }
            .catch {
                // The thrown exception is replaced by a plain Exception, so upstream failures also
                // get the generic message and the original cause is not logged.
                showPurchaseError(PurchaseErrorSource.PurchaseFailed, Exception("Purchase resulted in an unsuccessful result"))
            }
            .launchIn(viewModelScope)
    }
}
