package com.aa.swipe.conversation.model

import com.aa.swipe.mvi.vm.MviAction

/** What the user (or a real-time notification) does on the conversation screen. */
sealed class ConversationAction : MviAction() {
    object BackTapped : ConversationAction()
    object UserTapped : ConversationAction()
    object ShowConnectionOptionsTapped : ConversationAction()
    data class UpdateMessage(val message: String) : ConversationAction()
    object SendMessageTapped : ConversationAction()
    object SendMessage : ConversationAction()
    object RealTimeMessageReceived : ConversationAction()

    /** A refresh from the first page, marking the conversation read (loadMoreMessages = true, as the screen sends on resume), or the next page of older messages (false, from scrolling). */
    data class RetrieveMessages(val loadMoreMessages: Boolean) : ConversationAction() {
        val markAsRead: Boolean get() = loadMoreMessages
    }

    object ReadReceiptBannerTapped : ConversationAction()
    object ReadReceiptBannerDismissed : ConversationAction()
    object ReadReceiptMessageIconTapped : ConversationAction()
}
