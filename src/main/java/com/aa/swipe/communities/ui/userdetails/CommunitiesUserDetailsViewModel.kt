/*
 * Turns presses on the community user-details screen into one-shot commands and repository calls,
 * handled in handleAction. bindUser must run first: it keeps the CommunitiesUser for the report
 * dialog and replaces the screen state with one built from it. Blocking takes two steps: a confirm
 * dialog first, then blockUser and a confirmation dialog. Reporting opens a report dialog, and a
 * created report is sent before a sent dialog is shown. Cancel and generic close both just close
 * dialogs.
 */
package com.aa.swipe.communities.ui.userdetails

import app.community.CommunitiesUser
import com.aa.swipe.communities.repositories.ReportUserRepository
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.analytics.util.ClickDebouncer

class CommunitiesUserDetailsViewModel(
    private val reportUserRepository: ReportUserRepository,
) : MviViewModel<CommunitiesUserDetailsState>(
        CommunitiesUserDetailsState(),
    ) {
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            // application flow
            is CommunitiesUserDetailsAction.ClosePressed -> {
                sendCommand(CommunitiesUserDetailsCommand.ClosePage)
            }

            is CommunitiesUserDetailsAction.BlockPressed -> {
                // Block and Report pass the same tag, so whatever throttling ClickDebouncer keeps
                // per tag covers both buttons together.
                if (ClickDebouncer.isClickAllowed(blockReportPressedDoubleClickTag)) {
                    sendCommand(CommunitiesUserDetailsCommand.ShowBlockConfirmDialog)
                }
            }

            is CommunitiesUserDetailsAction.ConfirmBlockPressed -> {
                // The confirmation dialog is sent only after blockUser returns; if blockUser
                // throws, no dialog command follows.
                reportUserRepository.blockUser(action.blockUserId)
                sendCommand(CommunitiesUserDetailsCommand.ShowBlockConfirmationDialog)
            }

            is CommunitiesUserDetailsAction.CancelBlockPressed -> {
                sendCommand(CommunitiesUserDetailsCommand.CloseDialogs)
            }

            is CommunitiesUserDetailsAction.GenericClosePressed -> {
                sendCommand(CommunitiesUserDetailsCommand.CloseDialogs)
            }

            is CommunitiesUserDetailsAction.ReportPressed -> {
                if (ClickDebouncer.isClickAllowed(blockReportPressedDoubleClickTag)) {
                    // Reading the lateinit communitiesUser throws if bindUser has not been called
                    // yet.
                    sendCommand(CommunitiesUserDetailsCommand.ShowReportDialog(communitiesUser))
                }
            }

            is CommunitiesUserDetailsAction.UserReportCreated -> {
                reportUserRepository.reportUser(action.report)
                sendCommand(CommunitiesUserDetailsCommand.ShowReportSentDialog)
            }

            // no UI handling
            else -> Unit
        }
    }

    private lateinit var communitiesUser: CommunitiesUser

    fun bindUser(user: CommunitiesUser) {
        communitiesUser = user
        // Builds a fresh state instead of copying the old one, so any state fields not set here go
        // back to their defaults.
        setState(
            CommunitiesUserDetailsState(
                userId = user.userId,
                profileUrl = user.profileUrl,
                isOnline = user.isOnline,
                name = user.userName,
                self = user.self,
                verifiedAdmin = user.verifiedAdmin,
            ),
        )
    }

    companion object {
        private const val blockReportPressedDoubleClickTag = "CommunitiesBlockReportPressedDoubleClickTag"
    }
}
