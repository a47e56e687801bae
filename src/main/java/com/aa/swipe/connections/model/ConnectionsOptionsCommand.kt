package com.aa.swipe.connections.model

import com.aa.swipe.mvi.vm.MviCommand

/** What a screen offering a user's options (report, block, unmatch) is told after the user picked one. */
sealed class ConnectionsOptionsCommand : MviCommand() {
    data class ShowBlockConfirmation(val userId: String, val username: String) : ConnectionsOptionsCommand()
    data class Report(val userId: String) : ConnectionsOptionsCommand()
    data class CloseConnection(val userId: String) : ConnectionsOptionsCommand()
    data class ErrorBlocking(val userId: String) : ConnectionsOptionsCommand()
    data class ErrorReporting(val userId: String) : ConnectionsOptionsCommand()
    data class ErrorUnmatching(val userId: String) : ConnectionsOptionsCommand()
}
