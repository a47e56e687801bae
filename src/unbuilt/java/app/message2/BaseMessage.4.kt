package app.message2

import android.util.Log
import app.channel.BaseChannel
import app.channel.ChannelType
import app.channel.GroupChannel
import app.channel.Role
import app.chat.ChatContext
import app.chat.callback.SingleMessageCallback
import app.event.BaseEvent
import app.groupchannel.ChannelDetailRequest
import app.log.Logger
import app.message.params.BaseMessageCreateParams
import app.message.params.MessageRetrievalParams
import app.message.params.UserMessageCreateParams
import app.message.params.resetMessageRetrievalPayloadFilter
import app.openchannel.OpenChannelGetRequest
import app.utils.ApiResult
import app.utils.dispatch
import chat.main.ChatClient
import chat.request.MessageByIdRequest
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import commands.Command
import commands.Request

abstract class BaseMessage
{
    var appContext: ChatContext
        protected set
    var version: Int
        protected set
    var overrideInfo: AppleCriticalAlertOptions?
    val mentionedUserIds: List<String>
    val mentionedUsers: List<User>
    val reactions: List<Reaction>
    var customType: String
        protected set
    val metaArrays: List<MessageMetaArray>
    var channelType: ChannelType
        protected set
    var data: String
    var data2: String
    var mentionType: MentionType
        protected set
    var channelUrl: String
        protected set
    var messageId: Long
    var updatedAt: Long
        protected set
    var threadInfo2: ParentInfo?
    var edited: Boolean

    protected var isEdited = false
    protected var errorCode: Int = 0

    var createdAt: Long
        protected set
    var sender: Sender?
        private set

    var channelUrl2: String?
        internal set
    var threadInfo: ThreadInfo?

    var isEdited2: Boolean = false
        private set
    var autoResendRegistered = false

    var isHidden: Boolean = false
        protected set

    companion object {
        @JvmStatic
        fun isSentByUser(message: BaseMessage?, user: User?): Boolean {
            // A null user, or a user whose userId is null, gives false.
            val userId = user?.userId ?: return false
            return isSentByUserId(message, userId)
        }

        @JvmStatic
        fun isSentByUserId(message: BaseMessage?, userId: String): Boolean {
            // An empty userId or a null message always gives false, even if the sender's id is
            // also empty.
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
         * Maps wire type codes to subclasses. Unknown codes are only logged. Exceptions thrown by
         * a subclass constructor are caught and logged, so callers get null instead of an
         * exception.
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
         * A null command, or one that is not a BaseEvent, yields null.
         */
        fun createMessageFromCommand(context: ChatContext, command: Command?): BaseMessage? =
            (command as? BaseEvent)?.run {
                createMessage2(context, header.command, payload)?.apply {
                    // Messages built from an incoming command already exist on the server, so they
                    // start as SUCCEEDED.
                    sendingStatus = SendingStatus.SUCCEEDED
                }
            }

        @JvmStatic
        fun createMessageFromJson(context: ChatContext, obj: JsonObject, channelUrl: String, channelType: ChannelType?): BaseMessage? {
            // The passed JsonObject is modified in place. Any channel_url or channel_type already
            // in it is overwritten with the caller's values, and a null channelType falls back to
            // GROUP.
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
                    // Any exception while reading "type", including a failed cast, is logged here
                    // and yields null, so no message is built.
                    Logger.logException(e)
                    null
                }
            } else {
                null
            }

            // A missing or non-string "type" returns null rather than throwing.
            if (type == null) {
                Logger.debug("createMessage() with unknown message type : $obj")
                return null
            }
            return createMessage2(context, type, obj)
        }

        fun createMessageFromParams(context: ChatContext, channel: BaseChannel, params: BaseMessageCreateParams): BaseMessage {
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
            // With local cache enabled, the request is built from params whose payload filter has
            // been reset. The caller's filter is applied afterwards through clearFiltered, but
            // only when no earlier step in the cache block throws.
            val request = if (context.isLocalCacheEnabled) {
                MessageByIdRequest(params.resetMessageRetrievalPayloadFilter())
            } else {
                MessageByIdRequest(params.copy())
            }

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
            when (response) {
                is ApiResult.Success -> {
                    val message = createMessageFromJson(
                        context = context,
                        obj = response.value,
                        channelUrl = params.channelUrl,
                        channelType = params.channelType
                    )
                    // A successful response that cannot be parsed is reported as
                    // SendbirdMalformedDataException with a null message.
                    if (message == null) {
                        dispatch(handler) {
                            val exception = SendbirdMalformedDataException("Failed to parse message in getMessage(). response=${response.value}")
                            Logger.error(exception.message)
                            it.onResult(null, exception)
                        }
                        return
                    }

                    // Any exception in this block is swallowed, so the handler still receives the
                    // parsed message. If the exception comes before clearFiltered, the message has
                    // not been filtered.
                    if (context.isLocalCacheEnabled) {
                        try {
                            if (message.channelType == ChannelType.GROUP) {
                                val channelManager = context.channelManager
                                val channelUrl = message.channelUrl
                                // An empty url throws, which skips the cache save, but the outer
                                // catch still lets the message reach the handler.
                                if (channelUrl.isEmpty()) {
                                    val exception = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                                    Logger.error(exception.message)
                                    throw exception
                                }

                                var channel = channelManager.channelCache.getChannel(channelUrl)
                                // A cached GroupChannel that is not dirty is used without any
                                // network call.
                                if (channel is GroupChannel && !channel.isDirty) {
                                    Logger.debug("fetching channel from cache: ${channel.url}")
                                } else {
                                    val request: Request = when (ChannelType.GROUP) {
                                        ChannelType.OPEN -> OpenChannelGetRequest(channelUrl, true)
                                        ChannelType.GROUP -> ChannelDetailRequest(channelUrl, true)
                                    }
                                    Logger.debug("fetching channel from api: $channelUrl")
                                    // get() blocks the current thread until the channel request
                                    // completes.
                                    val result = channelManager.requestQueue.submit(request).get()
                                    when (result) {
                                        is ApiResult.Success -> {
                                            Logger.debug("return from remote")
                                            val channelObject = result.value
                                            // The lock is held across both create and upsert so
                                            // other holders of channelManager.lock never see one
                                            // without the other. finally always releases it, even
                                            // when creation throws.
                                            val lock = channelManager.lock
                                            lock.lock()
                                            try {
                                                val created = channelManager.createChannel(ChannelType.GROUP, channelObject, false)
                                                channel = channelManager.channelCache.upsertChannel(created, true) as GroupChannel
                                            } catch (e: Exception) {
                                                // Non-Sendbird exceptions are wrapped so the outer
                                                // catch only ever sees SendbirdException from this
                                                // step.
                                                throw if (e !is SendbirdException) SendbirdException(e) else e
                                            } finally {
                                                lock.unlock()
                                            }
                                        }
                                        is ApiResult.Failure -> {
                                            // When the remote call fails, a dirty cached
                                            // GroupChannel is still used. With no cached group
                                            // channel, the failure is thrown and the message is
                                            // not saved.
                                            if (channel !is GroupChannel) {
                                                throw result.exception
                                            }
                                            Logger.debug("remote failed. return dirty cache ${channel.url}")
                                        }
                                    }
                                }

                                // The message is saved to the cache only for active group
                                // channels.
                                if ((channel as GroupChannel).isActiveGroupChannel) {
                                    context.channelCacheManager.saveMessages(listOf(message), true)
                                }
                            }
                            message.clearFiltered(params.messagePayloadFilter)
                        } catch (e: Exception) {
                            // cache update failures don't prevent returning the message
                        }
                    }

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

    }

    // Delegates with an empty JSON payload and then overwrites the channel fields. customType
    // takes requestId, and edited is true only when the channel's typeInfo is Role.OPERATOR.
    constructor(
        context: ChatContext,
        channel: BaseChannel,
        requestId: String,
        createdAt: Long,
        sender: Sender?,
        sendingStatus: SendingStatus
    ) : this(context = context, payload = JsonObject()) {
        channelUrl = channel.url
        channelType = channel.channelType
        customType = requestId
        this.createdAt = createdAt
        this.sender = sender
        edited = channel.typeInfo == Role.OPERATOR
        this.sendingStatus = sendingStatus
    }

    abstract val message: String
}
