package com.aa.swipe.communities.ui.space.messagemoderation

import com.aa.swipe.mvi.vm.MviCommand

sealed class MessageModerationCommand : MviCommand() {
    /** Closes the report sheet: by the close button ([backPressed]) or after a report, with its [message]. */
    class ClosePage(val backPressed: Boolean, val reportSuccess: Boolean, val message: String?) : MessageModerationCommand()
}
