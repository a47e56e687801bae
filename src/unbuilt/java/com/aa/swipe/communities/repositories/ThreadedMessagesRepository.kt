package com.aa.swipe.communities.repositories

import com.elvodex.communities.domain.CommunitiesGroupChannelHandler
import com.elvodex.communities.domain.GroupChannelEvent
import com.aa.swipe.communities.utils.CommunitiesConstants
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.network.id.UserIdProvider
import com.sendbird.android.exception.SendbirdException
import app.dispatchers.DispatcherProvider
import app.message2.e_2
import app.message2.r_2
import app.message2.u_2
import app.message2.w_2
import app.message.params.C_2
import jh.a_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import app.channel.E_2
import app.channel.n_2
import app.community2.ThreadedMessageData
import app.chat.callback.F_2

class ThreadedMessagesRepository (
    private var parentMessage: e_2,
    private val messageListStateFlow: MutableStateFlow<ThreadedMessageData>,
    private val scope: DispatcherProvider,
    private val failedMessages: MutableList<e_2>,
    private val groupChannelHandler: CommunitiesGroupChannelHandler,
    private val settingsManager: SettingsManager,
    private val userIdProvider: UserIdProvider
) {
    companion object {
        private const val messagesCountPerPage = 100
        /**
         * Shared by every instance through the companion, so all cache, pending and failed-list
         * changes run one at a time on this one thread. That is the only thing guarding these
         * plain lists.
         */
        private val singleThreadContext = newSingleThreadContext("ThreadedMessagesGroupChannelHandler")
    }

    private var groupChannelHandlerJob: Job? = null

    @Volatile
    private var initialized: Boolean = false

    private var userSentMessage: Boolean = false

    private val pendingMessages = mutableListOf<e_2>()
    private val cachedList = mutableListOf<e_2>()

    private val params = C_2(
        0,
        messagesCountPerPage,
        E_2.ALL,
        null,
        null,
        true,
        false,
        a_2(
            true,
            true, true,
            true, false
        )
    )

    /**
     * A FAILED message moves from pending to the failed list. Any other state is treated as
     * pending.
     */
    fun enqueueMessage(baseMessage: e_2) {
        launchOnSingleThread {
            if (baseMessage.M() == u_2.FAILED) {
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
     * The cache is published as is, but pending and failed entries are added only when their F()
     * matches the parent's z(). Types used: 0 load or receive, 1 reaction, 2 thread info, 3 stop,
     * 4 enqueue, 5 delete, 6 update.
     */
    fun publishMessageList(type: Int) {
        val list = cachedList.toMutableList()
        pendingMessages.forEach {
            if (it.F() == parentMessage.z()) {
                list.add(it)
            }
        }
        failedMessages.forEach {
            if (it.F() == parentMessage.z()) {
                list.add(it)
            }
        }
        val newState = messageListStateFlow.value.copyWith(type, list)
        messageListStateFlow.value = newState
    }

    fun removeDeletedMessage(
        channel: n_2,
        msgId: Long
    ) {
        if (initialized && channel.P() == parentMessage.m()) {
            Logger.log("Communities", "onMessageDeleted: channelUrl: ${channel.P()}, messageId: $msgId")
            val index = cachedList.indexOfFirst { it.z() == msgId }
            if (index > -1) {
                cachedList.removeAt(index)
                publishMessageList(5)
            }
        }
    }

    fun addReceivedMessage(
        channel: n_2,
        message: e_2
    ) {
        // Only messages whose F() matches the parent's z() belong to this thread.
        if (initialized && parentMessage.z() == message.F()) {
            Logger.log("Communities", "onMessageReceived: channelUrl: ${channel.P()}, messageId: ${message.z()}, messageText: ${message.x()}")
            // Only cached messages not older than the received one can be a duplicate of it
            val isDuplicate = cachedList.asReversed()
                .takeWhile { it.o() >= message.o() }
                .any { it.z() == message.z() }
            if (!isDuplicate) {
                cachedList.add(message)
            }
            publishMessageList(0)
        }
    }

    fun replaceUpdatedMessage(
        channel: n_2,
        message: e_2
    ) {
        if (initialized && parentMessage.z() == message.F()) {
            Logger.log("Communities", "onMessageUpdated: channelUrl: ${channel.P()}, messageId: ${message.z()}, messageText: ${message.x()}")
            val index = cachedList.indexOfFirst { it.z() == message.z() }
            if (index > -1) {
                cachedList.removeAt(index)
                cachedList.add(index, message)
                publishMessageList(6)
            }
        }
    }

    fun applyReactionUpdate(
        channel: n_2,
        reactionEvent: r_2
    ) {
        if (initialized && channel.P() == parentMessage.m()) {
            Logger.log("Communities", "onReactionUpdated: channelUrl: ${channel.P()}, reactionEvent: $reactionEvent")
            val index = cachedList.indexOfFirst { it.z() == reactionEvent.b() }
            if (index > -1) {
                // The reaction is applied to the value from e_2.H.f. If that is null, the cache is
                // left unchanged.
                val baseMessage = cachedList[index].let {
                    e_2.H.f(it)
                }?.apply {
                    f(reactionEvent)
                }
                baseMessage?.let { message ->
                    if (message.z() == parentMessage.z()) {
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
        channel: n_2,
        threadInfoUpdateEvent: w_2
    ) {
        if (initialized && parentMessage.z() == threadInfoUpdateEvent.a()) {
            Logger.log("Communities", "onThreadInfoUpdated: channelUrl: ${channel.P()}, threadInfoUpdateEvent: $threadInfoUpdateEvent")
            // If e_2.H.f gives null, the current parent is kept.
            parentMessage = e_2.H.f(parentMessage)?.apply {
                g(threadInfoUpdateEvent)
            } ?: parentMessage

            // This depends on the parent sitting at index 0, as placed when the first page
            // arrives.
            if(cachedList.isNotEmpty()) {
                cachedList.removeAt(0)
                cachedList.add(0, parentMessage)
            }

            // This reloads from past the last cached message, publishing type 2 when nothing new
            // arrives.
            loadThreadedMessages(2)
        }
    }

    /**
     * The setting is written only when a pending copy was actually removed, and at most once until
     * stopListening resets userSentMessage.
     */
    fun removeSucceededMessages(messages: List<e_2>) {
        messages.forEach {
            if (it.M() == u_2.SUCCEEDED) {
                val key = getMessageKey(it)
                failedMessages.removeIf { message -> getMessageKey(message) == key }
                val removed = pendingMessages.removeIf { message -> getMessageKey(message) == key }
                if (removed && !userSentMessage) {
                    settingsManager.setSetting(
                        CommunitiesConstants.getMessageSentPerChannelKey(
                            userIdProvider.userId,
                            it.m()
                        ), true
                    )
                    userSentMessage = true
                }
            }
        }
    }


    suspend fun startListening() {
        Logger.log("Communities", "Starting Message Threaded Listener: $this")
        // The old handler and collector are torn down first, so calling this again never leaves
        // two collectors feeding the same cache.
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
                }
            }
        }

        launchOnSingleThread {
            var hasMore = loadThreadedMessages(0, initialLoad = true)
            while (hasMore) {
                hasMore = loadThreadedMessages(0, initialLoad = false)
            }
            // This is set only after the last page loads. Until then every event handler returns
            // early, so events during paging are dropped.
            initialized = true
        }
    }

    suspend fun stopListening() {
        Logger.log("Communities", "Stopping Message Threaded Listener: $this")

        // Clearing runs on the single thread, so it is ordered after work already queued there.
        // failedMessages is cleared too, even though it was passed in.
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

    private fun launchOnSingleThread(callback: suspend () -> Unit): Job {
        return scope.computeScope.launch(singleThreadContext) {
            coroutineScope {
                // Exceptions from the callback are swallowed here, so a failing step never cancels
                // computeScope or the other jobs.
                runCatching { callback() }
            }
        }
    }

    /**
     * Pending, failed and succeeded copies of a message are matched by this key rather than by
     * z().
     */
    fun getMessageKey(baseMessage: e_2): String {
        return "${baseMessage.J()}_${baseMessage.m()}"
    }

    suspend fun loadThreadedMessages(
        type: Int,
        initialLoad: Boolean = false
    ): Boolean =
        suspendCancellableCoroutine { cont ->
            val prevCacheListCount = cachedList.size
            var isCancelled = false
            val startTime = if (cachedList.isEmpty()) {
                parentMessage.o()
            } else {
                // One is added to the last cached message's o(), so the next page starts just past
                // it. For example, a last o() of 1000 starts the fetch at 1001.
                cachedList.last().o() + 1
            }
            parentMessage.O(startTime, params, object : F_2 {
                override fun a(
                    baseMessage: e_2?,
                    list: List<e_2>?,
                    e: SendbirdException?
                ) {
                    list?.let {
                        if (!isCancelled) {
                            Logger.log("Communities", "getThreadedMessagesByTimestamp: count: ${list.size}, startTime: $startTime, error: ${e?.toString() ?: "no error"}")
                            // The parent is inserted first, so once anything has loaded,
                            // cachedList[0] is always the parent.
                            if (cachedList.isEmpty()) {
                                cachedList.add(parentMessage)
                            }
                            cachedList.addAll(list)
                            removeSucceededMessages(list)
                            // A full page of 100 means more may follow, so the caller loops. In
                            // that loop only the first page publishes; later full pages stay
                            // silent until the final short page.
                            if (list.size == messagesCountPerPage) {
                                if (initialLoad) {
                                    // Type 0 is used when the page grew the cache, counting the
                                    // parent just added. Otherwise the caller's type is kept.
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
                    }
                }
            })
            // A callback that arrives after cancellation sees this flag and leaves the cache
            // untouched.
            cont.invokeOnCancellation {
                isCancelled = true
            }
        }
}
