/*
 * Actions of the communities member sheet: closing, blocking in two steps (BlockPressed, then
 * confirm or cancel), reporting, and the report once it is created.
 */
package com.aa.swipe.communities.ui.userdetails

import com.aa.swipe.model.Report
import com.aa.swipe.mvi.vm.MviAction

sealed class CommunitiesUserDetailsAction : MviAction() {
    object ClosePressed : CommunitiesUserDetailsAction()
    object BlockPressed : CommunitiesUserDetailsAction()
    class ConfirmBlockPressed(val blockUserId: String) : CommunitiesUserDetailsAction()
    object CancelBlockPressed : CommunitiesUserDetailsAction()
    object GenericClosePressed : CommunitiesUserDetailsAction()
    object ReportPressed : CommunitiesUserDetailsAction()
    class UserReportCreated(val report: Report) : CommunitiesUserDetailsAction()

    companion object {
        /**
         * Static factory so Java code can create ConfirmBlockPressed with the id of the user to
         * block.
         */
        @JvmStatic
        fun createConfirmBlockPressed(blockUserId: String): ConfirmBlockPressed = ConfirmBlockPressed(blockUserId)
    }
}
