package com.aa.swipe.conversation.areyousure.model

import com.aa.swipe.mvi.vm.MviCommand

/** What the offensive-message warning asks its host (the conversation) to do. */
sealed class AreYouSureCommand : MviCommand() {
    object ShowDialog : AreYouSureCommand()
    object DismissDialog : AreYouSureCommand()
    object EditMessage : AreYouSureCommand()
    object DeleteMessage : AreYouSureCommand()
    object SendMessage : AreYouSureCommand()
}
