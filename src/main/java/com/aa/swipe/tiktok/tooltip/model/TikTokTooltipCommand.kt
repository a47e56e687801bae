/*
 * The command the profile tooltip's view model sends to hide it.
 */
package com.aa.swipe.tiktok.tooltip.model

import com.aa.swipe.mvi.vm.MviCommand

open class TikTokTooltipCommand : MviCommand() {
    object HideEffect : TikTokTooltipCommand()
}
