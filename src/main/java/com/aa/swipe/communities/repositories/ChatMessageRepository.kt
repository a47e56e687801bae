/*
 * Keeps the message list of one thread in a state flow. insertMessage seeds that list with the
 * parent message and starts a ThreadedMessagesRepository. That repository gets the same mutable
 * flow and failed-message list, so its writes show up in observeMessages. insertMessage also
 * starts a collector of blocked or reported user ids, which empties the list when the parent's
 * sender appears. clearMessages stops both listeners and resets the state to its empty form.
 */
package com.aa.swipe.communities.repositories

import app.community2.ThreadedMessageData
import app.dispatchers.DispatcherProvider
import com.sendbird.android.message.BaseMessage
import com.elvodex.communities.domain.CommunitiesGroupChannelHandler
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.network.id.UserIdProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ChatMessageRepository(
    private val scope: DispatcherProvider,
    private val sendBirdReportUserRepository: ReportUserRepository,
    private val groupChannelHandler: CommunitiesGroupChannelHandler,
    private val settingsManager: SettingsManager,
    private val userIdProvider: UserIdProvider,
) : ChatMessageRepository2 {
    private var handler: ThreadedMessagesRepository? = null
    /**
     * The handler gets this list by reference. cacheMessages swaps its contents in place so the
     * same list object stays shared.
     */
    private val failedMessages: MutableList<BaseMessage> = mutableListOf()
    /**
     * Starts with type 0, an empty list and 0. clearMessages and the blocked-sender case return it
     * to this same value.
     */
    private val _messageListStateFlow: MutableStateFlow<ThreadedMessageData> =
        MutableStateFlow(ThreadedMessageData(0, listOf(), 0))
    private val messageListFlow: StateFlow<ThreadedMessageData> =
        _messageListStateFlow.asStateFlow()

    private var threadMessage: BaseMessage? = null
    private var lastMessageReadTimeStamp: Long? = null
    private var userBlockedJob: Job? = null

    override fun cacheMessages(messages: List<BaseMessage>) {
        failedMessages.clear()
        failedMessages.addAll(messages)
    }

    override fun observeMessages(): StateFlow<ThreadedMessageData> {
        return messageListFlow
    }

    override suspend fun clearMessages() {
        // Launched on the IO scope and not joined, so clearMessages returns before the teardown
        // and reset run.
        scope.io.launch {
            handler?.stopListening()
            handler = null
            userBlockedJob?.cancel()
            userBlockedJob = null
            _messageListStateFlow.value = ThreadedMessageData(0, listOf(), 0)
        }
    }

    override suspend fun deleteMessagesBefore(createdAt: Long) {
        lastMessageReadTimeStamp = createdAt
    }

    override suspend fun insertMessage(parentMessage: BaseMessage) {
        withContext(scope.ioContext()) {
            // An empty list is seeded with the parent message.
            if (_messageListStateFlow.value.list.isEmpty()) {
                _messageListStateFlow.value = _messageListStateFlow.value.copyWith(0, listOf(parentMessage))
            }
            // A new handler is built on each call. The field keeps only the latest one, which
            // deleteMessage and clearMessages reach.
            handler = ThreadedMessagesRepository(
                parentMessage = parentMessage,
                messageListStateFlow = _messageListStateFlow,
                scope = scope,
                failedMessages = failedMessages,
                userIdProvider = userIdProvider,
                groupChannelHandler = groupChannelHandler,
                settingsManager = settingsManager,
            ).also { it.startListening() }
            // The job is stored so clearMessages can cancel this collection.
            userBlockedJob = scope.io.launch {
                sendBirdReportUserRepository.getUserBlockedReportedFlow().collect { userId ->
                    currentCoroutineContext().ensureActive()
                    val state = _messageListStateFlow.value
                    // If the reported id equals the parent's sender id, the whole thread is
                    // cleared to type 0 and empty. Any other id rewrites the state with the same
                    // type and a copy of the current list.
                    _messageListStateFlow.value = if (userId == (parentMessage.sender)?.userId) {
                        ThreadedMessageData(0, listOf(), 0)
                    } else {
                        state.copyWith(state.type, state.list.toList())
                    }
                }
            }
        }
    }

    override suspend fun deleteMessage(baseMessage: BaseMessage) {
        handler?.enqueueMessage(baseMessage = baseMessage)
    }

    override suspend fun resendMessage(baseMessage: BaseMessage) {
        threadMessage = baseMessage
    }

    /**
     * Read once: returns the timestamp set by deleteMessagesBefore and clears it. A second read
     * gives null until it is set again.
     */
    override val lastMessageCreatedAt: Long?
        get() =
        if (lastMessageReadTimeStamp != null) {
            lastMessageReadTimeStamp.also {
                lastMessageReadTimeStamp = null
            }
        } else {
            null
        }

    /**
     * Same read-once pattern for the message stored by resendMessage.
     */
    override val lastMessage: BaseMessage?
        get() =
        if (threadMessage != null) {
            threadMessage.also {
                threadMessage = null
            }
        } else {
            null
        }
}
