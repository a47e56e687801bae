/*
 * One-shot effects the conversation screen acts on, apart from the lasting ConversationState:
 * closing, scrolling, opening a user or a connection's options, changing the message list, a
 * failed send and launching the rate card.
 */
package com.aa.swipe.conversation.model

import app.premium.ratecard.SourceOrigin
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.Message

/** One-off things the conversation screen does. */
sealed class ConversationCommand : MviCommand() {
    object CloseConversation : ConversationCommand()
    object ScrollMessageToTop : ConversationCommand()
    data class GoToUser(val userId: String) : ConversationCommand()
    data class ShowConnectionOptionsDialog(val connection: Connection) : ConversationCommand()
    data class LoadMessages(val messages: List<Message>) : ConversationCommand()
    data class AddMessages(val messages: List<Message>) : ConversationCommand()
    data class AddMessageToList(val sentMessage: Message) : ConversationCommand()
    object ShowMessageFailedToSend : ConversationCommand()
    object UpdateLatestMessageToIncludeReadReceiptIcon : ConversationCommand()
    /**
     * sourceOrigin is carried along so the rate card is told which origin opened it.
     */
    data class LaunchTierThreeRateCard(val sourceOrigin: SourceOrigin) : ConversationCommand()
}
