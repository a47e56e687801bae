/*
 * Declares the closed set of match-screen actions; only MessageUpdated carries data.
 */
package com.aa.swipe.match.model

import com.aa.swipe.mvi.vm.MviAction

sealed class MatchAction : MviAction() {

    class MessageUpdated(val message: String) : MatchAction() {
        companion object {
            @JvmStatic
            fun updateMessage(text: CharSequence): MessageUpdated {
                return MessageUpdated(text.toString())
            }
        }
    }

    data object SendClicked : MatchAction()

    data object ProceedToSendMessage : MatchAction()

    data object KeepLookingClicked : MatchAction()
}
