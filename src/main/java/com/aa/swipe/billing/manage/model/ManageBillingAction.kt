package com.aa.swipe.billing.manage.model

import com.aa.swipe.mvi.vm.MviAction

/** What the manage billing screen reports: the toolbar back button and the cancel flow's taps. */
object ManageBillingAction {
    data object ToolbarBackPressed : MviAction()

    data object CancelSubscriptionCTAPressed : MviAction()

    data object CancelSubscriptionConfirmed : MviAction()

    data object CancelSubscriptionDialogClosed : MviAction()

    data object CancelResultDialogClosed : MviAction()
}
