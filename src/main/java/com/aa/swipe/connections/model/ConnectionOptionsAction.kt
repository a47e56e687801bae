package com.aa.swipe.connections.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * What the user picked among a connection's options (the options dialog, the connections list, a conversation):
 * ConnectionsOptionsViewModel handles each; the callbacks run once the call is answered.
 */
sealed class ConnectionOptionsAction : MviAction() {
    data class UnmatchUser(val userId: String, val afterUnmatch: () -> Unit = { }) : ConnectionOptionsAction()
    data class BlockUser(val userId: String, val afterBlock: () -> Unit = { }) : ConnectionOptionsAction()
    data class ShowReportDialog(val userId: String) : ConnectionOptionsAction()
    data class ReportUser(val userId: String, val reason: Int, val details: String) : ConnectionOptionsAction()
    data class HideUser(val userId: String) : ConnectionOptionsAction()
}
