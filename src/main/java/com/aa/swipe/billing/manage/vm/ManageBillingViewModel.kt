/*
 * Every change goes through one helper: each load or action builds a new Loaded state from the
 * current values via loaded(), which re-derives whether cancel is enabled. The subscription and
 * payment method appear only after setSubscriptionType has run, and the cancel CTA does nothing
 * until a renewing subscription is loaded. Confirming calls the repository once, and the outcome
 * stays in state until its result dialog is closed.
 */
package com.aa.swipe.billing.manage.vm

import androidx.lifecycle.viewModelScope
import com.aa.swipe.billing.manage.model.ManageBillingAction
import com.aa.swipe.billing.manage.model.ManageBillingCommand
import com.aa.swipe.billing.manage.model.ManageBillingState
import com.aa.swipe.billing.repository.BillingRepository
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.billing.model.PaymentMethod
import com.aa.swipe.network.domains.billing.model.Subscription
import kotlinx.coroutines.launch
import subscriptions.SubscriptionType

/**
 * The member's current subscription and payment method, loaded from the billing endpoints, and the
 * cancel flow: confirming turns the subscription's auto renewal off.
 */
class ManageBillingViewModel(
    private val billingRepository: BillingRepository,
) : MviViewModel<ManageBillingState>(ManageBillingState.Default) {

    /** Sets the plan shown and loads the subscription and payment method. */
    fun setSubscriptionType(type: SubscriptionType?) {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared. The two
        // fetches run one after the other, and only the first item of each list is used, or null
        // when a response has no data or an empty list.
        viewModelScope.launch {
            val subscription = billingRepository.fetchSubscriptions().data?.items?.firstOrNull()
            val paymentMethod = billingRepository.fetchPaymentMethods().data?.items?.firstOrNull()
            // The type only reaches state once both fetches have returned.
            setState(loaded(type = type, subscription = subscription, paymentMethod = paymentMethod))
        }
    }

    override suspend fun handleAction(action: MviAction) {
        val current = state.value
        when (action) {
            ManageBillingAction.ToolbarBackPressed -> sendCommand(ManageBillingCommand.ClosePage)
            // Ignored unless the loaded subscription is auto renewing; with autoRenewing false,
            // the confirm dialog stays closed.
            ManageBillingAction.CancelSubscriptionCTAPressed ->
                if (current.cancelCtaEnabled) setState(loaded(showConfirmDialog = true))
            ManageBillingAction.CancelSubscriptionDialogClosed -> setState(loaded(showConfirmDialog = false))
            ManageBillingAction.CancelSubscriptionConfirmed -> {
                val subscription = current.subscription
                // Short-circuits: with no subscription, the repository is not called and cancelled
                // is false. When setAutoRenewal succeeds, the subscription is copied with
                // autoRenewing false, so loaded() turns the cancel CTA off.
                val cancelled = subscription != null &&
                    billingRepository.setAutoRenewal(subscription.acctDtlId, false).isSuccessful
                setState(
                    loaded(
                        subscription = if (cancelled) subscription?.copy(autoRenewing = false) else subscription,
                        showConfirmDialog = false,
                        cancelSubscriptionDialogResult = cancelled,
                    ),
                )
            }
            // Resets the result to null, so only a new confirmation sets it again.
            ManageBillingAction.CancelResultDialogClosed -> setState(loaded(cancelSubscriptionDialogResult = null))
            else -> Unit
        }
    }

    /** The loaded state: the current values with the given ones replaced; cancel needs a renewing subscription. */
    private fun loaded(
        type: SubscriptionType? = state.value.type,
        subscription: Subscription? = state.value.subscription,
        paymentMethod: PaymentMethod? = state.value.paymentMethod,
        showConfirmDialog: Boolean = state.value.showConfirmDialog,
        cancelSubscriptionDialogResult: Boolean? = state.value.cancelSubscriptionDialogResult,
    ): ManageBillingState = ManageBillingState.Loaded(
        cancelCtaEnabled = subscription?.autoRenewing == true,
        type = type,
        subscription = subscription,
        paymentMethod = paymentMethod,
        showConfirmDialog = showConfirmDialog,
        cancelSubscriptionDialogResult = cancelSubscriptionDialogResult,
    )
}
