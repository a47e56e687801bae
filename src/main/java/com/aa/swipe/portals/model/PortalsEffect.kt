package com.aa.swipe.portals.model

import com.aa.swipe.mvi.vm.MviCommand

/** One-shot effects of the portals screen (sent as commands). */
sealed class PortalsEffect : MviCommand() {
    object Initialize : PortalsEffect()
    object Close : PortalsEffect()
    object FetchFailed : PortalsEffect()
    data class UserBlocked(val position: Int) : PortalsEffect()
    data class BottomButtonSelected(val portalUser: PortalUser?, val position: Int) : PortalsEffect()
}
