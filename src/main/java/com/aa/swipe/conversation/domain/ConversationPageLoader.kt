/*
 * Loads one page of a conversation on the compute context and returns that same response after
 * possibly setting the read-receipt flag on one of its messages. A response with no data or no
 * messages is returned unchanged.
 */
package com.aa.swipe.conversation.domain

import messaging.MessageDirection
import app.dispatchers.DispatcherProvider
import app.messagefilter.MessageFilter
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.retrofit.ApiResponse
import kotlinx.coroutines.withContext

class ConversationPageLoader(
    private val interactionsRepo: InteractionsRepository,
    private val isReadReceiptVisibleFacade: ReadReceiptVisibilityCheckFacade,
    private val scope: DispatcherProvider,
) {
    suspend fun fetchConversationPage(userId: String, pageIndex: Int, count: Int): ApiResponse<Conversation> =
        withContext(scope.computeContext()) {
            val response = interactionsRepo.getConversation(userId, pageIndex, count)

            // Updating showReadReceiptIcon on the first message of a filtered type
            // in the current conversation page fetched, if that message was sent
            val conversation = response.data
            // Only the first filtered-type message is checked. For example, if the page holds a
            // received filtered message and then a sent one, the received one is picked, the
            // direction check fails, and the sent one is left unchanged.
            conversation?.messages?.firstOrNull {
                MessageFilter.filteredMessageTypes.contains(it.type)
            }?.let {
                if (it.direction == MessageDirection.Sent) {
                    // Changes the message in place, so the returned response carries the new flag.
                    // The facade is given the whole conversation, not just this message.
                    it.showReadReceiptIcon = isReadReceiptVisibleFacade.isVisible(conversation)
                }
            }

            response
        }
}
