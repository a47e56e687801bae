/*
 * Holds the manage-billing screen states. Every field sits on the sealed base, so the screen can
 * read them without checking the subtype. Default turns off the cancel button and leaves the rest
 * null or false, while Loaded passes each value through unchanged.
 */
package com.aa.swipe.billing.manage.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.billing.model.PaymentMethod
import com.aa.swipe.network.domains.billing.model.Subscription
import subscriptions.SubscriptionType

sealed class ManageBillingState(
    val cancelCtaEnabled: Boolean,
    val type: SubscriptionType? = null,
    val subscription: Subscription? = null,
    val paymentMethod: PaymentMethod? = null,
    val showConfirmDialog: Boolean = false,
    val cancelSubscriptionDialogResult: Boolean? = null,
) : MviState() {
    data object Default : ManageBillingState(cancelCtaEnabled = false)

    /**
     * Loaded takes every value explicitly, so the base class defaults apply only to Default.
     */
    class Loaded(cancelCtaEnabled: Boolean, type: SubscriptionType?, subscription: Subscription?, paymentMethod: PaymentMethod?, showConfirmDialog: Boolean, cancelSubscriptionDialogResult: Boolean?) : ManageBillingState(cancelCtaEnabled = cancelCtaEnabled, type = type, subscription = subscription, paymentMethod = paymentMethod, showConfirmDialog = showConfirmDialog, cancelSubscriptionDialogResult = cancelSubscriptionDialogResult)
}
