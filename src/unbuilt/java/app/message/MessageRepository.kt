/*
 * Loads a group channel's messages from the local cache, the server or both, and returns them with
 * the payload filter applied. The next, previous and two-way loaders copy the shared list params,
 * zero one side's size, and route through loadMessages or loadMessagesWithoutCache. loadMessages
 * reads the cache only when the channel's chunk covers the timestamp and holds enough newer
 * messages. Otherwise it asks the server and falls back to the cache on failure. Server results
 * for an active group channel are upserted into the channel cache before applyMessageParams runs,
 * and changelog fetches go through a ChangelogFetcher that dispose releases.
 */
package app.message

import changelog.ChangeLogProvider
import logging.Logger
import app.chat.ChatContext
import app.chat.callback.MessageChangeListener
import app.channel.BaseChannel
import app.channel.ChannelType
import app.channel.GroupChannel
import app.message2.BaseMessage
import app.message.params.GapCheckParams
import app.message.params.MessageListParams
import app.message.params.resetPayloadFilter
import cache.data.GapCheckResult
import cache.data.UpsertResult
import chat.request.HugeGapRequest
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import result.ApiResult
import result.Either

/**
 * Holds the context, channel and default list params for one message list. Methods that take a
 * channel or params use their arguments; the rest read these fields.
 */
internal class MessageRepository(
    val context: ChatContext,
    val channel: GroupChannel,
    val params: MessageListParams,
) {
    /**
     * One fetcher is created per repository and reused by every requestChangeLogs call; dispose
     * releases it.
     */
    private val changeLogSource = ChangelogFetcher(context, channel)

    @Throws(SendbirdException::class)
    fun checkHugeGap(hugeGapParams: GapCheckParams): Pair<Boolean, GapCheckResult?> {
        Logger.debug(">> MessageRepository::checkHugeGap(). params: $hugeGapParams")
        // The request carries params.resetPayloadFilter() rather than params. The filter from
        // params is applied to the parsed messages afterward by applyMessageParams.
        val request = HugeGapRequest(params.resetPayloadFilter(), hugeGapParams, context.currentUser)
        when (val response = context.requestQueue.send(request).get()) {
            is ApiResult.Success -> {
                val json = response.value
                // A true is_huge_gap short-circuits with (true, null), so no messages are parsed
                // or cached. A missing or unreadable flag counts as false.
                if (json.readBoolean("is_huge_gap") == true) {
                    return true to null
                }

                // Non-object entries become null through toObject and are dropped, and a missing
                // array yields an empty list, so either side may be empty.
                val previousTypedMessages = json.readArray("prev_messages")?.mapNotNull { it.toObject() }.orEmpty()
                val previousBaseMessages = parseMessages(previousTypedMessages)
                val nextTypedMessages = json.readArray("next_messages")?.mapNotNull { it.toObject() }.orEmpty()
                val nextBaseMessages = parseMessages(nextTypedMessages)
                // Missing or unreadable hasmore flags default to false.
                val hasPrevious = json.readBoolean("prev_hasmore") ?: false
                val hasNext = json.readBoolean("next_hasmore") ?: false

                val upsertResults = ArrayList<UpsertResult>()
                // Only an active group channel writes to the cache; otherwise upsertResults stays
                // empty. Each non-empty side is upserted separately, previous first, and the
                // results are concatenated.
                if (channel.isActiveGroupChannel) {
                    if (previousBaseMessages.isNotEmpty()) {
                        val upsertResult = context.channelCacheManager.upsertMessages(previousBaseMessages, false)
                        upsertResults.addAll(upsertResult)
                    }

                    if (nextBaseMessages.isNotEmpty()) {
                        val upsertResult = context.channelCacheManager.upsertMessages(nextBaseMessages, false)
                        upsertResults.addAll(upsertResult)
                    }
                }

                // Runs after the upserts, so the cache manager receives the messages before
                // clearFiltered is called on them.
                applyMessageParams(params, previousBaseMessages)
                applyMessageParams(params, nextBaseMessages)
                // The false in the pair marks a gap that can be filled, and the result holds the
                // messages.
                return false to GapCheckResult(
                    previousMessages = previousBaseMessages,
                    nextMessages = nextBaseMessages,
                    hasPrevious = hasPrevious,
                    hasNext = hasNext,
                    upsertResults = upsertResults
                )
            }
            is ApiResult.Failure -> throw response.exception
        }
    }

    /**
     * Tries the cache shortcut first, then the server. When local caching is on, a server
     * exception is swallowed and answered with a cache read marked isFromCache = true instead of
     * an error; with caching off the exception propagates.
     */
    @Throws(Exception::class)
    fun loadMessages(
        channel: GroupChannel,
        messageTs: Long,
        params: MessageListParams,
    ): MessageFetchResult {
        Logger.debug(">> MessageRepository::loadMessages()")

        // A non-null result means the cached chunk satisfied the request and no network call is
        // made.
        loadFromCacheIfComplete(channel, messageTs, params)?.let { return it }

        return try {
            loadMessagesWithoutCache(
                channel = channel,
                messageTs = messageTs,
                params = params
            ).also {
                Logger.info("++ load messages result size : ${it.messages.size}")
            }
        } catch (e: Exception) {
            if (context.isLocalCacheEnabled) {
                MessageFetchResult(
                    isFromCache = true,
                    messages = loadMessagesFromCache(
                        messageTs = messageTs,
                        channel = channel,
                        params = params
                    )
                ).also {
                    Logger.info("++ load messages result size : ${it.messages.size}")
                }
            } else {
                throw e
            }
        }
    }

    /**
     * Returns an empty list when caching is off. Otherwise it returns the cache manager's messages
     * around the timestamp, after applyMessageParams has run on them.
     */
    fun loadMessagesFromCache(
        messageTs: Long,
        channel: BaseChannel,
        params: MessageListParams,
    ): List<BaseMessage> {
        Logger.debug(">> MessageRepository::loadMessagesFromCache()")

        // If caching is disabled, return an empty list.
        if (!context.isLocalCacheEnabled) return emptyList()

        val messages = context.channelCacheManager.loadMessages(messageTs, channel, params)
        Logger.debug(">> MessageRepository::loadMessagesFromCache(). list: ${messages.size}")
        applyMessageParams(params, messages)
        return messages
    }

    /**
     * Always queries the server through messageManager, with the timestamp as the anchor point and
     * params.resetPayloadFilter() as the query params. isFromCache is false.
     */
    @Throws(Exception::class)
    fun loadMessagesWithoutCache(
        channel: BaseChannel,
        messageTs: Long,
        params: MessageListParams,
    ): MessageFetchResult {
        Logger.debug(">> MessageRepository::loadMessagesWithoutCache()")

        val filteredPayloadParams = params.resetPayloadFilter()
        val messages = context.messageManager.getMessages(
            channel = channel,
            point = Either.Right(messageTs),
            params = filteredPayloadParams
        )

        Logger.debug(">> MessageRepository::loadMessagesWithoutCache. messages: ${messages.size}")

        // Skips the cache write for an empty result or an inactive channel, returning empty
        // upsertResults.
        val upsertResults = if (channel.isActiveGroupChannel && messages.isNotEmpty()) {
            context.channelCacheManager.upsertMessages(messages, false)
        } else {
            emptyList()
        }

        Logger.debug(">> MessageRepository::loadMessagesWithoutCache. upsertResults: ${upsertResults.size}")

        // The payload filter from the caller's params runs after the upsert, as in checkHugeGap.
        applyMessageParams(params, messages)
        return MessageFetchResult(
            isFromCache = false,
            messages = messages,
            upsertResults = upsertResults
        )
    }

    /**
     * Loads newer messages including the one at messageTs, sized by params.nextResultSize, and
     * uses the cache when allowed.
     */
    @Throws(Exception::class)
    fun loadNext(messageTs: Long): MessageFetchResult {
        Logger.debug(">> MessageRepository::loadNext()")
        return loadNextWithOptions(
            messageTs = messageTs,
            withoutCache = false,
            inclusive = true,
            resultSize = params.nextResultSize
        )
    }

    // Centralized load-next logic with options to bypass cache and override parameters.
    @Throws(Exception::class)
    fun loadNextWithOptions(
        messageTs: Long,
        withoutCache: Boolean,
        inclusive: Boolean,
        resultSize: Int
    ): MessageFetchResult {
        Logger.debug(">> MessageRepository::loadNext()")

        // Works on a duplicate so the shared params keep their sizes; zeroing previousResultSize
        // makes the query one-directional. Example: resultSize 30 with inclusive false asks for up
        // to 30 messages after messageTs and none before.
        val updatedParams = params.duplicate().apply {
            previousResultSize = 0
            isInclusive = inclusive
            nextResultSize = resultSize
        }

        // withoutCache forces the server path even when caching is on; with caching off the server
        // path is taken regardless.
        return if (context.isLocalCacheEnabled && !withoutCache) {
            loadMessages(channel = channel, messageTs = messageTs, params = updatedParams)
        } else {
            loadMessagesWithoutCache(channel = channel, messageTs = messageTs, params = updatedParams)
        }
    }

    /**
     * Pages forward through the cache from messageTs and collects every page into one list. Each
     * page is inclusive and anchored at the createdAt of the previous page's last message.
     */
    fun loadNextFromCacheByEnd(messageTs: Long): List<BaseMessage> {
        Logger.debug(">> MessageRepository::loadNextFromCacheByEnd() ts=$messageTs")
        val results = ArrayList<BaseMessage>()
        var lastQueriedMessageTs = messageTs

        do {
            val newParams = params.duplicate().apply {
                previousResultSize = 0
                isInclusive = true
            }
            val queryResult = loadMessagesFromCache(
                messageTs = lastQueriedMessageTs,
                channel = channel,
                params = newParams
            )
            results.addAll(queryResult)
            // Keeps looping only while countMessagesNotAt, measured against the page's anchor,
            // reaches nextResultSize. Example: with nextResultSize 20, a page of 21 with one
            // message at the anchor gives 20 and another query; a page of 12 gives 12 and stops.
            val shouldFurtherCheck = newParams.countMessagesNotAt(
                messages = queryResult,
                referenceTs = lastQueriedMessageTs
            ) >= newParams.nextResultSize
            // An empty page keeps the previous anchor.
            lastQueriedMessageTs = queryResult.lastOrNull()?.createdAt ?: lastQueriedMessageTs

        } while (shouldFurtherCheck)

        return results
    }

    /**
     * Server-only forward load that excludes messageTs and uses a caller-chosen size.
     */
    @Throws(Exception::class)
    fun loadNextWithoutCache(messageTs: Long, size: Int): MessageFetchResult {
        Logger.debug(">> MessageRepository::loadNextWithoutCache()")

        return loadNextWithOptions(
            messageTs = messageTs,
            withoutCache = true,
            inclusive = false,
            resultSize = size
        )
    }

    /**
     * Mirror of loadNext: loads older messages including messageTs, sized by
     * params.previousResultSize.
     */
    @Throws(Exception::class)
    fun loadPrevious(messageTs: Long): MessageFetchResult {
        Logger.debug(">> MessageRepository::loadPrevious()")

        return loadPreviousWithOptions(
            messageTs = messageTs,
            withoutCache = false,
            inclusive = true,
            resultSize = params.previousResultSize
        )
    }

    // Centralized load-previous logic with options to bypass cache and override parameters.
    @Throws(Exception::class)
    fun loadPreviousWithOptions(
        messageTs: Long,
        withoutCache: Boolean,
        inclusive: Boolean,
        resultSize: Int
    ): MessageFetchResult {
        Logger.debug(">> MessageRepository::loadPrevious()")

        // A duplicate with nextResultSize zeroed, leaving the shared params untouched.
        val updatedParams = params.duplicate().apply {
            nextResultSize = 0
            isInclusive = inclusive
            previousResultSize = resultSize
        }

        return if (context.isLocalCacheEnabled && !withoutCache) {
            loadMessages(channel = channel, messageTs = messageTs, params = updatedParams)
        } else {
            loadMessagesWithoutCache(channel = channel, messageTs = messageTs, params = updatedParams)
        }
    }

    /**
     * Cache read in both directions with the unmodified shared params; it is empty when caching is
     * off.
     */
    fun loadPreviousAndNextFromCache(messageTs: Long): List<BaseMessage> {
        Logger.debug(">> MessageRepository::loadPreviousAndNextFromCache()")
        return loadMessagesFromCache(
            messageTs = messageTs,
            channel = channel,
            params = params
        )
    }

    /**
     * Server read in both directions with the shared params, with cache upserts as in
     * loadMessagesWithoutCache.
     */
    @Throws(Exception::class)
    fun loadPreviousAndNextWithoutCache(messageTs: Long): MessageFetchResult {
        Logger.debug(">> MessageRepository::loadPreviousAndNextWithoutCache()")
        return loadMessagesWithoutCache(
            channel = channel,
            messageTs = messageTs,
            params = params
        )
    }

    /**
     * Server-only backward load that excludes messageTs and uses a caller-chosen size.
     */
    @Throws(Exception::class)
    fun loadPreviousWithoutCache(messageTs: Long, size: Int): MessageFetchResult {
        Logger.debug(">> MessageRepository::loadPreviousWithoutCache()")

        return loadPreviousWithOptions(
            messageTs = messageTs,
            withoutCache = true,
            inclusive = false,
            resultSize = size
        )
    }

    /**
     * Fetches up to 100 messages after startTs from the server, excluding startTs, and upserts
     * them when the channel is an active group channel.
     */
    @Throws(Exception::class)
    fun fillNextGap(startTs: Long): MessageFetchResult {
        Logger.debug("fillNextGap, startTs=$startTs")
        return loadNextWithoutCache(messageTs = startTs, size = 100)
    }

    /**
     * Same as fillNextGap, but for up to 100 messages before startTs.
     */
    @Throws(Exception::class)
    fun fillPreviousGap(startTs: Long): MessageFetchResult {
        Logger.debug("fillPreviousGap, startTs=$startTs")
        return loadPreviousWithoutCache(messageTs = startTs, size = 100)
    }

    /**
     * Wraps the handler so each changelog batch is filtered by the shared params before delivery;
     * errors pass through unchanged.
     */
    fun requestChangeLogs(tokenDataSource: ChangeLogProvider, handler: MessageChangeListener) {
        Logger.debug(">> MessageRepository::requestChangeLogs()")
        changeLogSource.fetchChangelogs(requestToken = tokenDataSource, listener = object : MessageChangeListener {
            override fun onMessagesUpdated(
                updatedMessages: List<BaseMessage>,
                deletedMessageIds: List<Long>,
                token: String?
            ) {
                Logger.debug("++ updatedMessages size=${updatedMessages.size}, deletedMessageIds size=${deletedMessageIds.size}, token=$token")
                // Updated messages that params no longer accept are reported to the handler as
                // deleted ids, after the server's deleted ids. Example: 5 updated with 2 rejected,
                // plus 3 deleted, yields 3 accepted messages and 5 ids.
                val partition = updatedMessages.partition { params.accept(it) }
                val acceptedMessages = partition.first
                val rejectedMessageIds = partition.second.map { it.messageId }
                val rejectedMessageIdsUnified = deletedMessageIds + rejectedMessageIds
                // Only accepted messages get payload filtering; rejected ones are reduced to their
                // ids.
                applyMessageParams(params, acceptedMessages)
                handler.onMessagesUpdated(acceptedMessages, rejectedMessageIdsUnified, token)
            }

            override fun onError(e: SendbirdException) {
                handler.onError(e)
            }
        })
    }

    /**
     * Builds messages for this repository's channel as the group type. Entries for which
     * createMessage returns null are dropped, so the output can be shorter than the input.
     */
    private fun parseMessages(jsonMessages: List<JsonObject>): ArrayList<BaseMessage> {
        val messages = ArrayList<BaseMessage>()
        jsonMessages.forEach { jsonMessage ->
            BaseMessage.createMessage(
                context = context,
                jsonObject = jsonMessage,
                channelUrl = channel.url,
                channelType = ChannelType.GROUP
            )?.let {
                messages.add(it)
            }
        }
        return messages
    }

    /**
     * Returns null instead of throwing when the element is not an object, and logs it unless it is
     * JsonNull.
     */
    private fun JsonElement.toObject(): JsonObject? {
        return try {
            asJsonObject
        } catch (e: Exception) {
            if (this !is JsonNull) {
                Logger.debug("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $this")
            }
            null
        }
    }

    // Reads a boolean at the key; a primitive that is no boolean is logged and read as null.
    private fun JsonObject.readBoolean(key: String): Boolean? {
        // A missing key reads as null, which checkHugeGap treats as false.
        if (!has(key)) return null
        return try {
            when (val obj = get(key)) {
                is JsonPrimitive -> {
                    val value = get(key)
                    try {
                        value.asBoolean
                    } catch (e: Exception) {
                        if (value !is JsonNull) {
                            Logger.debug("Json parse expected : ${Boolean::class.javaObjectType.simpleName}, actual: $value")
                        }
                        null
                    }
                }
                is JsonObject, is JsonArray -> obj as Boolean
                else -> null
            }
        } catch (e: Exception) {
            // Any exception from the lookup is logged at error level and yields null, so the
            // reader never throws.
            Logger.error(e)
            null
        }
    }

    // Reads an array at the key; a primitive that is no array is logged and read as null.
    private fun JsonObject.readArray(key: String): JsonArray? {
        // A missing key reads as null, which checkHugeGap turns into an empty list.
        if (!has(key)) return null
        return try {
            when (val obj = get(key)) {
                is JsonPrimitive -> {
                    val value = get(key)
                    try {
                        value.asJsonArray
                    } catch (e: Exception) {
                        if (value !is JsonNull) {
                            Logger.debug("Json parse expected : ${JsonArray::class.java.simpleName}, actual: $value")
                        }
                        null
                    }
                }
                is JsonObject, is JsonArray -> obj as JsonArray
                else -> null
            }
        } catch (e: Exception) {
            // Any exception from the lookup is logged at error level and yields null.
            Logger.error(e)
            null
        }
    }

    companion object ParamsApplier {
        /**
         * Calls clearFiltered with messagePayloadFilter on each message and returns nothing. The
         * list is not copied or reordered, so any change lands on the message objects the caller
         * holds.
         */
        fun applyMessageParams(params: MessageListParams, messages: List<BaseMessage>) {
            messages.forEach {
                it.clearFiltered(params.messagePayloadFilter)
            }
        }
    }

    // Returns the cached messages when the local chunk covers the timestamp and holds enough of them, else null.
    @Throws(Exception::class)
    private fun loadFromCacheIfComplete(
        channel: GroupChannel,
        messageTs: Long,
        params: MessageListParams
    ): MessageFetchResult? {
        if (!context.isLocalCacheEnabled) return null

        // A null chunk, or a timestamp outside it, skips the cache.
        val hasMessageFromDB = channel.messageChunk?.containsTimestamp(messageTs) == true
        if (!hasMessageFromDB) return null

        val messageFromCache = loadMessagesFromCache(
            messageTs = messageTs,
            channel = channel,
            params = params
        )
        Logger.debug(">> MessageRepository::loadMessages(). messageFromCache: ${messageFromCache.size}")

        // The cached messages must lie within the chunk; otherwise null is returned and the server
        // is asked.
        val isChunkEqServer = channel.messageChunk?.coversMessages(messageFromCache) == true
        if (isChunkEqServer) {
            // Only the forward side is counted, and messages exactly at messageTs do not count.
            // Example: with nextResultSize 20, 15 cached messages newer than messageTs return
            // null, while 20 or more return the cached list.
            if (params.nextResultSize > 0) {
                val messageSizeAfterMessageTS = messageFromCache.count { it.createdAt > messageTs }
                if (messageSizeAfterMessageTS < params.nextResultSize) {
                    Logger.debug(">> MessageRepository::loadMessages(). message in chunk less than limit.")
                    return null
                }
            }
            Logger.debug(">> MessageRepository::loadMessages(). db messages within chunk.")
            return MessageFetchResult(
                isFromCache = false,
                messages = messageFromCache
            )
        }

        return null
    }

    fun dispose() {
        Logger.debug(">> MessageRepository::dispose()")
        // Disposes the changelog fetcher this repository owns.
        changeLogSource.dispose()
    }
}
