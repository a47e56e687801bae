/*
 * Models one chat message and turns it to and from Gson JSON. The companion builds AdminMessage,
 * UserMessage or FileMessage from a JSON object, a BaseEvent command or create params, choosing
 * the subclass by a type code string. It also fetches a single message or a thread (parent plus
 * replies) through the context's request queue and hands results to callbacks through dispatch.
 * With the local cache on, a fetched group-channel message first has its channel loaded from cache
 * or API and is saved when that channel is active. Getters such as rawSender and
 * resolvedMentionedUsers read the lateinit context, so it must be assigned before they are used.
 */
package app.message2

import app.channel.ChannelType
import app.chat.ChatContext
import app.json.JsonTypeAdapter
import logging.Logger
import app.source.MessageSourceHolder
import chat.main.SendbirdChat
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.reflect.KClass
import app.channel.GroupChannel
import app.chat.callback.ThreadMessagesCallback
import app.message.filter.MessagePayloadFilter
import app.message.params.BaseMessageCreateParams
import app.message.params.ScheduledUserMessageCreateParams
import app.message.params.ThreadMessageListParams
import app.message.params.UserMessageCreateParams
import app.util.Either
import app.util.HashUtils
import app.util.putCollection
import app.util.putIfNotNull
import chat.request.MessageListRequest
import android.util.Log
import app.channel.BaseChannel
import app.channel.Role
import app.chat.callback.SingleMessageCallback
import app.event.BaseEvent
import app.groupchannel.ChannelDetailRequest
import app.message.params.MessageRetrievalParams
import app.message.params.resetMessageRetrievalPayloadFilter
import app.openchannel.OpenChannelGetRequest
import app.utils.ApiResult
import app.utils.dispatch
import chat.main.ChatClient
import chat.request.MessageByIdRequest
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.params.FileMessageCreateParams
import commands.Command
import commands.Request
import app.api.ApiResult
import app.api.Dispatcher

/**
 * The primary constructor only seeds channelUrl, messageId and createdAt; every other field starts
 * at its default and is filled by subclass constructors or by the secondary constructor further
 * down.
 */
abstract class BaseMessage(channelUrl: String, messageId: Long, createdAt: Long) {
    private lateinit var appContext: ChatContext

    /**
     * Returned as is by getMessageVersion, which subclasses may override.
     */
    public var version: Int = 0

    /**
     * Checked by equals and hashCode only while messageId is 0.
     */
    public var requestId: String? = null
        internal set

    /**
     * Last fallback for appleCriticalAlertOptions, after sourceInfo and mentionInfo;
     * setOverrideInfo never assigns null to it.
     */
    public var overrideInfo: AppleCriticalAlertOptions? = null

    /**
     * With CHANNEL, isMentionedCurrentUser is true for every user except the sender, whatever the
     * mentioned-user lists hold.
     */
    public var mentionType: MentionType = MentionType.USERS
        internal set

    /**
     * mentionedUserIds and mentionedUsers are exposed as read-only List and reactions as MutableList;
     * their references never change after construction.
     */
    public val mentionedUserIds: List<String> = ArrayList()

    /**
     * resolvedMentionedUsers falls back to a copy of this list when sourceInfo is null.
     */
    public val mentionedUsers: List<User> = ArrayList()

    /**
     * addReaction, removeReaction and getReaction lock on this list instance, so any new code that
     * changes it should lock the same object.
     */
    public val reactions: MutableList<Reaction> = ArrayList()

    /**
     * Returns the [Sender] who sent this message.
     */
    public var sender: Sender? = null
        protected set

    /**
     * Written as custom_type by toJson; empty by default, never null.
     */
    public var customType: String = ""
        internal set

    public var data: String = ""
        protected set

    /**
     * Cleared in place by clearFiltered when the filter excludes meta arrays; metaArrayList hands
     * out a copy.
     */
    public val metaArrays: MutableList<MessageMetaArray> = ArrayList()

    public var message: String = ""
        protected set

    public var body: String = ""
        protected set

    /**
     * The status of this Message.
     */
    public var status: MessageStatus = MessageStatus.NONE
        protected set

    /**
     * One of the three fields equals and hashCode compare.
     */
    public var createdAt: Long = createdAt
        protected set
    public var updatedAt: Long = 0
        protected set
    public var sequenceNumber: Long = 0
        protected set

    /**
     * The ID of the Message.
     */
    public var messageId: Long = messageId
        protected set
    /**
     * GROUP unless the secondary constructor copies the channel's type; read by isOpenChannel,
     * toJson and cloneMessage.
     */
    private var channelType: ChannelType = ChannelType.GROUP

    /**
     * Returns the Channel URL of the Message.
     */
    public var channelUrl: String = channelUrl
        protected set

    public var parentInfo: ParentInfo? = null
        internal set

    /**
     * toJson, clearFiltered, applyThreadInfoUpdate and isWaitingForParent all use the private
     * _threadInfo, not this property.
     */
    public var threadInfo: ThreadInfo? = null
        internal set

    /**
     * Writes its own fields into toJson's output, is the second source for
     * appleCriticalAlertOptions, and is what sourceData returns.
     */
    public var mentionInfo: MessageSourceHolder? = null
        internal set

    public var isHidden: Boolean = false

    public var isEdited: Boolean = false
        protected set

    public var isDeleted: Boolean = false
        protected set
    public var isLocalOnly: Boolean = false
    public var isSynced: Boolean = false
    /**
     * isRetryable tests it against ALLOWED_TYPES; failedErrorCode reports it only while
     * sendingStatus is FAILED.
     */
    public var errorCode: Int = 0
        internal set
    public var isSilent: Boolean = false
        internal set

    /**
     * Replaced by applyParentMessage only when ids match and the new parent is not older;
     * clearFiltered can null it; toJson nests it as parent_message_info.
     */
    public var parentMessage: BaseMessage? = null
        internal set

    public var poll: Poll? = null
        protected set

    public companion object {
        @JvmField
        public val DEFAULT_CODES: Set<Int> = setOf(800101, 800120, 800180, 800200, 800210, 800400)

        @JvmField
        public val ALLOWED_TYPES: Set<Int> = setOf(800101, 800200, 800210)

        // Reads channel_url and channel_type from the JSON and builds the message; null when channel_url can't be read.
        @JvmField
        public val DESERIALIZER: JsonTypeAdapter<BaseMessage> = object : JsonTypeAdapter<BaseMessage>() {
            // Returns null when channel_url is absent or can't be read as a string; channel_type
            // is optional and may end up null.
            override fun fromJson(jsonObject: JsonObject): BaseMessage? {
                val channelUrl: String? = if (jsonObject.has("channel_url")) {
                    try {
                        val element = jsonObject["channel_url"]
                        if (element is JsonPrimitive) {
                            val value: JsonElement = jsonObject["channel_url"]
                            try {
                                // kClass is always String::class here, so the only branch of this
                                // chain that runs reads value.asString; the rest of the chain is
                                // never reached.
                                val kClass: KClass<*> = String::class
                                if (kClass == Byte::class) {
                                    value.asByte as String
                                } else if (kClass == Short::class) {
                                    value.asShort as String
                                } else if (kClass == Int::class) {
                                    value.asInt as String
                                } else if (kClass == Long::class) {
                                    value.asLong as String
                                } else if (kClass == Float::class) {
                                    value.asFloat as String
                                } else if (kClass == Double::class) {
                                    value.asDouble as String
                                } else if (kClass == BigDecimal::class) {
                                    value.asBigDecimal as String
                                } else if (kClass == BigInteger::class) {
                                    value.asBigInteger as String
                                } else if (kClass == Char::class) {
                                    value.asCharacter as String
                                } else if (kClass == String::class) {
                                    value.asString as String
                                } else if (kClass == Boolean::class) {
                                    value.asBoolean as String
                                } else if (kClass == JsonObject::class) {
                                    value.asJsonObject as String
                                } else if (kClass == JsonPrimitive::class) {
                                    value.asJsonPrimitive as String
                                } else if (kClass == JsonArray::class) {
                                    value.asJsonArray as String
                                } else if (kClass == JsonNull::class) {
                                    value.asJsonNull as String
                                } else if (kClass == JsonElement::class) {
                                    value as String
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                if (value !is JsonNull) {
                                    Logger.e("Json parse expected : " + String::class.java.simpleName + ", actual: " + value)
                                }
                                null
                            }
                        } else if (element is JsonObject) {
                            // An object or array value fails this cast to String, and the outer
                            // catch logs it and yields null.
                            jsonObject["channel_url"] as String
                        } else if (element is JsonArray) {
                            jsonObject["channel_url"] as String
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        Logger.d(e)
                        null
                    }
                } else {
                    null
                }
                // Without a channel url no message is built and the adapter returns null.
                if (channelUrl == null) {
                    return null
                }
                // Read the same way as channel_url, but a missing or unreadable value is not
                // rejected: null goes on to ChannelType.fromValue.
                val channelTypeValue: String? = if (jsonObject.has("channel_type")) {
                    try {
                        val element = jsonObject["channel_type"]
                        if (element is JsonPrimitive) {
                            val value: JsonElement = jsonObject["channel_type"]
                            try {
                                val kClass: KClass<*> = String::class
                                if (kClass == Byte::class) {
                                    value.asByte as String
                                } else if (kClass == Short::class) {
                                    value.asShort as String
                                } else if (kClass == Int::class) {
                                    value.asInt as String
                                } else if (kClass == Long::class) {
                                    value.asLong as String
                                } else if (kClass == Float::class) {
                                    value.asFloat as String
                                } else if (kClass == Double::class) {
                                    value.asDouble as String
                                } else if (kClass == BigDecimal::class) {
                                    value.asBigDecimal as String
                                } else if (kClass == BigInteger::class) {
                                    value.asBigInteger as String
                                } else if (kClass == Char::class) {
                                    value.asCharacter as String
                                } else if (kClass == String::class) {
                                    value.asString as String
                                } else if (kClass == Boolean::class) {
                                    value.asBoolean as String
                                } else if (kClass == JsonObject::class) {
                                    value.asJsonObject as String
                                } else if (kClass == JsonPrimitive::class) {
                                    value.asJsonPrimitive as String
                                } else if (kClass == JsonArray::class) {
                                    value.asJsonArray as String
                                } else if (kClass == JsonNull::class) {
                                    value.asJsonNull as String
                                } else if (kClass == JsonElement::class) {
                                    value as String
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                if (value !is JsonNull) {
                                    Logger.e("Json parse expected : " + String::class.java.simpleName + ", actual: " + value)
                                }
                                null
                            }
                        } else if (element is JsonObject) {
                            jsonObject["channel_type"] as String
                        } else if (element is JsonArray) {
                            jsonObject["channel_type"] as String
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        Logger.d(e)
                        null
                    }
                } else {
                    null
                }
                val channelType: ChannelType = ChannelType.Companion.fromValue(channelTypeValue)
                // The context comes from the main chat instance, not from the JSON.
                val appContext = SendbirdChat.getMainInstanceLogging(false).getChatContext()
                // createMessageFromJson writes channel_url and channel_type back into this same
                // jsonObject before building the message.
                return Companion.createMessageFromJson(appContext, jsonObject, channelUrl, channelType)
            }

            override fun toJson(instance: BaseMessage): JsonObject {
                // Delegates to the instance, so serialize() writes whatever the runtime subclass's
                // toJson produces.
                return instance.toJson()
            }
        }

        @JvmStatic
        fun isSentByUser(message: BaseMessage?, user: User?): Boolean {
            val userId = user?.userId ?: return false
            return isSentByUserId(message, userId)
        }

        @JvmStatic
        fun isSentByUserId(message: BaseMessage?, userId: String): Boolean {
            // An empty id or a null message is never a match; otherwise the id is compared with
            // rawSender, which needs the message's context assigned.
            if (userId.isEmpty() || message == null) return false

            return message.rawSender?.userId == userId
        }

        @JvmStatic
        fun deserialize(data: ByteArray?): BaseMessage? = factory.fromBytes(data) as BaseMessage?

        @JvmStatic
        fun cloneMessage(msg: BaseMessage): BaseMessage? =
            createMessageFromJson(
                ChatClient.getAppInfo().context,
                msg.toJson(),
                msg.channelUrl,
                msg.channelType
            )

        /**
         * Maps the type code to a subclass, e.g. "FEDI" goes to FileMessage and "BRDM" to
         * AdminMessage; an unknown code is logged and a constructor exception is logged with its
         * stack trace, and both return null.
         */
        private fun createMessage2(context: ChatContext, messageType: String, payload: JsonObject): BaseMessage? {
            var message: BaseMessage? = null
            try {
                when (messageType) {
                    "ADMM", "AEDI", "BRDM" -> message = AdminMessage(context, payload)
                    "MESG", "MEDI" -> message = UserMessage(context, payload)
                    "FILE", "FEDI" -> message = FileMessage(context, payload)
                    else -> Logger.debug("Discard a command: ${messageType}")
                }
            } catch (e: Exception) {
                Logger.warning("createMessage() exception=${Log.getStackTraceString(e)} messageType=$messageType, payload=$payload")
            }

            return message
        }

        /**
         * Only a BaseEvent yields a message: its header.command picks the subclass, and every
         * message built here gets sendingStatus SUCCEEDED.
         */
        fun createMessageFromCommand(context: ChatContext, command: Command?): BaseMessage? =
            (command as? BaseEvent)?.run {
                createMessage2(context, header.command, payload)?.apply {
                    sendingStatus = SendingStatus.SUCCEEDED
                }
            }

        @JvmStatic
        fun createMessageFromJson(context: ChatContext, obj: JsonObject, channelUrl: String, channelType: ChannelType?): BaseMessage? {
            // Overwrites the caller's object so the subclass constructors read these two values; a
            // null channelType is written as GROUP's value.
            obj.addProperty("channel_url", channelUrl)
            obj.addProperty("channel_type", channelType?.value ?: ChannelType.GROUP.value)

            // reads "type" as a string; anything that isn't a string primitive yields null
            val type: String? = if (obj.has("type")) {
                try {
                    when (obj.get("type")) {
                        is JsonPrimitive -> {
                            val element = obj.get("type")
                            try {
                                element.asString
                            } catch (e: Exception) {
                                if (element !is JsonNull) {
                                    Logger.debug("Json parse expected : ${String::class.java.simpleName}, actual: $element")
                                }
                                null
                            }
                        }
                        is JsonObject -> obj.get("type") as String
                        is JsonArray -> obj.get("type") as String
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.logException(e)
                    null
                }
            } else {
                null
            }

            // A missing or unreadable type is logged and returns null without reaching
            // createMessage2.
            if (type == null) {
                Logger.debug("createMessage() with unknown message type : $obj")
                return null
            }
            return createMessage2(context, type, obj)
        }

        fun createMessageFromParams(context: ChatContext, channel: BaseChannel, params: BaseMessageCreateParams): BaseMessage {
            // Chooses UserMessage or FileMessage by the runtime type of params; both are built
            // from the given channel.
            return when(params) {
                is UserMessageCreateParams -> {
                    UserMessage(context, channel, params)
                }
                is FileMessageCreateParams -> {
                    FileMessage(context, channel, params)
                }
            }
        }

        /**
         * Retrieves a message for the given params and passes it to the handler.
         */
        @JvmStatic
        fun getMessage3(
            params: MessageRetrievalParams,
            handler: SingleMessageCallback?,
        ) {
            val context = ChatClient.getAppInfo().context
            // With the local cache on, the request is built from
            // resetMessageRetrievalPayloadFilter()'s result, and the caller's own filter is
            // applied later by clearFiltered; without the cache, a copy of params is sent as is.
            val request = if (context.isLocalCacheEnabled) {
                MessageByIdRequest(params.resetMessageRetrievalPayloadFilter())
            } else {
                MessageByIdRequest(params.copy())
            }

            // The response arrives in this callback and all further work, including the handler
            // call, happens in handleGetMessageResponse.
            context.requestQueue.send(request) { response: ApiResult<JsonObject> ->
                handleGetMessageResponse(context, params, handler, response)
            }
        }

        private fun handleGetMessageResponse(
            context: ChatContext,
            params: MessageRetrievalParams,
            handler: SingleMessageCallback?,
            response: ApiResult<JsonObject>
        ) {
            // On success the message is parsed, optionally cached, then delivered; on failure the
            // handler gets null and the response's exception.
            when (response) {
                is ApiResult.Success -> {
                    val message = createMessageFromJson(
                        context = context,
                        obj = response.value,
                        channelUrl = params.channelUrl,
                        channelType = params.channelType
                    )
                    // A body that doesn't parse becomes a SendbirdMalformedDataException passed to
                    // the handler, and no cache work is done.
                    if (message == null) {
                        dispatch(handler) {
                            val exception = SendbirdMalformedDataException("Failed to parse message in getMessage(). response=${response.value}")
                            Logger.error(exception.message)
                            it.onResult(null, exception)
                        }
                        return
                    }

                    // Cache work sits in one try block: any exception in it, including the
                    // empty-url check, skips the remaining steps, clearFiltered among them, yet
                    // the message is still delivered below.
                    if (context.isLocalCacheEnabled) {
                        try {
                            if (message.channelType == ChannelType.GROUP) {
                                val channelManager = context.channelManager
                                val channelUrl = message.channelUrl
                                if (channelUrl.isEmpty()) {
                                    val exception = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                                    Logger.error(exception.message)
                                    throw exception
                                }

                                var channel = channelManager.channelCache.getChannel(channelUrl)
                                // A cached GroupChannel that isn't dirty is used directly; a dirty
                                // or missing one is fetched again.
                                if (channel is GroupChannel && !channel.isDirty) {
                                    Logger.debug("fetching channel from cache: ${channel.url}")
                                } else {
                                    // The when subject is the constant GROUP, so
                                    // ChannelDetailRequest is the request that gets built.
                                    val request: Request = when (ChannelType.GROUP) {
                                        ChannelType.OPEN -> OpenChannelGetRequest(channelUrl, true)
                                        ChannelType.GROUP -> ChannelDetailRequest(channelUrl, true)
                                    }
                                    Logger.debug("fetching channel from api: $channelUrl")
                                    // Calls get() on the submitted request's result, so this
                                    // thread waits for the channel response before going on.
                                    val result = channelManager.requestQueue.submit(request).get()
                                    when (result) {
                                        is ApiResult.Success -> {
                                            Logger.debug("return from remote")
                                            val channelObject = result.value
                                            // createChannel and upsertChannel run under
                                            // channelManager's lock; unlocking in finally releases
                                            // it even when either call throws.
                                            val lock = channelManager.lock
                                            lock.lock()
                                            try {
                                                val created = channelManager.createChannel(ChannelType.GROUP, channelObject, false)
                                                channel = channelManager.channelCache.upsertChannel(created, true) as GroupChannel
                                            } catch (e: Exception) {
                                                // Non-SendbirdException errors are wrapped into a
                                                // SendbirdException before being rethrown.
                                                throw if (e !is SendbirdException) SendbirdException(e) else e
                                            } finally {
                                                lock.unlock()
                                            }
                                        }
                                        is ApiResult.Failure -> {
                                            // With no cached GroupChannel the failure is thrown;
                                            // with a dirty cached one, that stale copy is used
                                            // instead.
                                            if (channel !is GroupChannel) {
                                                throw result.exception
                                            }
                                            Logger.debug("remote failed. return dirty cache ${channel.url}")
                                        }
                                    }
                                }

                                // The message is saved only when the resolved channel is active.
                                if ((channel as GroupChannel).isActiveGroupChannel) {
                                    context.channelCacheManager.saveMessages(listOf(message), true)
                                }
                            }
                            message.clearFiltered(params.messagePayloadFilter)
                        } catch (e: Exception) {
                            // cache update failures don't prevent returning the message
                        }
                    }

                    // Reached even when the cache step threw, so the handler gets the message with
                    // a null error.
                    dispatch(handler) {
                        it.onResult(message, null)
                    }
                }

                is ApiResult.Failure -> {
                    dispatch(handler) {
                        it.onResult(null, response.exception)
                    }
                }
            }
        }

    

    /**
     * Same set instance as ALLOWED_TYPES; isRetryable reads it.
     */
    val allowedTypes: Set<Int> = ALLOWED_TYPES

    /**
     * Splits a thread response into the parent (first entry) and its replies (the rest) and
     * reports them, or one exception, through the handler.
     */
    private fun handleParentResponse(
      message: BaseMessage,
      handler: ThreadMessagesCallback?,
      response: ApiResult<JsonObject>
    ) {
      if (response is ApiResult.Success) {
        fun parse(): List<JsonObject> {
          val root = response.value
          var messages: List<JsonObject> = emptyList()
          // Reads "messages" as an array; a value of any other shape counts as missing.
          val array: JsonArray? = if (root.has("messages")) {
            try {
              when (root.get("messages")) {
                is JsonPrimitive -> {
                  val element = root.get("messages")
                  try {
                    element.asJsonArray
                  } catch (e: Exception) {
                    if (element !is JsonNull) {
                      Logger.e("Json parse expected : ${JsonArray::class.java.simpleName}, actual: $element")
                    }
                    null
                  }
                }
                is JsonObject -> root.get("messages") as JsonArray
                is JsonArray -> root.get("messages") as JsonArray
                else -> null
              }
            } catch (e: Exception) {
              Logger.d(e)
              null
            }
          } else {
            null
          }
          // Keeps only the entries that are JSON objects.
          val objects: ArrayList<JsonObject>? = array?.let {
            val list = ArrayList<JsonObject>()
            for (element in it) {
              val item: JsonObject? = try {
                element.asJsonObject
              } catch (e: Exception) {
                if (element !is JsonNull) {
                  Logger.e("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $element")
                }
                null
              }
              if (item == null) continue
              list.add(item)
            }
            list
          }
          // A missing or unreadable array leaves messages empty, so no parent is found and the
          // handler gets a malformed-data exception.
          messages = objects ?: messages
          return messages
        }
        val messages = parse()
        try {
          // The first entry is the parent. If it is missing or fails to parse, the exception thrown
          // here is reported to the handler by the catch below.
          val parent =
            messages.firstOrNull()?.let { createMessageFromJson(message.context, it, message.channelUrl, message.channelType) }
              ?: throw SendbirdMalformedDataException("Failed to parse parentMessage. response=${messages.firstOrNull()}")
                .apply { Logger.logError(this.message) }
          // Replies that fail to parse are dropped by mapNotNull: with four objects whose last
          // fails, the parent plus two replies are reported.
          val replies = messages.subList(1, messages.size)
            .mapNotNull { json ->
              createMessageFromJson(message.context, json, message.channelUrl, message.channelType)
            }
          Dispatcher.dispatch(handler) { it.onResult(parent, replies, null) }
        } catch (e: SendbirdException) {
          // Only SendbirdException is caught here; createMessageFromJson already turns its own
          // parse errors into null.
          Dispatcher.dispatch(handler) { it.onResult(null, null, e) }
        }
      } else if (response is ApiResult.Failure) {
        Dispatcher.dispatch(handler) { it.onResult(null, null, response.exception) }
      }
    }
  
    }

    /**
     * Assigned by the secondary constructor; rawSender, resolvedMentionedUsers,
     * isMentionedCurrentUser, toString, applyThreadInfoUpdate and requestThreadMessagesFromServer
     * all read it, and reading it before assignment throws.
     */
    lateinit var context: ChatContext

    open var messageSurvivalSeconds: Int = 0

    /**
     * Set only by the secondary constructor and written as req_id; equals and hashCode use
     * requestId, not this field.
     */
    var reqId: String = ""
        private set

    /**
     * Drives isRetryable, isCancelableOrFailed and failedErrorCode, and is written as
     * request_state.
     */
    open var sendingStatus: MessageStatus = MessageStatus.NONE

    /**
     * When sourceInfo is present its replyToChannel wins over the stored field.
     */
    var isReplyToChannel = false
        get() = sourceInfo?.replyToChannel ?: field
        private set

    /**
     * toJson writes this list as mentioned_user_ids, not the public mentionedUserIds.
     */
    private val _mentionedUserIds: MutableList<String> = mutableListOf()

    var ogMetaData: ParentInfo? = null
        private set

    /**
     * Created on first use by applyThreadInfoUpdate; isWaitingForParent reads its lastRepliedAt.
     */
    private var _threadInfo: ThreadInfo? = null

    var operatorMessage = false

    var isGlobalBlocked = false
        private set

    /**
     * A snapshot, so later clears or additions don't change a list a caller already holds.
     */
    val metaArrayList: List<MessageMetaArray>
        get() = metaArrays.toList()

    /**
     * Takes the users from sourceInfo if present, else a copy of mentionedUsers; with the local
     * cache on, each user who is a member of the cached group channel is passed to k with that
     * member, and the others are returned untouched.
     */
    val resolvedMentionedUsers: List<User>
        get() {
            val list = sourceInfo?.mentionedUsers ?: mentionedUsers.toList()
            if (context.cacheStore.useLocalCache) {
                val group = context.channelCacheManager.getChannelFromCache(channelUrl) as? GroupChannel
                list.forEach { user ->
                    val member = group?.getMember(user.userId) ?: return@forEach
                    user.k(member)
                }
            }
            return list
        }

    /**
     * Only a UserMessageCreateParams source overrides the stored value.
     */
    var mentionedMessageTemplate: String? = null
        get() = (sourceInfo as? UserMessageCreateParams)?.mentionedMessageTemplate ?: field
        private set

    /**
     * Returns null without a sender; with the local cache on and the sender found as a member of
     * the cached group channel, k is applied to the sender before returning it.
     */
    open val rawSender: Sender?
        get() {
            val sender = this.sender ?: return null
            if (context.cacheStore.useLocalCache) {
                val group = context.channelCacheManager.getChannelFromCache(channelUrl) as? GroupChannel
                val member = group?.getMember(sender.userId)
                if (member != null) {
                    sender.k(member)
                }
            }
            return sender
        }

    /**
     * True for a message with a server id whose thread has replies but whose parent id is 0:
     * messageId 42, parentMessageId 0 and lastRepliedAt 1000 give true; lastRepliedAt 0 gives
     * false.
     */
    val isWaitingForParent: Boolean
        get() {
            val lastRepliedAt = _threadInfo?.lastRepliedAt
            return messageId > 0L && parentMessageId == 0L && lastRepliedAt != null && lastRepliedAt > 0L
        }

    var isAutoResendRegistered = false

    /**
     * All three must hold, e.g. a cancelable FAILED message with errorCode 800210 is retryable,
     * while a CANCELED one with the same code is not.
     */
    val isRetryable: Boolean
        get() = isCancelableOrFailed && sendingStatus == MessageStatus.FAILED && errorCode in allowedTypes

    /**
     * Messages sent by the current user never count; a CHANNEL mention counts for everyone else;
     * otherwise the current user's id must be among resolvedMentionedUsers.
     */
    val isMentionedCurrentUser: Boolean
        get() {
            val currentUser = context.currentUser
            if (isSentByUser(this, currentUser)) return false
            return when (mentionType) {
                MentionType.CHANNEL -> true
                else -> resolvedMentionedUsers.any { it.userId == currentUser?.userId }
            }
        }

    val isOpenChannel: Boolean
        get() = channelType == ChannelType.OPEN

    /**
     * Needs sourceInfo, which is null in this base class, so here it is false unless a subclass
     * overrides sourceInfo.
     */
    open val isCancelableOrFailed: Boolean
        get() = (sourceInfo != null) && (
                sendingStatus == MessageStatus.CANCELED ||
                        (sendingStatus == MessageStatus.FAILED && errorCode in defaultCodes)
                )

    var isSilentMessage = false
        private set

    /**
     * A FAILED message with errorCode 800400 reports 800400; any other status reports 0 whatever
     * errorCode holds.
     */
    val failedErrorCode: Int
        get() = if (sendingStatus == MessageStatus.FAILED) errorCode else 0

    var isForceUpdateLastMessage = false
        private set

    /**
     * Precedence: sourceInfo's options, then mentionInfo's params, then overrideInfo.
     */
    val appleCriticalAlertOptions: AppleCriticalAlertOptions?
        get() = sourceInfo?.appleCriticalAlertOptions ?: mentionInfo?.params?.appleCriticalAlertOptions ?: overrideInfo

    /**
     * sourceInfo's parentMessageId, when present, wins over the field; 0 means no parent for
     * isWaitingForParent and applyParentMessage.
     */
    var parentMessageId: Long = 0L
        get() = sourceInfo?.parentMessageId ?: field
        private set

    val sourceData: MessageSourceHolder?
        get() = mentionInfo

    /**
     * Null here; subclasses may override it, and it feeds isReplyToChannel, parentMessageId,
     * mentionedMessageTemplate, resolvedMentionedUsers, appleCriticalAlertOptions and
     * isCancelableOrFailed.
     */
    open val sourceInfo: BaseMessageCreateParams?
        get() = null

    /**
     * Written as message_events when set.
     */
    protected var messageEvents: IntroScreen? = null

    fun setOverrideInfo(info: AppleCriticalAlertOptions?) {
        // Passing null leaves the current value, so this method can't clear overrideInfo.
        if (info == null) return
        this.overrideInfo = info
    }

    /**
     * Drops, in place, each part the filter excludes; the fields stay cleared on this instance.
     */
    open fun clearFiltered(filter: MessagePayloadFilter) {
        if (!filter.includeMetaArray) metaArrays.clear()
        if (!filter.includeReactions) reactions.clear()
        if (!filter.includeThreadInfo) _threadInfo = null
        if (!filter.includeParentMessageInfo) parentMessage = null
    }

    /**
     * Returns whether the event changed this message: a saved reaction for the key is merged, and
     * a DELETE that leaves it with no user ids removes it; without a saved reaction only ADD
     * creates one; an event for another message id, or a DELETE for an unknown key, returns false.
     */
    fun applyReactionEvent(reactionEvent: MessageResponse): Boolean {
        if (messageId != reactionEvent.messageId) return false
        val savedReaction = getReaction(reactionEvent.key)
        when {
            savedReaction != null -> {
                val applied = savedReaction.merge(reactionEvent)
                if (applied) {
                    if (reactionEvent.operation == ReactionEvent.DELETE && savedReaction.userIds.isEmpty()) {
                        removeReaction(savedReaction)
                    }

                    return true
                }
            }
            reactionEvent.operation == ReactionEvent.ADD -> {
                addReaction(Reaction(reactionEvent))
                return true
            }
            else -> return false
        }
        return false
    }

    fun addReaction(reaction: Reaction) {
        // Each of these three methods locks the list itself for its single step.
        synchronized(reactions) {
            reactions.add(reaction)
        }
    }

    fun removeReaction(reaction: Reaction) {
        synchronized(reactions) {
            reactions.remove(reaction)
        }
    }

    fun getReaction(key: String): Reaction? {
        synchronized(reactions) {
            return reactions.find { it.key == key }
        }
    }

    /**
     * Returns false for another message's event; an event without thread info returns true and
     * changes nothing; otherwise a ThreadInfo is created from context if missing and the merge
     * result is returned.
     */
    fun applyThreadInfoUpdate(threadInfoUpdateEvent: ThreadInfoUpdateEvent): Boolean {
        if (threadInfoUpdateEvent.targetMessageId != messageId) return false
        when {
            threadInfoUpdateEvent.threadInfo != null -> {
                if (_threadInfo == null) {
                    _threadInfo = ThreadInfo(context)
                }
                return _threadInfo!!.merge(threadInfoUpdateEvent.threadInfo)
            }
            else -> return true
        }
    }

    /**
     * Returns a copy, so callers can't change reactions through it.
     */
    fun getReactions() = reactions.toList()

    fun serialize() : ByteArray {
        // Goes through the companion adapter, whose toJson calls this instance's toJson.
        return DESERIALIZER.serialize(this)
    }

    fun requestThreadMessagesFromServer(ts: Long, params: ThreadMessageListParams, handler: ThreadMessagesCallback?) {
        // Changes the caller's params object as well: the filter is replaced by a copy that always
        // includes parent message info.
        params.messagePayloadFilter = params.messagePayloadFilter.copy(includeParentMessageInfo = true)
        val request = MessageListRequest(
            isOpenChannel,
            channelUrl,
            messageId,
            Either.Left(ts),
            params.copy(),
            ReplyType.ALL,
            false
        )
        // The request is built from ts as Either.Left, a copy of params and ReplyType.ALL;
        // handleParentResponse reads the first entry of the reply as the parent.
        context.requestQueue.send(request) { response -> handleParentResponse(this, handler, response) }
    }

    /**
     * Sets [parentMessage] as this message's parent when its id matches [parentMessageId]
     * and it is not older than the parent already set.
     */
    fun applyParentMessage(parentMessage: BaseMessage): Boolean {
        Logger.debug("BaseMessage::applyParentMessage(). parentMessageId: ${parentMessage.messageId}")
        if (parentMessageId != parentMessage.messageId) {
            Logger.warning("parent is not applied : parentMessageId doesn't match")
            return false
        }

        // Only a strictly newer current parent blocks the swap: current updatedAt 200 with new 150
        // is rejected, 200 with 200 is applied.
        this.parentMessage?.let { currentParent ->
            if (currentParent.updatedAt > parentMessage.updatedAt) {
                Logger.warning("parent is not applied : parentMessage is older than current parent message")
                return false
            }
        }

        this.parentMessage = parentMessage
        return true
    }

    /**
     * Optional values go through putIfNotNull, so absent ones add no key; parentMessage is
     * serialized recursively through its own toJson; this base version writes no "type" key.
     */
    open fun toJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("channel_url", channelUrl)
        json.addProperty("channel_type", channelType.value)
        json.putIfNotNull("req_id", reqId)
        json.addProperty("message_id", messageId)
        json.addProperty("parent_message_id", parentMessageId)
        json.addProperty("created_at", createdAt)
        json.addProperty("updated_at", updatedAt)
        json.addProperty("message", message)
        json.addProperty("data", data)
        json.addProperty("custom_type", customType)
        json.addProperty("mention_type", mentionType.value)
        json.putIfNotNull("mentioned_message_template", mentionedMessageTemplate)
        json.addProperty("message_survival_seconds", messageSurvivalSeconds)
        json.addProperty("is_global_block", isGlobalBlocked)
        json.addProperty("error_code", errorCode)
        json.putIfNotNull("thread_info", _threadInfo?.toJson())
        json.addProperty("is_op_msg", operatorMessage)
        json.addProperty("request_state", sendingStatus.value)
        json.addProperty("is_reply_to_channel", isReplyToChannel)
        json.putIfNotNull("user", sender?.i())
        json.putCollection("mentioned_user_ids", _mentionedUserIds.toList())
        json.putCollection("mentioned_users", mentionedUsers.toList().map { it.i() })
        json.putCollection("reactions", reactions.toList().map { it.toJson() })
        json.putCollection("sorted_metaarray", metaArrays.map { it.e() })

        json.putIfNotNull("og_tag", ogMetaData?.toJson())
        json.putIfNotNull("apple_critical_alert_options", appleCriticalAlertOptions?.toJson())
        json.putIfNotNull("parent_message_info", parentMessage?.toJson())
        json.addProperty("auto_resend_registered", isAutoResendRegistered)

        // mentionInfo adds its own keys directly into json.
        mentionInfo?.writeTo(json)
        json.addProperty("silent", isSilentMessage)
        json.addProperty("force_update_last_message", isForceUpdateLastMessage)

        json.putIfNotNull("message_events", messageEvents?.toJson())
        return json
    }

    /**
     * Two messages without server ids (both 0) are equal only if requestId also matches; with
     * server ids, id, url and createdAt decide. E.g. id 5, same url and createdAt, different
     * requestId: equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is BaseMessage) return false
        return (messageId == other.messageId && channelUrl == other.channelUrl && createdAt == other.createdAt && if (messageId == 0L && other.messageId == 0L) requestId == other.requestId else true)
    }

    override fun hashCode(): Int {
        // requestId joins the hash only when messageId is 0, matching equals.
        return HashUtils.hash(messageId, channelUrl, createdAt, if (messageId == 0L) requestId else null)
    }

    fun debugString(): String {
        return "BaseMessage(reqId='$reqId', requestId='$requestId', messageId=$messageId, message=$message, sendingStatus=$sendingStatus, createdAt=$createdAt)"
    }

    /**
     * Reads resolvedMentionedUsers, so it needs context assigned and may touch the channel cache.
     */
    override fun toString(): String {
        return "BaseMessage{reqId='$reqId', message='$message', messageId=$messageId, isReplyToChannel='$isReplyToChannel'" +
            ", parentMessageId='$parentMessageId', channelUrl='$channelUrl', channelType='$channelType', data='$data'" +
            ", customType='$customType', createdAt=$createdAt, updatedAt=$updatedAt, mentionType=$mentionType" +
            ", mentionedMessageTemplate=$mentionedMessageTemplate, mentionedUserIds=$_mentionedUserIds, mentionedUsers=$resolvedMentionedUsers" +
            ", metaArrays=$metaArrays, isGlobalBlocked=$isGlobalBlocked, errorCode=$errorCode, isSilent=$isSilentMessage" +
            ", forceUpdateLastMessage=$isForceUpdateLastMessage, reactionList=$reactions, sendingStatus=$sendingStatus" +
            ", messageSurvivalSeconds=$messageSurvivalSeconds, threadInfo=$_threadInfo, sender=$sender, ogMetaData=$ogMetaData" +
            ", isOperatorMessage=$operatorMessage, parentMessage=$parentMessage}"
    }

    var data2: String = ""

    var threadInfo2: ParentInfo? = null

    /**
     * The secondary constructor sets it to whether the channel's typeInfo is Role.OPERATOR.
     */
    var edited: Boolean = false

    var channelUrl2: String? = null
        internal set

    var isEdited2: Boolean = false
        private set

    var autoResendRegistered = false

    /**
     * Builds a message without a server id (messageId 0). The requestId argument is stored in
     * reqId; requestId, which equals uses, is left as it was.
     */
    constructor(
        context: ChatContext,
        channel: BaseChannel,
        requestId: String,
        createdAt: Long,
        sender: Sender?,
        sendingStatus: SendingStatus
    ) : this(channel.url, 0L, createdAt) {
        this.context = context
        channelUrl = channel.url
        channelType = channel.channelType
        reqId = requestId
        this.createdAt = createdAt
        this.sender = sender
        edited = channel.typeInfo == Role.OPERATOR
        this.sendingStatus = sendingStatus
    }

  /**
   * These lateinit fields throw if read before they are assigned.
   */
  internal lateinit var text: String

  lateinit var messageStatus: MessageStatus

  lateinit var category: MessageCategory

  var sourceHolder: MessageSourceHolder? = null

  open fun getMessageVersion(): Int {
    return version
  }

  /**
   * Keeps the order of metaArrayKeys: each key maps to the first entry of getMetaArrays() whose
   * c() equals it, a key with no match is skipped, and a repeated key repeats its entry, so keys
   * a, b, a with only a present give two entries.
   */
  fun getMetaArraysByKeys(metaArrayKeys: Collection<String>): List<MessageMetaArray> {
    return metaArrayKeys.mapNotNull { key ->
      getMetaArrays().find { it.c() == key }
    }
  }
}
