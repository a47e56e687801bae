package com.aa.swipe.conversation.model

import com.aa.swipe.model.Match
import com.aa.swipe.mvi.vm.MviState

/** The conversation screen: loading, or the other user's header with the message being typed. */
sealed class ConversationState(open val isReadReceiptBannerVisible: Boolean = false) : MviState() {
    object Loading : ConversationState()

    data class UserLoaded(
        val username: String,
        val thumbnailUrl: String,
        val thumbnailType: Int,
        val backgroundResource: Int?,
        val heartVisibility: Int,
        val conversationStarterVisibility: Int,
        val selfieVerifiedVisibility: Int,
        val match: Match,
        val message: String,
        val isUserInfoVisible: Boolean,
        override val isReadReceiptBannerVisible: Boolean,
    ) : ConversationState(isReadReceiptBannerVisible)

    data class MessageUpdate(
        val username: String,
        val thumbnailUrl: String,
        val thumbnailType: Int,
        val backgroundResource: Int?,
        val heartVisibility: Int,
        val conversationStarterVisibility: Int,
        val selfieVerifiedVisibility: Int,
        val match: Match,
        val message: String,
        val isUserInfoVisible: Boolean,
        override val isReadReceiptBannerVisible: Boolean,
    ) : ConversationState(isReadReceiptBannerVisible)
}
