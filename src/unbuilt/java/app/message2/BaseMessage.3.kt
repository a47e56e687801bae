package app.message2

import app.channel.ChannelType
import app.channel.GroupChannel
import app.chat.ChatContext
import app.chat.callback.ThreadMessagesCallback
import app.log.Logger
import app.message.filter.MessagePayloadFilter
import app.message.params.BaseMessageCreateParams
import app.message.params.ScheduledUserMessageCreateParams
import app.message.params.ThreadMessageListParams
import app.message.params.UserMessageCreateParams
import app.message.scheduled.MessageSourceHolder
import app.util.Either
import app.util.HashUtils
import app.util.putCollection
import app.util.putIfNotNull
import chat.request.MessageListRequest
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User

internal sealed class BaseMessage() {

    lateinit var context: ChatContext

    open var messageSurvivalSeconds: Int = 0

    var messageId = 0L
        private set

    var channelUrl = ""
        private set

    var createdAt = 0L

    var updatedAt = 0L
        private set

    var reqId: String = ""
        private set

    /**
     * Precedence is the user-message create params, then the scheduled user-message params held in
     * mentionInfo, then the stored field.
     */
    open var message: String = ""
        get() = (sourceInfo as? UserMessageCreateParams)?.message
            ?: (mentionInfo?.params as? ScheduledUserMessageCreateParams)?.message
            ?: field

    open var sendingStatus: MessageStatus = MessageStatus.NONE

    private val reactions: MutableList<Reaction> = mutableListOf()

    var channelType: ChannelType = ChannelType.GROUP
        private set

    var sender: Sender? = null

    var isReplyToChannel = false
        get() = sourceInfo?.replyToChannel ?: field
        private set

    private val _mentionedUserIds: MutableList<String> = mutableListOf()

    var parentMessage: BaseMessage? = null
        private set

    var customType: String = ""
        get() = sourceInfo?.customType ?: mentionInfo?.params?.customType ?: field
        private set

    var data: String = ""
        get() = sourceInfo?.data ?: mentionInfo?.params?.data ?: field
        private set

    var ogMetaData: ParentInfo? = null
        private set

    private var _threadInfo: ThreadInfo? = null

    /**
     * Never null. With nothing stored, each read builds a new ThreadInfo that is not kept in
     * _threadInfo.
     */
    val threadInfo: ThreadInfo
        get() = _threadInfo ?: ThreadInfo(context)

    var operatorMessage = false

    var isGlobalBlocked = false
        private set

    protected var mentionInfo: MessageSourceHolder? = null

    /**
     * Read from sourceInfo, then mentionInfo params, then the field. The mentionInfo list is
     * returned as a new copy each time, so changes to it are not kept, and clearFiltered does not
     * empty it.
     */
    val metaArrays: MutableList<MessageMetaArray> = mutableListOf()
        get() = sourceInfo?.metaArrays ?: mentionInfo?.params?.metaArrays?.toMutableList() ?: field
    val metaArrayList: List<MessageMetaArray>
        get() = metaArrays.toList()

    val mentionedUsers: MutableList<User> = mutableListOf()
    val resolvedMentionedUsers: List<User>
        get() {
            // Users with a member entry in the cached group channel are passed to k. Users without
            // one, or a channel not cached or not a group channel, leave the user as is.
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

    val mentionedUserIds: List<String>
        get() = sourceInfo?.mentionedUserIds?.toList()
            ?: (mentionInfo?.params?.mentionedUserIds?.toList() ?: (if (sendingStatus.isFromServer()) {
                resolvedMentionedUsers.filter { it.userId.isNotEmpty() }.map { it.userId }
            } else {
                _mentionedUserIds.toList()
            }))

    var mentionType: MentionType = MentionType.USERS
        get() = sourceInfo?.mentionType ?: mentionInfo?.params?.mentionType ?: field
        private set

    var mentionedMessageTemplate: String? = null
        get() = (sourceInfo as? UserMessageCreateParams)?.mentionedMessageTemplate ?: field
        private set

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
    val isWaitingForParent: Boolean
        get() {
            val lastRepliedAt = _threadInfo?.lastRepliedAt
            // True only for a positive id with no parent id whose thread has a reply time above 0,
            // e.g. messageId 42, parentMessageId 0, lastRepliedAt 1000.
            return messageId > 0L && parentMessageId == 0L && lastRepliedAt != null && lastRepliedAt > 0L
        }
    var isAutoResendRegistered = false
    val isRetryable: Boolean
        get() = isCancelableOrFailed && sendingStatus == MessageStatus.FAILED && errorCode in allowedTypes
    val isMentionedCurrentUser: Boolean
        get() {
            val currentUser = context.currentUser
            // A message sent by the current user never counts as mentioning them, even with a
            // CHANNEL mention.
            if (isSentByUser(this, currentUser)) return false
            return when (mentionType) {
                MentionType.CHANNEL -> true
                else -> resolvedMentionedUsers.any { it.userId == currentUser?.userId }
            }
        }

    val isOpenChannel: Boolean
        get() = channelType == ChannelType.OPEN

    /**
     * The base sourceInfo is null, so this is false unless a subclass supplies create params.
     */
    open val isCancelableOrFailed: Boolean
        get() = (sourceInfo != null) && (
                sendingStatus == MessageStatus.CANCELED ||
                        (sendingStatus == MessageStatus.FAILED && errorCode in defaultCodes)
                )
    var isSilentMessage = false
        private set
    var errorCode = 0

    val failedErrorCode: Int
        get() = if (sendingStatus == MessageStatus.FAILED) errorCode else 0
    var isForceUpdateLastMessage = false
        private set

    private var overrideInfo: AppleCriticalAlertOptions? = null
    val appleCriticalAlertOptions: AppleCriticalAlertOptions?
        get() = sourceInfo?.appleCriticalAlertOptions ?: mentionInfo?.params?.appleCriticalAlertOptions ?: overrideInfo

    var parentMessageId: Long = 0L
        get() = sourceInfo?.parentMessageId ?: field
        private set

    val sourceData: MessageSourceHolder?
        get() = mentionInfo

    /**
     * Every getter that prefers create params falls back to its own field unless a subclass
     * overrides this.
     */
    open val sourceInfo: BaseMessageCreateParams?
        get() = null

    protected var messageEvents: IntroScreen? = null

    fun setOverrideInfo(info: AppleCriticalAlertOptions?) {
        // A null argument is ignored, so an override cannot be cleared once set.
        if (info == null) return
        this.overrideInfo = info
    }

    open fun clearFiltered(filter: MessagePayloadFilter) {
        if (!filter.includeMetaArray) metaArrays.clear()
        if (!filter.includeReactions) reactions.clear()
        if (!filter.includeThreadInfo) _threadInfo = null
        if (!filter.includeParentMessageInfo) parentMessage = null
    }

    fun applyReactionEvent(reactionEvent: MessageResponse): Boolean {
        // An event for another message changes nothing and returns false.
        if (messageId != reactionEvent.messageId) return false
        val savedReaction = getReaction(reactionEvent.key)
        when {
            savedReaction != null -> {
                val applied = savedReaction.merge(reactionEvent)
                if (applied) {
                    // A DELETE that leaves no users removes the whole reaction.
                    if (reactionEvent.operation == ReactionEvent.DELETE && savedReaction.userIds.isEmpty()) {
                        removeReaction(savedReaction)
                    }

                    return true
                }
            }
            // With no saved reaction, only ADD creates one. Any other operation, or a merge that
            // was not applied, returns false.
            reactionEvent.operation == ReactionEvent.ADD -> {
                addReaction(Reaction(reactionEvent))
                return true
            }
            else -> return false
        }
        return false
    }

    fun addReaction(reaction: Reaction) {
        // Add, remove and find all lock on the list itself.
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

    fun applyThreadInfoUpdate(threadInfoUpdateEvent: ThreadInfoUpdateEvent): Boolean {
        // An event for another message returns false. An event without thread info returns true
        // without changes.
        if (threadInfoUpdateEvent.targetMessageId != messageId) return false
        when {
            threadInfoUpdateEvent.threadInfo != null -> {
                if (_threadInfo == null) {
                    // Created on first update so the merge has a target.
                    _threadInfo = ThreadInfo(context)
                }
                return _threadInfo!!.merge(threadInfoUpdateEvent.threadInfo)
            }
            else -> return true
        }
    }

    fun getReactions() = reactions.toList()

    fun serialize() : ByteArray {
        return DESERIALIZER.serialize(this)
    }

    fun requestThreadMessagesFromServer(ts: Long, params: ThreadMessageListParams, handler: ThreadMessagesCallback?) {
        // This replaces the filter on the caller's params, so the caller sees parent info turned
        // on afterwards.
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

        // Only a strictly newer current parent blocks the update. Equal updatedAt values replace
        // it.
        this.parentMessage?.let { currentParent ->
            if (currentParent.updatedAt > parentMessage.updatedAt) {
                Logger.warning("parent is not applied : parentMessage is older than current parent message")
                return false
            }
        }

        this.parentMessage = parentMessage
        return true
    }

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
        // These use the stored lists, not the resolved getters, while message, data and customType
        // go through getters that prefer create params.
        json.putCollection("mentioned_user_ids", _mentionedUserIds.toList())
        json.putCollection("mentioned_users", mentionedUsers.toList().map { it.i() })
        json.putCollection("reactions", reactions.toList().map { it.toJson() })
        json.putCollection("sorted_metaarray", metaArrays.map { it.e() })

        json.putIfNotNull("og_tag", ogMetaData?.toJson())
        json.putIfNotNull("apple_critical_alert_options", appleCriticalAlertOptions?.toJson())
        json.putIfNotNull("parent_message_info", parentMessage?.toJson())
        json.addProperty("auto_resend_registered", isAutoResendRegistered)

        // mentionInfo writes into the same object after the base fields.
        mentionInfo?.writeTo(json)
        json.addProperty("silent", isSilentMessage)
        json.addProperty("force_update_last_message", isForceUpdateLastMessage)

        json.putIfNotNull("message_events", messageEvents?.toJson())
        return json
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is BaseMessage) return false
        // Messages match on id, channel URL and creation time. When both ids are 0, requestId is
        // also compared, so two messages with no id created at the same time in one channel stay
        // distinct.
        return (messageId == other.messageId && channelUrl == other.channelUrl && createdAt == other.createdAt && if (messageId == 0L && other.messageId == 0L) requestId == other.requestId else true)
    }

    override fun hashCode(): Int {
        return HashUtils.hash(messageId, channelUrl, createdAt, requestId)
    }

    fun debugString(): String {
        return "BaseMessage(reqId='$reqId', requestId='$requestId', messageId=$messageId, message=$message, sendingStatus=$sendingStatus, createdAt=$createdAt)"
    }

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

}
