package com.aa.swipe.tiktok.tooltip.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * The profile tooltip of the main screen; the nav binding shows its container with [toolTipVisibility].
 */
open class TikTokTooltipState(val toolTipVisibility: Int) : MviState() {
    object IdleState : TikTokTooltipState(View.GONE)
}
