package com.aa.swipe.streaks.toasts.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.streaks.model.Reward
import com.aa.swipe.network.domains.streaks.model.Streak

sealed class StreaksToastsCommand : MviCommand() {
    data object ShowBoostToast : StreaksToastsCommand()

    data object ShowRewardToast : StreaksToastsCommand()

    /** The reward toast was tapped: open the profile (boost, super like) or the spotlight tab (notes). */
    data object NavigateToProfile : StreaksToastsCommand()

    data object NavigateToSpotlights : StreaksToastsCommand()

    /** The streak toast shows [streak]'s title over its week: [items] are the week's day numbers. */
    data class SetupStreaksToastAdapter(val streak: Streak, val items: List<Int>) : StreaksToastsCommand()

    data class SetupRewardToast(val reward: Reward) : StreaksToastsCommand()
}
