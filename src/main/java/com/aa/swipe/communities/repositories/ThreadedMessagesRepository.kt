/*
 * Keeps an in-memory, ordered view of one parent message's thread and publishes it to a state
 * flow. Startup pages replies in by timestamp into cachedList with the parent first, while a
 * collector turns channel events into edits of that cache; the event handlers ignore input until
 * paging finishes and sets initialized. Each publish merges cachedList with this thread's pending
 * and failed sends and tags the new state with an integer passed to copyWith. Loading, event
 * collection, enqueueing and stopping are launched on one single-thread context shared by every
 * instance, so those paths take turns on the cache rather than running at once.
 */
package com.aa.swipe.communities.repositories

import com.elvodex.communities.domain.CommunitiesGroupChannelHandler
import com.elvodex.communities.domain.GroupChannelEvent
import com.aa.swipe.communities.utils.CommunitiesConstants
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.network.id.UserIdProvider
import com.sendbird.android.exception.SendbirdException
import app.dispatchers.DispatcherProvider
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.MessageStatus
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.params.ThreadMessageListParams
import com.sendbird.android.params.MessagePayloadFilter
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import com.sendbird.android.params.MessageTypeFilter
import com.sendbird.android.channel.BaseChannel
import app.community2.ThreadedMessageData
import app.chat.callback.ThreadMessagesCallback

class ThreadedMessagesRepository (
    private var parentMessage: BaseMessage,
    private val messageListStateFlow: MutableStateFlow<ThreadedMessageData>,
    private val scope: DispatcherProvider,
    private val failedMessages: MutableList<BaseMessage>,
    private val groupChannelHandler: CommunitiesGroupChannelHandler,
    private val settingsManager: SettingsManager,
    private val userIdProvider: UserIdProvider
) {
    companion object {
        private const val messagesCountPerPage = 100
        /**
         * Held in the companion, so work from every instance is queued on this one thread.
         */
        private val singleThreadContext = newSingleThreadContext("ThreadedMessagesGroupChannelHandler")
    }

    private var groupChannelHandlerJob: Job? = null

    /**
     * Set only after the startup paging loop ends; until then the event handlers drop every event.
     */
    @Volatile
    private var initialized: Boolean = false

    /**
     * Makes the sent-message setting be written at most once per listening session; stopListening
     * resets it.
     */
    private var userSentMessage: Boolean = false

    private val pendingMessages = mutableListOf<BaseMessage>()
    /**
     * The parent message sits at index 0, followed by replies in the order pages and events added
     * them.
     */
    private val cachedList = mutableListOf<BaseMessage>()

    /**
     * Built once and reused for every page request made by loadThreadedMessages.
     */
    private val params = ThreadMessageListParams(
        0,
        messagesCountPerPage,
        MessageTypeFilter.ALL,
        null,
        null,
        true,
        false,
        MessagePayloadFilter(
            true,
            true, true,
            true, false
        )
    )

    /**
     * A failed send moves to failedMessages and drops any pending copy with the same key, so it is
     * not shown twice; anything else is shown as pending until a loaded page confirms it.
     */
    fun enqueueMessage(baseMessage: BaseMessage) {
        launchOnSingleThread {
            if (baseMessage.sendingStatus == MessageStatus.FAILED) {
                failedMessages.add(baseMessage)
                val key = getMessageKey(baseMessage)
                pendingMessages.removeIf { getMessageKey(it) == key }
            } else {
                pendingMessages.add(baseMessage)
            }
            publishMessageList(4)
        }
    }

    /**
     * Pending and failed sends are appended after the cache in that order, so unconfirmed messages
     * always trail the confirmed ones.
     */
    fun publishMessageList(type: Int) {
        val list = cachedList.toMutableList()
        pendingMessages.forEach {
            if (it.parentMessageId == parentMessage.messageId) {
                list.add(it)
            }
        }
        failedMessages.forEach {
            if (it.parentMessageId == parentMessage.messageId) {
                list.add(it)
            }
        }
        val newState = messageListStateFlow.value.copyWith(type, list)
        messageListStateFlow.value = newState
    }

    fun removeDeletedMessage(
        channel: BaseChannel,
        msgId: Long
    ) {
        if (initialized && channel.url == parentMessage.channelUrl) {
            Logger.log("Communities", "onMessageDeleted: channelUrl: ${channel.url}, messageId: $msgId")
            val index = cachedList.indexOfFirst { it.messageId == msgId }
            if (index > -1) {
                cachedList.removeAt(index)
                publishMessageList(5)
            }
        }
    }

    fun addReceivedMessage(
        channel: BaseChannel,
        message: BaseMessage
    ) {
        // Replies to other parents are ignored, even when they arrive on the same channel.
        if (initialized && parentMessage.messageId == message.parentMessageId) {
            Logger.log("Communities", "onMessageReceived: channelUrl: ${channel.url}, messageId: ${message.messageId}, messageText: ${message.message}")
            // Only cached messages not older than the received one can be a duplicate of it
            val isDuplicate = cachedList.asReversed()
                .takeWhile { it.createdAt >= message.createdAt }
                .any { it.messageId == message.messageId }
            if (!isDuplicate) {
                cachedList.add(message)
            }
            // Publishes even when the message was a duplicate.
            publishMessageList(0)
        }
    }

    fun replaceUpdatedMessage(
        channel: BaseChannel,
        message: BaseMessage
    ) {
        if (initialized && parentMessage.messageId == message.parentMessageId) {
            Logger.log("Communities", "onMessageUpdated: channelUrl: ${channel.url}, messageId: ${message.messageId}, messageText: ${message.message}")
            // Removing and reinserting at the same index keeps the edited message in its original
            // position.
            val index = cachedList.indexOfFirst { it.messageId == message.messageId }
            if (index > -1) {
                cachedList.removeAt(index)
                cachedList.add(index, message)
                publishMessageList(6)
            }
        }
    }

    fun applyReactionUpdate(
        channel: BaseChannel,
        reactionEvent: ReactionEvent
    ) {
        if (initialized && channel.url == parentMessage.channelUrl) {
            Logger.log("Communities", "onReactionUpdated: channelUrl: ${channel.url}, reactionEvent: $reactionEvent")
            val index = cachedList.indexOfFirst { it.messageId == reactionEvent.messageId }
            if (index > -1) {
                // The reaction is applied to the value from BaseMessage.H.f. If that is null, the cache is
                // left unchanged.
                val baseMessage = cachedList[index].let {
                    BaseMessage.clone(it)
                }?.apply {
                    applyReactionEvent(reactionEvent)
                }
                baseMessage?.let { message ->
                    if (message.messageId == parentMessage.messageId) {
                        parentMessage = message
                    }
                    cachedList.removeAt(index)
                    cachedList.add(index, message)
                    publishMessageList(1)
                }
            }
        }
    }

    private suspend fun applyThreadInfoUpdate(
        channel: BaseChannel,
        threadInfoUpdateEvent: ThreadInfoUpdateEvent
    ) {
        // Matches on the parent's id, because thread info describes the parent rather than a
        // reply.
        if (initialized && parentMessage.messageId == threadInfoUpdateEvent.targetMessageId) {
            Logger.log("Communities", "onThreadInfoUpdated: channelUrl: ${channel.url}, threadInfoUpdateEvent: $threadInfoUpdateEvent")
            // If BaseMessage.H.f gives null, the current parent is kept.
            parentMessage = BaseMessage.clone(parentMessage)?.apply {
                applyThreadInfoUpdateEvent(threadInfoUpdateEvent)
            } ?: parentMessage

            // Index 0 always holds the parent once the cache is filled, so the updated parent
            // replaces it there.
            if(cachedList.isNotEmpty()) {
                cachedList.removeAt(0)
                cachedList.add(0, parentMessage)
            }

            // Fetches replies newer than the last cached one; when none arrive, the size is
            // unchanged and the publish carries type 2.
            loadThreadedMessages(2)
        }
    }

    /**
     * Called with each loaded page: a succeeded message from the server replaces the local pending
     * or failed copy that has the same request id and channel.
     */
    fun removeSucceededMessages(messages: List<BaseMessage>) {
        messages.forEach {
            if (it.sendingStatus == MessageStatus.SUCCEEDED) {
                val key = getMessageKey(it)
                failedMessages.removeIf { message -> getMessageKey(message) == key }
                val removed = pendingMessages.removeIf { message -> getMessageKey(message) == key }
                // The removed pending copy shows the user's own send was confirmed, which is
                // recorded per user and channel.
                if (removed && !userSentMessage) {
                    settingsManager.setSetting(
                        CommunitiesConstants.getMessageSentPerChannelKey(
                            userIdProvider.getUserId(),
                            it.channelUrl
                        ), true
                    )
                    userSentMessage = true
                }
            }
        }
    }


    suspend fun startListening() {
        Logger.log("Communities", "Starting Message Threaded Listener: $this")
        // Unregistering and cancelling first means a repeated start leaves only one active
        // collector.
        groupChannelHandler.unregisterHandler()
        groupChannelHandlerJob?.cancel()
        groupChannelHandlerJob = launchOnSingleThread {
            groupChannelHandler.registerHandler()
            groupChannelHandler.eventFlow.collect { event ->
                coroutineContext.ensureActive()
                when (event) {
                    is GroupChannelEvent.MessageReceived -> {
                        addReceivedMessage(event.channel, event.message)
                    }
                    is GroupChannelEvent.MessageDeleted -> {
                        removeDeletedMessage(event.channel, event.msgId)
                    }
                    is GroupChannelEvent.MessageUpdated -> {
                        replaceUpdatedMessage(event.channel, event.message)
                    }
                    is GroupChannelEvent.ThreadInfoUpdated -> {
                        applyThreadInfoUpdate(event.channel, event.threadInfoUpdateEvent)
                    }
                    is GroupChannelEvent.ReactionUpdated -> {
                        applyReactionUpdate(event.channel, event.reactionEvent)
                    }
                    else -> Unit
                }
            }
        }

        // A full page means more may remain, so pages are requested until one comes back short or
        // an error returns false.
        launchOnSingleThread {
            var hasMore = loadThreadedMessages(0, initialLoad = true)
            while (hasMore) {
                hasMore = loadThreadedMessages(0, initialLoad = false)
            }
            initialized = true
        }
    }

    suspend fun stopListening() {
        Logger.log("Communities", "Stopping Message Threaded Listener: $this")

        // Runs on the shared thread so the clearing cannot overlap a page result or an event being
        // applied.
        launchOnSingleThread {
            groupChannelHandlerJob?.cancel()
            groupChannelHandlerJob = null
            groupChannelHandler.unregisterHandler()
            cachedList.clear()
            pendingMessages.clear()
            failedMessages.clear()
            userSentMessage = false
            publishMessageList(3)
        }
    }

    /**
     * runCatching catches anything the callback throws, so a failure ends only that job and is not
     * passed on to computeScope.
     */
    private fun launchOnSingleThread(callback: suspend () -> Unit): Job {
        return scope.computeScope.launch(singleThreadContext) {
            coroutineScope {
                runCatching { callback() }
            }
        }
    }

    /**
     * A requestId of r1 on channel c gives the key r1_c, which links a local send to its server
     * copy.
     */
    fun getMessageKey(baseMessage: BaseMessage): String {
        return "${baseMessage.requestId}_${baseMessage.channelUrl}"
    }

    /**
     * Returns true when a full page arrived and another request may find more.
     */
    suspend fun loadThreadedMessages(
        type: Int,
        initialLoad: Boolean = false
    ): Boolean =
        suspendCancellableCoroutine { cont ->
            val prevCacheListCount = cachedList.size
            var isCancelled = false
            // With an empty cache the request starts at the parent's time; otherwise it starts one
            // unit after the newest cached message, so that message is not fetched again.
            val startTime = if (cachedList.isEmpty()) {
                parentMessage.createdAt
            } else {
                cachedList.last().createdAt + 1
            }
            parentMessage.getThreadedMessagesByTimestamp(startTime, params, object : ThreadMessagesCallback {
                override fun onResult(
                    baseMessage: BaseMessage?,
                    list: List<BaseMessage>?,
                    e: SendbirdException?
                ) {
                    // The result is handled on the shared thread so that cache changes take turns
                    // with event handling.
                    launchOnSingleThread {
                    list?.let {
                        if (!isCancelled) {
                            Logger.log("Communities", "getThreadedMessagesByTimestamp: count: ${list.size}, startTime: $startTime, error: ${e?.toString() ?: "no error"}")
                            // The parent is put in front only when the cache is empty, so index 0
                            // keeps holding it.
                            if (cachedList.isEmpty()) {
                                cachedList.add(parentMessage)
                            }
                            cachedList.addAll(list)
                            removeSucceededMessages(list)
                            if (list.size == messagesCountPerPage) {
                                // In a startup load of 250 replies the pages are 100, 100 and 50:
                                // the first page publishes because initialLoad is true, the second
                                // does not, and the last publishes as a short page.
                                if (initialLoad) {
                                    // Type 0 is used whenever the page grew the cache; otherwise
                                    // the caller's type is kept.
                                    val updateType = if (prevCacheListCount < cachedList.size) {
                                        0
                                    } else {
                                        type
                                    }
                                    publishMessageList(updateType)
                                }
                                cont.resume(true) {}
                            } else {
                                val updateType = if (prevCacheListCount < cachedList.size) {
                                    0
                                } else {
                                    type
                                }
                                publishMessageList(updateType)
                                cont.resume(false) {}
                            }
                        }
                    } ?: cont.resume(false) {}
                    }
                }
            })
            // The flag makes a result that arrives after cancellation leave the cache and the flow
            // untouched.
            cont.invokeOnCancellation {
                isCancelled = true
            }
        }
}
