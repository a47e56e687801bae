package com.aa.swipe.streaks.toasts.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class StreaksToastsCommand : MviCommand() {
    data object ShowBoostToast : StreaksToastsCommand()

    data object ShowRewardToast : StreaksToastsCommand()
}
