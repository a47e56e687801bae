package com.aa.swipe.spotlight.match.model

import com.aa.swipe.mvi.vm.MviAction

sealed class GemMatchAction : MviAction() {
    data object SendClicked : GemMatchAction()

    data object KeepLookingClicked : GemMatchAction()

    /** The message-moderation consents are settled: send the message. */
    data object ProceedToSendMessage : GemMatchAction()
}
