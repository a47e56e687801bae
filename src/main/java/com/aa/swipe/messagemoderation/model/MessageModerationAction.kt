/*
 * MessageModerationViewModel.handleAction turns each action into exactly one command; LinkTapped
 * passes its url on unchanged.
 */
package com.aa.swipe.messagemoderation.model

import com.aa.swipe.mvi.vm.MviAction

/** Taps on the message-moderation consent dialog. */
sealed class MessageModerationAction : MviAction() {
    class AgreeTapped : MessageModerationAction()
    class DisagreeTapped : MessageModerationAction()
    class LinkTapped(val url: String) : MessageModerationAction()
}
