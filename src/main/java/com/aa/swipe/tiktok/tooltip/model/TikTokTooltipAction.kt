package com.aa.swipe.tiktok.tooltip.model

import com.aa.swipe.mvi.vm.MviAction

open class TikTokTooltipAction : MviAction() {
    /** The main screen hides the tooltip (nav change, pause). */
    object HideProfileToolTip : TikTokTooltipAction()

    /** The user tapped the tooltip. */
    object TooltipClicked : TikTokTooltipAction()
}
