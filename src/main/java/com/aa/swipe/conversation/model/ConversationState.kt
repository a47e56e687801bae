package com.aa.swipe.conversation.model

import android.view.View
import com.aa.swipe.model.Match
import com.aa.swipe.mvi.vm.MviState

/** The conversation screen: loading, or the other user's header with the message being typed. */
sealed class ConversationState : MviState() {
    open val username: String = ""
    open val message: String = ""
    /** The screen shows the conversation starters when no message has been exchanged yet. */
    open var conversationStarterVisibility: Int = View.GONE
    open val selfieVerifiedVisibility: Int = View.GONE
    open val heartVisibility: Int = View.GONE
    open val isReadReceiptBannerVisible: Boolean = false

    /** The send button shows (enabled) only while something other than blanks is typed. */
    val sendButtonEnabled: Boolean get() = message.isNotBlank()

    /** The header and the input show once the other user is loaded. */
    val contentVisibility: Int get() = if (this is Loading) View.GONE else View.VISIBLE

    object Loading : ConversationState()

    data class UserLoaded(
        override val username: String,
        val thumbnailUrl: String,
        val thumbnailType: Int,
        val backgroundResource: Int?,
        override val heartVisibility: Int,
        override var conversationStarterVisibility: Int,
        override val selfieVerifiedVisibility: Int,
        val match: Match,
        override val message: String,
        val isUserInfoVisible: Boolean,
        override val isReadReceiptBannerVisible: Boolean,
    ) : ConversationState()

    data class MessageUpdate(
        override val username: String,
        val thumbnailUrl: String,
        val thumbnailType: Int,
        val backgroundResource: Int?,
        override val heartVisibility: Int,
        override var conversationStarterVisibility: Int,
        override val selfieVerifiedVisibility: Int,
        val match: Match,
        override val message: String,
        val isUserInfoVisible: Boolean,
        override val isReadReceiptBannerVisible: Boolean,
    ) : ConversationState()
}
