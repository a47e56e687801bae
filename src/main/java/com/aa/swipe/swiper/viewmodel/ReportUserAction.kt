package com.aa.swipe.swiper.viewmodel

import kotlinx.coroutines.CoroutineScope
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import logging.Logger

/**
 * Handles one user-options choice on the view model. A reason of -1 takes the unblock path, and
 * any other value is filed as a report reason.
 */
class ReportUserAction(
    private val reason: Int,
    private val viewModel: SwiperViewModel,
    private val userId: String,
    private val trackingId: String,
    private val details: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (reason) {
            -1 -> {
                if (viewModel.canUnblock(userId)) {
                    val resp = viewModel.interactionsRepo.unblockUser(userId)
                    if (resp.isSuccessful) {
                        // We were able to unblock, close connection.
                        viewModel.sendCommand(ConnectionsOptionsCommand.CloseConnection(userId))
                    } else {
                        // Not able to unblock the connection.
                        viewModel.sendCommand(ConnectionsOptionsCommand.ErrorReporting(userId))
                    }
                } else {
                    // When unblocking is not possible, a decision is recorded against the view
                    // model's source origin. The connection then closes without checking the
                    // result.
                    viewModel.interactionsRepo.registerDecisionByOrigin(userId, trackingId, viewModel.sourceOrigin)
                    viewModel.sendCommand(ConnectionsOptionsCommand.CloseConnection(userId))
                }
            }

            else -> {
                // Attempt to report first
                val reportResp = viewModel.interactionsRepo.reportUser(userId, reason, details)
                // If we were able to report, continue to remove the user
                if (!reportResp.isSuccessful) {
                    // If we were not able to report, show error and return
                    viewModel.sendCommand(ConnectionsOptionsCommand.ErrorReporting(userId))
                } else {
                    // Successfully reported
                    // Attempt to remove user
                    val removeUserResp = viewModel.interactionsRepo.blockUser(userId)
                    // A failed removal is only logged. The connection still closes because the
                    // report already succeeded.
                    if (removeUserResp.isSuccessful) {
                        // Successfully removed user
                        Logger.log(viewModel.getTag(), "Successfully removed a user after reporting.")
                    } else {
                        // Failed to remove user
                        Logger.log(viewModel.getTag(), "Failed to remove a user after reporting.")
                    }
                    // Close the connection
                    viewModel.sendCommand(ConnectionsOptionsCommand.CloseConnection(userId))
                }
            }
        }
        // This runs after every branch, including the error ones, so the user is added to
        // reportedUserIds even when reporting or unblocking failed.
        viewModel.reportedUserIds.add(userId)
    }
}
