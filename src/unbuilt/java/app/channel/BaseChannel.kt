/*
 * Holds the shared state of a chat channel (URL, name, creation time, freeze and ephemeral flags,
 * a timestamped metadata cache) and forwards message, reaction, mute and operator operations to
 * the context's message manager or request queue. Each asynchronous operation takes a nullable
 * handler and delivers its result through runOnHandler. Channels round-trip through JSON: toJson
 * writes server field names with created_at in seconds, and updateFromJson reads them back,
 * multiplying by 1000. The companion DESERIALIZER builds channels from bytes through the client's
 * channel event processor under its cache lock. The two private extensions at the end read typed
 * values out of Gson trees, turning missing or mismatched values into null.
 */
package app.channel

import app.chat.ChatContext
import app.chat.callback.CompletionHandler
import app.chat.callback.FileMessageHandler
import app.chat.callback.FileSendProgressHandler
import app.chat.callback.FileUploadProgressHandler
import app.chat.callback.MessageHandler
import app.chat.callback.MessageListHandler
import app.chat.callback.MessageListWithTokenHandler
import app.chat.callback.MuteStatusHandler
import app.chat.callback.ReactionEventHandler
import app.chat.main.ChatClient
import logging.Logger
import app.message.params.MessageChangeLogsParams
import app.message.params.MessageListParams
import app.message.params.UserMessageCreateParams
import app.message.params.UserMessageUpdateParams
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.UserMessage
import commands2.UserMuteQuery
import app.operator.AddOperatorsRequest
import app.operator.RemoveOperatorsRequest
import app.serialization.JsonTypeAdapter
import app.util.ApiResult
import app.util.Either
import app.util.MetaDataCache
import app.util.TimestampHolder
import app.util.addNullable
import app.util.generateHashCode
import app.util.putIfNotNull
import app.util.runOnHandler
import app.util.toJsonObject
import app.util.wrapFileMessageHandler
import app.util.wrapSendProgressHandler
import app.util.wrapUploadProgressHandler
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.user.User
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.concurrent.withLock

/**
 * Equality and hash code use only url and createdAt, so two instances with the same URL and
 * creation time match in sets and maps even when their names, flags or metadata differ.
 */
abstract class BaseChannel(val context: ChatContext, obj: JsonObject) {

    // Core channel data
    var createdAt: Long = 0
        private set

    var isDirty: Boolean = false

    var isFrozen: Boolean = false

    var isEphemeral: Boolean = false
        private set

    var url: String = ""
        private set

    var name: String = ""
        private set

    var coverUrl: String = ""
        private set

    /**
     * Moved only through updateIfNewer; its boolean result decides whether
     * updateLastSyncedChangelogTs persists the channel.
     */
    val lastSyncedChangelog = TimestampHolder(0L)

    var data: String = ""
        private set

    /**
     * Timestamp of the last operator update that updateOperators accepted; it starts at 0, so a
     * first update stamped 0 or lower is rejected.
     */
    private var operatorsUpdatedAt: Long = 0L

    // Metadata cache
    private val _cachedMetaData = MetaDataCache<String, String>()
    /**
     * Readers get whatever snapshot() returns rather than the cache object itself, so changes go
     * through updateMetaData and deleteMetaData.
     */
    val metaData: Map<String, String>
        get() = _cachedMetaData.snapshot()

    abstract val typeInfo: Role
    /**
     * Anything that is not an OpenChannel reports GROUP, including a subclass that is neither open
     * nor group.
     */
    val channelType: ChannelType get() = if (isOpenChannel) ChannelType.OPEN else ChannelType.GROUP

    val isGroupChannel: Boolean
        get() = this is GroupChannel

    /**
     * An ephemeral group channel still counts as a group channel but not as an active one.
     */
    val isActiveGroupChannel: Boolean
        get() = isGroupChannel && !isEphemeral

    val isOpenChannel: Boolean
        get() = this is OpenChannel

    fun getMessagesByTimestamp(
        ts: Long,
        params: MessageChangeLogsParams,
        handler: MessageListWithTokenHandler?,
    ) {
        // A timestamp is wrapped as Either.Right and a token as Either.Left, so both lookups share
        // one message manager entry point.
        context.messageManager.fetchByTimestampOrToken(this, Either.Right(ts), params.copy()) { syncedMessages, messagesFromLocalCache, hasMore, token, error ->
            runOnHandler(handler) { it.onResult(syncedMessages, messagesFromLocalCache, hasMore, token, error) }
        }
    }

    fun getMessagesByToken(
        token: String?,
        params: MessageChangeLogsParams,
        handler: MessageListWithTokenHandler?,
    ) {
        context.messageManager.fetchByTimestampOrToken(this, Either.Left(token), params.copy()) { syncedMessages, inMemoryMessages, hasMore, nextToken, error ->
            runOnHandler(handler) { it.onResult(syncedMessages, inMemoryMessages, hasMore, nextToken, error) }
        }
    }

    fun getMessageChangeLogs(
        ts: Long,
        params: MessageListParams,
        handler: MessageListHandler?,
    ) {
        // Unlike the token-based fetches, this takes MessageListParams through copyWith and
        // returns only the message list and error.
        context.messageManager.fetchChangeLogs(this, Either.Right(ts), params.copyWith()) { messages, error ->
            runOnHandler(handler) { it.onResult(messages, error) }
        }
    }

    fun fetchMutedState(handler: MuteStatusHandler?) {
        val query = UserMuteQuery(isOpenChannel, url, context.currentUser)
        context.requestQueue.send(query) { response ->
            when (response) {
                is ApiResult.Success -> {
                    val jsonObject = response.value
                    // Missing fields fall back to not muted and -1 times; a response holding only
                    // is_muted=true yields (true, description or null, -1, -1, -1).
                    val isMuted = jsonObject?.getAsOrNull<Boolean>("is_muted") ?: false
                    val description = jsonObject.getAsOrNull<String>("description")
                    val startAt = jsonObject.getAsOrNull<Long>("start_at") ?: -1L
                    val endAt = jsonObject.getAsOrNull<Long>("end_at") ?: -1L
                    val remainingDuration = jsonObject.getAsOrNull<Long>("remaining_duration") ?: -1L
                    runOnHandler(handler) {
                        it.onResult(isMuted, description, startAt, endAt, remainingDuration, null)
                    }
                }
                is ApiResult.Failure -> {
                    // On failure the handler still gets a full result: not muted, no description,
                    // all times -1, plus the error.
                    runOnHandler(handler) { it.onResult(false, null, -1L, -1L, -1L, response.error) }
                }
            }
        }
    }

    private fun sendFileMessage(
        fileMessage: FileMessage,
        file: File?,
        handler: FileMessageHandler?
    ): FileMessage? {
        // Upload progress is tested before send progress, so a handler implementing both gets the
        // upload wrapper; a null handler gives a null callback rather than a wrapper.
        val callback: FileMessageHandler? = when (handler) {
            is FileUploadProgressHandler -> wrapUploadProgressHandler(handler)
            is FileSendProgressHandler -> wrapSendProgressHandler(handler)
            else -> if (handler != null) wrapFileMessageHandler(handler) else null
        }
        return context.messageManager.sendFileMessage(this, fileMessage, file, callback)
    }

    /**
     * Same handler wrapping as sendFileMessage, but the message is built by the manager from
     * params instead of from an existing FileMessage.
     */
    private fun sendFileMessageInternal(params: FileMessageCreateParams, handler: FileMessageHandler?): FileMessage? {
        val callback: FileMessageHandler? = when (handler) {
            is FileUploadProgressHandler -> wrapUploadProgressHandler(handler)
            is FileSendProgressHandler -> wrapSendProgressHandler(handler)
            else -> if (handler != null) wrapFileMessageHandler(handler) else null
        }
        return context.messageManager.sendFileMessageWithParams(this, params, callback)
    }

    fun deleteMetaData(keys: List<String>, updatedAt: Long) {
        // An empty key list returns before reaching the cache, so no timestamp is recorded for it.
        if (keys.isEmpty()) return

        _cachedMetaData.remove(keys, updatedAt)
    }

    fun addOperators(userIds: Collection<String>, handler: CompletionHandler?) {
        // With no user IDs the handler is told of success at once and no request is sent;
        // removeOperators does the same.
        if (userIds.isEmpty()) {
            runOnHandler(handler) { it.onResult(null) }
            return
        }
        val request = AddOperatorsRequest(isOpenChannel, url, userIds, context.currentUser)
        context.requestQueue.send(request) { response ->
            when (response) {
                is ApiResult.Success -> runOnHandler(handler) { it.onResult(null) }
                is ApiResult.Failure -> runOnHandler(handler) { it.onResult(response.error) }
            }
        }
    }

    fun resendFileMessage(fileMessage: FileMessage, file: File?, handler: FileMessageHandler?): FileMessage? {
        // A resend reuses the existing FileMessage and an optional File through the same wrapping
        // path as a fresh send.
        return sendFileMessage(fileMessage, file, handler)
    }

    fun resendUserMessage(userMessage: UserMessage, handler: MessageHandler?): UserMessage {
        return context.messageManager.resendUserMessage(this, userMessage) { message, e ->
            runOnHandler(handler) { it.onResult(message, e) }
        }
    }

    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler?): FileMessage? {
        return sendFileMessageInternal(params.copy(), handler)
    }

    override fun equals(other: Any?): Boolean {
        return other is BaseChannel && url == other.url && createdAt == other.createdAt
    }

    fun sendUserMessage(params: UserMessageCreateParams, handler: MessageHandler?): UserMessage {
        return context.messageManager.sendUserMessage(this, params.copy()) { message, e ->
            runOnHandler(handler) { it.onResult(message, e) }
        }
    }

    fun serialize(): ByteArray {
        // Goes through the companion adapter, whose toJson delegates to the instance's toJson;
        // deserialize is its counterpart.
        return DESERIALIZER.toBytes(this)
    }

    override fun hashCode(): Int {
        return generateHashCode(url, createdAt)
    }

    open fun toDebugString(): String {
        return "BaseChannel{" +
            "createdAt=" + createdAt +
            ", url='" + url + '\'' +
            ", name='" + name + '\'' +
            ", coverUrl='" + coverUrl + '\'' +
            ", lastSyncedChangeLogTs=" + lastSyncedChangelog.value +
            ", data='" + data + '\'' +
            ", isFrozen=" + isFrozen +
            ", isEphemeral=" + isEphemeral +
            ", isDirty=" + isDirty +
            ", _cachedMetaData=" + _cachedMetaData +
            '}'
    }

    /**
     * Subclasses extend this with their own fields; updateFromJson must accept the same keys for
     * serialize and deserialize to round-trip.
     */
    open fun toJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("channel_url", url)
        json.addProperty("name", name)
        // Milliseconds become whole seconds, so 12_345 ms is written as 12 and read back by
        // updateFromJson as 12_000; the sub-second part is lost.
        json.addProperty("created_at", createdAt / 1000L)
        json.addProperty("cover_url", coverUrl)
        json.addProperty("data", data)
        json.addProperty("freeze", isFrozen)
        json.addProperty("is_ephemeral", isEphemeral)

        val ts = lastSyncedChangelog.value
        // The changelog timestamp is written only when positive, so a channel that never synced
        // carries no such key.
        if (lastSyncedChangelog.value > 0L) {
            json.addNullable("last_synced_changelog_ts", ts)
        }
        val cachedMetaData = _cachedMetaData.snapshot()
        // metadata and ts are written together or not at all, matching updateFromJson, which
        // applies metadata only when both keys are present.
        if (cachedMetaData.isNotEmpty()) {
            val metaDataJson = cachedMetaData.toJsonObject()
            json.add("metadata", metaDataJson)
            json.addProperty("ts", _cachedMetaData.latestUpdatedAt())
        }
        return json
    }

    /**
     * Plain fields missing from obj are reset to empty string, 0 or false rather than left
     * unchanged, while the changelog timestamp can only move forward and metadata is untouched
     * when either metadata or ts is absent.
     */
    open fun updateFromJson(obj: JsonObject) {
        url = obj.getAsOrNull<String>("channel_url") ?: ""
        name = obj.getAsOrNull<String>("name") ?: ""
        createdAt = (obj.getAsOrNull<Long>("created_at") ?: 0L) * 1000L
        coverUrl = obj.getAsOrNull<String>("cover_url") ?: ""
        data = obj.getAsOrNull<String>("data") ?: ""
        isFrozen = obj.getAsOrNull<Boolean>("freeze") ?: false
        isEphemeral = obj.getAsOrNull<Boolean>("is_ephemeral") ?: false

        lastSyncedChangelog.updateIfNewer(obj.getAsOrNull<Long>("last_synced_changelog_ts") ?: 0L)

        if (obj.has("metadata") && obj.has("ts")) {
            val metadataObj = obj.getAsOrNull<JsonObject>("metadata") ?: JsonObject()
            val metadata = LinkedHashMap<String, String>()
            for (entry in metadataObj.entrySet()) {
                val key: String = entry.key
                val value: JsonElement = entry.value
                // A value that cannot be read as a string, such as a nested object, becomes null
                // and putIfNotNull drops that key instead of storing it.
                metadata.putIfNotNull(key, value.asTypeOrNull<String>())
            }
            val ts = obj.getAsOrNull<Long>("ts") ?: 0L
            updateMetaData(metadata, ts)
        }
    }

    fun updateLastSyncedChangelogTs(lastSyncedTs: Long) {
        // The data source is written only when the timestamp actually advanced; an older or equal
        // value leaves both memory and storage unchanged.
        if (lastSyncedChangelog.updateIfNewer(lastSyncedTs)) {
            context.channelDataSource.upsertChannel(this)
        }
    }

    fun removeOperators(userIds: Collection<String>, handler: CompletionHandler?) {
        if (userIds.isEmpty()) {
            runOnHandler(handler) { it.onResult(null) }
            return
        }
        val request = RemoveOperatorsRequest(isOpenChannel, url, userIds, context.currentUser)
        context.requestQueue.send(request) { response ->
            when (response) {
                is ApiResult.Success -> runOnHandler(handler) { it.onResult(null) }
                is ApiResult.Failure -> runOnHandler(handler) { it.onResult(response.error) }
            }
        }
    }

    // Accepts the update only when it is newer than the last applied one.
    @Synchronized
    open fun updateOperators(operators: List<User>, updateTs: Long): Boolean {
        // With operatorsUpdatedAt at 100, an update stamped 100 returns false and one stamped 101
        // returns true and becomes the new mark; @Synchronized keeps check and store together
        // across threads.
        if (updateTs <= operatorsUpdatedAt) {
            return false
        }
        operatorsUpdatedAt = updateTs
        return true
    }

    fun updateMessage(messageId: Long, params: UserMessageUpdateParams, handler: MessageHandler?) {
        context.messageManager.updateMessage(this, messageId, params.copy()) { updatedMessage, e ->
            runOnHandler(handler) { it.onResult(updatedMessage, e) }
        }
    }

    fun addReaction(message: BaseMessage, key: String, handler: ReactionEventHandler?) {
        context.messageManager.addReaction(this, message, key) { reactionEvent, e ->
            runOnHandler(handler) { it.onResult(reactionEvent, e) }
        }
    }

    /**
     * An empty map returns early, so it never reaches the cache's upsert with its timestamp.
     */
    fun updateMetaData(metaData: Map<String, String>, updatedAt: Long) {
        if (metaData.isEmpty()) return

        _cachedMetaData.upsert(metaData, updatedAt)
    }

    fun deleteMessageById(messageId: Long, handler: CompletionHandler?) {
        context.messageManager.deleteMessageById(this, messageId) { e ->
            runOnHandler(handler) { it.onResult(e) }
        }
    }

    fun deleteMessage(message: BaseMessage, handler: CompletionHandler?) {
        // Only messageId is taken from the message, so this follows the same route as
        // deleteMessageById.
        context.messageManager.deleteMessageById(this, message.messageId) { e ->
            runOnHandler(handler) { it.onResult(e) }
        }
    }

    /**
     * Prints the same fields as toDebugString plus operatorsUpdatedAt.
     */
    override fun toString(): String {
        return "BaseChannel{" +
            "createdAt=" + createdAt +
            ", url='" + url + '\'' +
            ", name='" + name + '\'' +
            ", coverUrl='" + coverUrl + '\'' +
            ", lastSyncedChangeLogTs=" + lastSyncedChangelog.value +
            ", data='" + data + '\'' +
            ", isFrozen=" + isFrozen +
            ", isEphemeral=" + isEphemeral +
            ", isDirty=" + isDirty +
            ", _cachedMetaData=" + _cachedMetaData +
            ", operatorsUpdatedAt='" + operatorsUpdatedAt + '\'' +
            '}'
    }

    fun deleteReaction(message: BaseMessage, key: String, handler: ReactionEventHandler?) {
        context.messageManager.deleteReaction(this, message, key) { reactionEvent, e ->
            runOnHandler(handler) { it.onResult(reactionEvent, e) }
        }
    }

    companion object {
        @JvmStatic
        fun deserialize(data: ByteArray?): BaseChannel? {
            return DESERIALIZER.fromBytes(data)
        }

        val DESERIALIZER: JsonTypeAdapter<BaseChannel> = object : JsonTypeAdapter<BaseChannel>() {
            override fun fromJson(jsonObject: JsonObject): BaseChannel? {
                // Without channel_type there is no way to pick a subclass, so the adapter returns
                // null.
                val channelType: String = jsonObject.getAsOrNull<String>("channel_type") ?: return null
                val processor = ChatClient.chatMain(false).channelEventProcessor
                val channelTypeEnum = ChannelType.fromValue(channelType)

                // Holding the processor's cache lock keeps lookup-or-create and the cache upsert
                // as one step with respect to other holders of that lock.
                return processor.cacheLock.withLock {
                    try {
                        val channel = processor.getOrCreateChannel(channelTypeEnum, jsonObject, true)
                        processor.channelCacheManager.upsertChannel(channel, false) as BaseChannel
                    } catch (e: Exception) {
                        // Any other exception is wrapped in the library's exception type, so
                        // callers see one exception type.
                        throw if (e is SendbirdException) e else SendbirdException(e)
                    }
                }
            }

            override fun toJson(instance: BaseChannel): JsonObject {
                return instance.toJson()
            }
        }
    }
}

// Converts this element to [T]; a value of another type is logged and yields null.
private inline fun <reified T : Any> JsonElement.asTypeOrNull(): T? {
    return try {
        when (T::class) {
            Byte::class -> asByte as T
            Short::class -> asShort as T
            Int::class -> asInt as T
            Long::class -> asLong as T
            Float::class -> asFloat as T
            Double::class -> asDouble as T
            BigDecimal::class -> asBigDecimal as T
            BigInteger::class -> asBigInteger as T
            Char::class -> asCharacter as T
            String::class -> asString as T
            Boolean::class -> asBoolean as T
            JsonObject::class -> asJsonObject as T
            JsonPrimitive::class -> asJsonPrimitive as T
            JsonArray::class -> asJsonArray as T
            JsonNull::class -> asJsonNull as T
            JsonElement::class -> this as T
            else -> null
        }
    } catch (e: Exception) {
        if (this !is JsonNull) {
            Logger.e("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
        }
        null
    }
}

// Reads [key] as [T]; a missing key, a null value or a failed read yields null.
private inline fun <reified T : Any> JsonObject.getAsOrNull(key: String): T? {
    if (!has(key)) return null
    return try {
        when (this[key]) {
            is JsonPrimitive -> {
                val value: JsonElement = this[key]
                value.asTypeOrNull<T>()
            }
            is JsonObject -> this[key] as T
            is JsonArray -> this[key] as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}
