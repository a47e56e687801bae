package com.aa.swipe.billing.manage.model

import com.aa.swipe.mvi.vm.MviCommand

object ManageBillingCommand {
    /** Closes the manage billing screen. */
    data object ClosePage : MviCommand()
}
