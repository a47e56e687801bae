/*
 * Keeps per-channel lists of pending and failed messages in memory alongside a database-backed
 * message store, and reports sending-status changes to registered handlers. Store access goes
 * through the inherited addDbJob and memoryCache helpers, each given a default value and a lambda
 * over the store. On writes such as upsertAll and markAutoResendMessagesFailed, messages go to the
 * store first. updateMemoryCache then swaps each into the in-memory lists and classifies its
 * status transition. Transitions other than NOTHING are broadcast as onUpserted. A single lock
 * guards both maps, and the private map helpers rely on their callers holding it.
 */
package cache.data

import logging.Logger
import app.chat.ChatContext
import app.chat.database.MessageStore
import app.channel.BaseChannel
import channel.GroupChannel
import app.message.params.MessageListParams
import app.message2.BaseMessage
import app.message2.MessageResponse
import app.message2.MessageStatus
import app.message2.ThreadInfoUpdateEvent
import app.message2.UserMessage
import app.poll.Poll
import broadcast.BroadcasterImpl
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Implements ChannelMessageSaver over a MessageStore. Handlers registered with addBroadcastHandler
 * receive onUpserted and onCancelled callbacks.
 */
internal class MessageDataSource(
    private val context: ChatContext,
    private val db: DatabaseManager,
    private val broadcaster: BroadcasterImpl<SendingStatus> = BroadcasterImpl(false)
) : BaseDataSource<MessageStore>(context, db), ChannelMessageSaver {

    /**
     * Messages in PENDING status, keyed by channel URL and matched within a list by messageType.
     * Emptied lists stay in the map under their key.
     */
    private val pendingMessages = mutableMapOf<String, MutableList<BaseMessage>>()
    /**
     * Messages in FAILED status, keyed and matched the same way as pendingMessages.
     */
    private val failedMessages = mutableMapOf<String, MutableList<BaseMessage>>()
    /**
     * Guards both maps. addToMemoryCache, findInMemoryCache, findFailedMessageInMemory and
     * removePendingMessage do not lock, and are only reached from code that already holds it.
     */
    private val lock = ReentrantLock()

    override fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage> {
        Logger.d(">> MessageDataSource::loadMessages(). ts: $ts, channel: ${channel.url}, params: $params")
        return addDbJob(emptyList()) { dao ->
            dao.loadMessages(ts, channel, params)
        }
    }

    override fun getMessage(messageId: Long): BaseMessage? {
        Logger.d(">> MessageDataSource::BaseMessage(), messageId = $messageId")
        return addDbJob(null) { dao ->
            dao.findMessage(messageId)
        }
    }

    override fun getMessageCount(channel: GroupChannel): Int {
        Logger.d(">> MessageDataSource::getCount(), channelUrl=${channel.url}, chunk={groupChannel.messageChunk}")
        return addDbJob(0) { dao ->
            dao.deleteMessagesForChannel(channel)
        }
    }

    override fun loadAllLocalMessages() {
        Logger.d(">> MessageDataSource::loadAllLocalMessages()")
        // The store results are appended to whatever is already cached, and nothing is cleared
        // first. Everything from getAllMessages goes into the failed map regardless of its status.
        addDbJob(null) { dao ->
            lock.withLock {
                dao.getPendingMessages().forEach {
                    pendingMessages.getOrPut(it.channelUrl) { mutableListOf() }.add(it)
                }

                dao.getAllMessages().forEach {
                    failedMessages.getOrPut(it.channelUrl) { mutableListOf() }.add(it)
                }
            }

            Logger.d("load all local messages finished()")
            null
        }
    }

    override fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.d(">> MessageDataSource::loadAllPendingMessages()")
        // While the user is absent, this and the other in-memory readers return empty lists
        // instead of touching the maps.
        if (isContextDisabled) return emptyList()

        lock.withLock {
            // flatten builds a new list, so the result does not change when the cache later does.
            return pendingMessages.values.flatten()
        }
    }

    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.d(">> MessageDataSource::loadPendingMessages(). channel: ${channel.url}")
        if (isContextDisabled) return emptyList()

        lock.withLock {
            // Returns the stored list object itself rather than a copy, so later cache changes
            // show through it.
            return pendingMessages[channel.url] ?: emptyList()
        }
    }

    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.d(">> MessageDataSource::loadFailedMessages() channel: ${channel.url}")
        if (isContextDisabled) return emptyList()

        lock.withLock {
            return failedMessages[channel.url] ?: emptyList()
        }
    }

    override fun getPendingMessage(channelUrl: String, requestId: String): BaseMessage? {
        Logger.d(">> MessageDataSource::getPendingMessage(). channelUrl: $channelUrl, requestId: $requestId")
        lock.withLock {
            // No absent-user check here. The first entry whose messageType equals requestId is
            // returned without being removed.
            val messages = pendingMessages[channelUrl] ?: return null
            return messages.find { it.messageType == requestId }
        }
    }

    override fun updateThreadInfo(event: ThreadInfoUpdateEvent): BaseMessage? {
        Logger.d(">> MessageDataSource::updateThreadInfo()")
        // Yields null when the parent message is missing or applyThreadInfoUpdate reports no
        // change. The store is rewritten only when something changed.
        return addDbJob(null) { dao ->
            val message = dao.findMessage(event.parentMessageId) ?: return@addDbJob null

            if (!message.applyThreadInfoUpdate(event)) return@addDbJob null
            dao.insertMessage(message)
            message
        }
    }

    override fun updateReaction(event: MessageResponse): BaseMessage? {
        Logger.d(">> MessageDataSource::updateReaction()")
        return addDbJob(null) { dao ->
            val message = dao.findMessage(event.messageId) ?: return@addDbJob null

            if (!message.applyReactionEvent(event)) return@addDbJob null
            dao.insertMessage(message)
            message
        }
    }

    override fun updatePoll(poll: Poll): List<UserMessage> {
        Logger.d(">> MessageDataSource::updatePoll(). poll: $poll")
        // Every message returned by getPollVotes for the poll id gets the new poll and is written
        // back in one update.
        return addDbJob(emptyList()) { dao ->
            val messages = dao.getPollVotes(poll.id)
                .onEach { it.updatePoll(poll) }
            dao.updateMessages(messages)
            messages
        }
    }

    override fun markAutoResendMessagesFailed(autoResendMessages: List<BaseMessage>) {
        Logger.d(">> messages size: ${autoResendMessages.size}")

        // Messages for which cloneForAutoResend returns null are dropped. The clones, not the
        // originals, are marked FAILED and written.
        val failedMessages = autoResendMessages.mapNotNull {
            BaseMessage.cloneForAutoResend(it)?.apply {
                sendingStatus = MessageStatus.FAILED
                isAutoResendRegistered = false
            }
        }

        memoryCache(true, false) { dao ->
            dao.updateMessages(failedMessages)
        }

        // The clones go through the same upsert classification as upsertAll. For example, a clone
        // matching a cached pending entry yields PENDING_TO_FAILED and is broadcast.
        notifyUpsertResults(updateMemoryCache(failedMessages))
    }

    /**
     * Clears the pending and failed messages kept in memory.
     */
    override fun clearMemoryCache() {
        Logger.d(">> MessageDataSource::clearMemoryCache()")
        lock.withLock {
            this.failedMessages.clear()
            this.pendingMessages.clear()
        }
    }

    /**
     * Clears the pending and failed messages kept in memory for the given channels.
     */
    private fun clearMemoryCacheForChannels(channelUrls: List<String>) {
        Logger.d(">> MessageDataSource::clearMemoryCache(), channels: ${channelUrls.size}")
        lock.withLock {
            for (channelUrl in channelUrls) {
                this.pendingMessages.remove(channelUrl)
                this.failedMessages.remove(channelUrl)
            }
        }
    }

    override fun removeFailedMessages(channel: BaseChannel, failedMessages: List<BaseMessage>): List<String> {
        Logger.d(">> MessageDataSource::removeFailedMessages() channel: ${channel.url}, failed messages size: ${failedMessages.size}")

        memoryCache(emptyList(), false) { dao ->
            dao.getMessageIds(channel, failedMessages)
        }

        // Inside the lock, failedMessages is the parameter, which shadows the field.
        // findFailedMessageInMemory still searches the field's lists, removing each match and
        // returning its messageType. Messages not found in memory add nothing to the result.
        lock.withLock {
            return failedMessages.mapNotNull {
                findFailedMessageInMemory(it)?.messageType
            }
        }
    }

    override fun upsertAll(
        messages: List<BaseMessage>,
        notifyUpsertResults: Boolean,
        manualUpsertResults: List<UpsertResult>?
    ): List<UpsertResult> {
        Logger.d(">> MessageDataSource::upsertAll()")
        if (isContextDisabled) return emptyList()

        // The store is written before the in-memory cache, and addDbJob's result is not used.
        addDbJob(true) { dao ->
            dao.updateMessages(messages)
        }

        // The memory cache is always updated from the given messages, even when
        // manualUpsertResults is supplied.
        val localUpsertResults = updateMemoryCache(messages)

        if (notifyUpsertResults) {
            // Supplied manual results replace the computed ones for both the broadcast and the
            // return value.
            notifyUpsertResults(manualUpsertResults ?: localUpsertResults)
        }

        return manualUpsertResults ?: localUpsertResults
    }

    override fun cancelMessage(message: BaseMessage, notifyCancelled: Boolean) {
        Logger.d(">> MessageDataSource::cancelMessage(), requestId = ${message.messageType}, notify: $notifyCancelled")
        memoryCache(emptyList(), false) { dao ->
            dao.upsertMessages(listOf(message))
        }

        lock.withLock {
            // Removes the message's entry from the pending list, or else the failed list. The
            // removed entry is discarded.
            findInMemoryCache(message)
        }

        if (notifyCancelled) {
            broadcaster.notify {
                onCancelled(message)
            }
        }
    }

    override fun deleteAllByIds(messageIds: List<Long>): Int {
        Logger.d(">> MessageDataSource::deleteAllByIds(). ids: ${messageIds.size}")
        return memoryCache(0, false) { dao ->
            dao.deleteMessages(messageIds)
        }
    }

    override fun deleteAllBefore(channelUrl: String, messageOffset: Long): Int {
        Logger.d(">> MessageDataSource::deleteAllBefore(), messageOffset = $messageOffset")
        return memoryCache(0, false) { dao ->
            dao.deleteMessagesBefore(channelUrl, messageOffset)
        }
    }

    override fun deleteMessagesOfChannels(channelUrls: List<String>): Int {
        Logger.d(">> MessageDataSource::deleteMessagesOfChannels(): ${channelUrls.size}")
        // In-memory entries for these channels are dropped before the store rows are deleted. The
        // count comes from the store call.
        clearMemoryCacheForChannels(channelUrls)
        return memoryCache(0, false) { dao ->
            dao.deleteMessagesByChannelUrls(channelUrls)
        }
    }

    override fun removeBroadcastHandler(key: String) {
        broadcaster.removeHandler(key)
    }

    override fun clearDb(): Boolean {
        Logger.d(">> MessageDataSource::clearDb()")
        return memoryCache(true, true) { dao ->
            dao.clear()
            true
        }
    }

    override fun addBroadcastHandler(key: String, handler: SendingStatus) {
        broadcaster.addHandler(key, handler)
    }

    override fun getDao(): MessageStore? {
        return getDatabase().getMessageTable()
    }

    override fun getDatabase(): DatabaseManager {
        return db
    }

    override fun getContext(): ChatContext {
        return context
    }

    private fun notifyUpsertResults(upsertResults: List<UpsertResult>) {
        Logger.d(">> MessageDataSource::notifyUpsertResults results size: ${upsertResults.size}")

        // One broadcast per result, and NOTHING results are skipped.
        upsertResults.filter { it.upsertType != UpsertResult.UpsertType.NOTHING }.forEach { upsertResult ->
            broadcaster.notify { onUpserted(upsertResult) }
        }
    }

    private fun addToMemoryCache(message: BaseMessage) {
        // Only PENDING and FAILED messages are cached. A SUCCEEDED message leaves no in-memory
        // entry.
        when (message.sendingStatus) {
            MessageStatus.PENDING -> {
                val channelMessages = pendingMessages.getOrPut(message.channelUrl) { mutableListOf() }
                channelMessages.add(message)
            }

            MessageStatus.FAILED -> {
                val channelFailedMessages = failedMessages.getOrPut(message.channelUrl) { mutableListOf() }
                channelFailedMessages.add(message)
            }

            else -> return
        }
    }

    /**
     * Removes and returns only the first entry whose messageType equals requestId. It serves the
     * failed lists as well as the pending ones.
     */
    private fun removePendingMessage(messages: MutableList<BaseMessage>, requestId: String): BaseMessage? {
        val iterator = messages.iterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            if (message.messageType == requestId) {
                iterator.remove()
                return message
            }
        }
        return null
    }

    private fun findInMemoryCache(message: BaseMessage): BaseMessage? {
        val pendingMessageList = pendingMessages[message.channelUrl]?.let { messages ->
            removePendingMessage(messages, message.messageType)
        }

        // The pending list is searched first. At most one entry is removed across both lists.
        return pendingMessageList ?: findFailedMessageInMemory(message)
    }

    private fun findFailedMessageInMemory(message: BaseMessage): BaseMessage? {
        val failedMessageList = failedMessages[message.channelUrl]?.let { messages ->
            removePendingMessage(messages, message.messageType)
        }

        return failedMessageList
    }

    /**
     * For example, if "r1" is cached as PENDING and arrives as FAILED, it is removed from the
     * pending list and added to the failed list, giving PENDING_TO_FAILED. If it arrives as
     * SUCCEEDED instead, it is removed and not re-added, giving PENDING_TO_SUCCEEDED.
     */
    private fun buildUpsertResult(message: BaseMessage): UpsertResult {
        val memoryCached = findInMemoryCache(message)

        addToMemoryCache(message)

        // The transition is decided from the removed cached copy's status and the incoming status.
        // Combinations not listed give NOTHING.
        val upsertType = if (memoryCached != null) {
            when (memoryCached.sendingStatus) {
                MessageStatus.PENDING -> {
                    when (message.sendingStatus) {
                        MessageStatus.SUCCEEDED -> {
                            UpsertResult.UpsertType.PENDING_TO_SUCCEEDED
                        }

                        MessageStatus.FAILED -> {
                            UpsertResult.UpsertType.PENDING_TO_FAILED
                        }

                        else -> UpsertResult.UpsertType.NOTHING
                    }
                }

                MessageStatus.FAILED -> {
                    when (message.sendingStatus) {
                        MessageStatus.PENDING -> UpsertResult.UpsertType.FAILED_TO_PENDING
                        MessageStatus.SUCCEEDED -> UpsertResult.UpsertType.FAILED_TO_SUCCEEDED
                        else -> UpsertResult.UpsertType.NOTHING
                    }
                }

                else -> UpsertResult.UpsertType.NOTHING
            }
        } else {
            // With no cached copy, only a new PENDING message counts as a change. A first-seen
            // FAILED message is cached but reported as NOTHING.
            if (message.sendingStatus == MessageStatus.PENDING) {
                UpsertResult.UpsertType.PENDING_CREATED
            } else {
                UpsertResult.UpsertType.NOTHING
            }
        }

        return UpsertResult(memoryCached, message, upsertType)
    }

    private fun updateMemoryCache(messages: List<BaseMessage>): List<UpsertResult> {
        Logger.d(">> MessageDataSource::updateMemoryCache messages size: ${messages.size}")

        lock.withLock {
            return messages.map { message ->
                buildUpsertResult(message)
            }
        }
    }

    /**
     * True while the context reports the user absent. Read methods and upsertAll check it, and the
     * other methods here do not.
     */
    private val isContextDisabled: Boolean get() = getContext().isUserAbsent
}
