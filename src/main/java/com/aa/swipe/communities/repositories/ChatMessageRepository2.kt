/*
 * Declares a store of BaseMessage objects with caching, insert, resend, deletion singly or by
 * creation time, and clearing, exposing the last message and a StateFlow of ThreadedMessageData.
 */
package com.aa.swipe.communities.repositories

import kotlinx.coroutines.flow.StateFlow
import com.sendbird.android.message.BaseMessage
import app.community2.ThreadedMessageData

interface ChatMessageRepository2 {
    fun cacheMessages(messages: List<BaseMessage>)
    suspend fun clearMessages()
    suspend fun deleteMessage(baseMessage: BaseMessage)
    suspend fun deleteMessagesBefore(createdAt: Long)
    val lastMessage: BaseMessage?
    val lastMessageCreatedAt: Long?
    fun observeMessages(): StateFlow<ThreadedMessageData>

    suspend fun insertMessage(parentMessage: BaseMessage)
    suspend fun resendMessage(baseMessage: BaseMessage)
}
