/*
 * Lists the one-shot commands a user details screen can emit: block and report dialogs, closing
 * dialogs and closing the page.
 */
package com.aa.swipe.communities.ui.userdetails

import app.community.CommunitiesUser

import com.aa.swipe.mvi.vm.MviCommand

sealed class CommunitiesUserDetailsCommand : MviCommand() {
    object ShowBlockConfirmDialog : CommunitiesUserDetailsCommand()
    object ShowBlockConfirmationDialog : CommunitiesUserDetailsCommand()
    object ShowReportSentDialog : CommunitiesUserDetailsCommand()

    /**
     * The only command carrying data, the CommunitiesUser it was built with.
     */
    class ShowReportDialog(val communitiesUser: CommunitiesUser) : CommunitiesUserDetailsCommand()
    object CloseDialogs : CommunitiesUserDetailsCommand()
    object ClosePage : CommunitiesUserDetailsCommand()
}
