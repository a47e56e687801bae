/*
 * Turns connection-option actions into calls on the interactions repository and answers each with
 * a one-off command: CloseConnection on success, or an error command naming the user. handleAction
 * routes each action, and the handlers launch their own coroutine in viewModelScope, so
 * handleAction returns before any network call finishes. A report with reason -1 becomes an
 * unmatch, and a successful report is followed by a block whose result is only logged.
 */
package com.aa.swipe.connections.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.connections.model.ConnectionOptionsAction
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.connections.model.ConnectionsOptionsState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import logging.Logger
import kotlinx.coroutines.launch

class ConnectionsOptionsViewModel(
    private val interactionsRepo: InteractionsRepository,
) : MviViewModel<ConnectionsOptionsState>(ConnectionsOptionsState()) {
    /**
     * Actions that match no branch are ignored; ShowReportDialog sends Report at once without
     * touching the repository.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ConnectionOptionsAction.BlockUser -> removeUser(action.userId, action.afterBlock)
            is ConnectionOptionsAction.ReportUser ->
                reportUser(
                    action.userId,
                    action.reason,
                    action.details,
                )
            is ConnectionOptionsAction.UnmatchUser ->
                unmatchUser(
                    action.userId,
                    action.afterUnmatch,
                )
            is ConnectionOptionsAction.HideUser -> hideUser(action.userId)
            is ConnectionOptionsAction.ShowReportDialog -> sendCommand(ConnectionsOptionsCommand.Report(action.userId))
        }
    }

    fun removeUser(
        userId: String,
        afterBlock: () -> Unit,
    ) {
        viewModelScope.launch {
            val res = interactionsRepo.blockUser(userId)

            // The callback runs before the outcome command and whether or not the block succeeded,
            // so it is not a success signal.
            afterBlock()

            if (res.isSuccessful) {
                sendCommand(ConnectionsOptionsCommand.CloseConnection(userId))
            } else {
                sendCommand(ConnectionsOptionsCommand.ErrorBlocking(userId))
            }
        }
    }

    fun reportUser(
        userId: String,
        reason: Int,
        details: String,
    ) {
        viewModelScope.launch {
            // A reason of -1 means no report, only an unmatch
            if (reason == -1) {
                // Uses the default no-op callback and starts a second coroutine, so this path ends
                // with CloseConnection or ErrorUnmatching sent from unmatchUser.
                unmatchUser(userId)
                return@launch
            }

            val reportResponse = interactionsRepo.reportUser(userId, reason, details)
            if (!reportResponse.isSuccessful) {
                sendCommand(ConnectionsOptionsCommand.ErrorReporting(userId))
                return@launch
            }

            // After a successful report, also remove the user as a separate call
            val removeUserResponse = interactionsRepo.blockUser(userId)
            if (removeUserResponse.isSuccessful) {
                Logger.log("SwiperViewModel", "Successfully removed a user after reporting.")
            } else {
                Logger.log("SwiperViewModel", "Failed to remove a user after reporting.")
            }

            // Sent even when the follow-up block failed; only a failed report yields an error
            // command.
            sendCommand(ConnectionsOptionsCommand.CloseConnection(userId))
        }
    }

    fun hideUser(userId: String) {
        viewModelScope.launch {
            // No repository call, so hiding only closes the connection on this side.
            sendCommand(ConnectionsOptionsCommand.CloseConnection(userId))
        }
    }

    fun unmatchUser(
        userId: String,
        afterUnmatch: () -> Unit = { },
    ) {
        viewModelScope.launch {
            val res = interactionsRepo.unmatchUser(userId)

            // Same order as removeUser: the callback runs first, whatever the result.
            afterUnmatch()

            if (res.isSuccessful) {
                sendCommand(ConnectionsOptionsCommand.CloseConnection(userId))
            } else {
                sendCommand(ConnectionsOptionsCommand.ErrorUnmatching(userId))
            }
        }
    }
}
