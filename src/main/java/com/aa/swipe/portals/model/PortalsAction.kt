/*
 * Block and bottom-button actions carry the portal member and the list position; ConfirmBlock
 * carries the id and name; ReportUser carries the report's details, reason code and an optional
 * position.
 */
package com.aa.swipe.portals.model

import com.aa.swipe.mvi.vm.MviAction

/** What the portals screen asks of [com.aa.swipe.portals.viewmodel.PortalsViewModel]. */
sealed class PortalsAction : MviAction() {
    object Initialize : PortalsAction()
    /** The close button: the screen leaves (PortalsEffect.Close). */
    object BackAction : PortalsAction()
    data class BlockUser(val portalUser: PortalUser, val position: Int) : PortalsAction()
    data class ConfirmBlock(val userId: String, val userName: String) : PortalsAction()
    data class ReportUser(
        val userId: String,
        val trackingId: String,
        val details: String,
        val reason: Int,
        val position: Int?,
    ) : PortalsAction()
    /**
     * portalUser may be null; the position travels on into BottomButtonSelected.
     */
    data class BottomButtonClick(val portalUser: PortalUser?, val position: Int) : PortalsAction()
}
