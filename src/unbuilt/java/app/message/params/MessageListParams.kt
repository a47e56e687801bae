/*
 * Extends the base message list query with a reply-type rule and a subchannel flag. The reply-type
 * rule is applied two ways: accept() tests one in-memory message, and appendWhereClause() adds the
 * matching conditions to an SQLite query. duplicate() and copyWith() build new instances from the
 * current values. The companion factory gives a preset that sets the two result sizes and turns
 * off the other filters.
 */
package app.message.params

import android.database.sqlite.SQLiteQueryBuilder
import app.channel.MessageType
import app.chat.database.BaseSqliteStore
import logging.Logger
import app.message.filter.MessagePayloadFilter
import app.message2.BaseMessage
import app.message2.ReplyType
import app.util.CollectionUtils2

class MessageListParams : BaseMessageListParams {
    /**
     * Read by both accept() and appendWhereClause(); the default NONE excludes every reply.
     */
    var replyType: ReplyType = ReplyType.NONE
    /**
     * Carried through duplicate(), copyWith() and toString(); no filtering in this class reads it.
     */
    var showSubchannelMessagesOnly: Boolean = false

    constructor() : super()

    /**
     * @param previousResultSize    The number of previous messages to be returned.
     * @param nextResultSize        The number of next messages to be returned.
     * @param messageTypeFilter        Filter message type to be returned. If set as All, returns messages of all types.
     * @param customTypes           List of custom message types to filter by. Specify ["*"] to include all custom message types.
     * @param senderUserIds         Filter by sender user IDs.
     * @param inclusive             Determines whether operations are inclusive; either include or exclude the parameter or filter condition.
     * @param reverse               Set true to return messages in the reverse chronological order.
     */
    @JvmOverloads
    constructor(
        previousResultSize: Int,
        nextResultSize: Int,
        messageTypeFilter: MessageType?,
        customTypes: Collection<String>?,
        senderUserIds: List<String>?,
        inclusive: Boolean,
        reverse: Boolean,
        messagePayloadFilter: MessagePayloadFilter,
        replyType: ReplyType = ReplyType.NONE,
        showSubchannelMessagesOnly: Boolean = false
    ) : super(previousResultSize, nextResultSize, messageTypeFilter, customTypes, senderUserIds, inclusive, reverse, messagePayloadFilter) {
        this.replyType = replyType
        this.showSubchannelMessagesOnly = showSubchannelMessagesOnly
    }


    /**
     * Runs the base checks first; only messages that pass them face the reply-type rule. ALL and
     * any other value keep them.
     */
    override fun accept(message: BaseMessage): Boolean {
        if (!super.accept(message)) {
            return false
        }


        // For example, a reply with parentMessageId 42 and isReplyToChannel false is rejected
        // under NONE and under ONLY_REPLY_TO_CHANNEL, but kept under ALL.
        when (replyType) {
            ReplyType.NONE ->
                if (message.parentMessageId > 0) {
                    Logger.e("++ Message's replyType($replyType) doesn't match. parentMessageId: ${message.parentMessageId}")
                    return false
                }
            ReplyType.ONLY_REPLY_TO_CHANNEL ->
                if (message.parentMessageId > 0 && !message.isReplyToChannel) {
                    Logger.e("++ Message's replyType($replyType) doesn't match. parentMessageId: ${message.parentMessageId}, isReplyToChannel: ${message.isReplyToChannel}")
                    return false
                }
            else -> { }
        }
        return true
    }

    override fun toString(): String {
        return "MessageListParams(replyType=$replyType, showSubchannelMessagesOnly=$showSubchannelMessagesOnly) ${super.toString()}"
    }


    /**
     * Every condition is prefixed with " AND ", so the builder's where clause must already hold a
     * condition before this call. The same builder is returned, which lets calls chain.
     */
    fun appendWhereClause(builder: SQLiteQueryBuilder): SQLiteQueryBuilder {
        // ALL adds no type condition; any other type is compared against its value as an escaped
        // string literal.
        messageType.let {
            if (it != MessageType.ALL) {
                builder.appendWhere(" AND ")
                builder.appendWhere("message_type = ")
                builder.appendWhereEscapeString(it.value)
            }
        }

        // A null list adds nothing; any non-null list adds an IN condition built by
        // joinToSqlInClause.
        senderUserIds?.let {
            builder.appendWhere(" AND ")
            builder.appendWhere("sender_user_id IS NOT NULL AND sender_user_id IN ${BaseSqliteStore.joinToSqlInClause(it)}")
        }

        // An empty set, or one that contains "*", means no custom-type restriction. For example,
        // {"a", "*"} adds nothing, while {"a", "b"} adds custom_type IN for both.
        val refinedTypes = refinedCustomTypes
        if (refinedTypes.isNotEmpty() && !refinedTypes.contains("*")) {
            builder.appendWhere(" AND ")
            builder.appendWhere("custom_type IS NOT NULL AND custom_type IN ${BaseSqliteStore.joinToSqlInClause(refinedTypes.toList())}")
        }

        // Same rule as accept(). The parentheses keep the OR from binding to the ANDs added before
        // it.
        when (replyType) {
            ReplyType.NONE -> {
                builder.appendWhere(" AND ")
                builder.appendWhere("parent_message_id <= 0")
            }
            ReplyType.ONLY_REPLY_TO_CHANNEL -> {
                builder.appendWhere(" AND ")
                builder.appendWhere("(")
                builder.appendWhere("parent_message_id <= 0")
                builder.appendWhere(" OR ")
                builder.appendWhere("is_reply_to_channel = 1")
                builder.appendWhere(")")
            }
            else -> { }
        }
        return builder
    }

    /**
     * Passes refinedCustomTypes rather than customTypes into the full constructor.
     */
    fun duplicate(): MessageListParams {
        return MessageListParams(
            previousResultSize,
            nextResultSize,
            messageType,
            refinedCustomTypes,
            senderUserIds,
            inclusive,
            reverse,
            messagePayloadFilter,
            replyType,
            showSubchannelMessagesOnly
        )
    }

    /**
     * Every argument defaults to the current value, so a caller overrides only the fields it
     * names.
     */
    fun copyWith(
        previousResultSize: Int = this.previousResultSize,
        nextResultSize: Int = this.nextResultSize,
        messageTypeFilter: MessageType = this.messageType,
        customType: String? = this.customType,
        customTypes: Collection<String>? = this.refinedCustomTypes,
        senderUserIds: List<String>? = this.senderUserIds,
        inclusive: Boolean = this.inclusive,
        reverse: Boolean = this.reverse,
        messagePayloadFilter: MessagePayloadFilter = this.messagePayloadFilter,
        replyType: ReplyType = this.replyType,
        showSubchannelMessagesOnly: Boolean = this.showSubchannelMessagesOnly
    ): MessageListParams {
        val builder = MessageListParams()
        builder.also {
            it.previousResultSize = previousResultSize
            it.nextResultSize = nextResultSize
            it.messageType = messageTypeFilter
            // toList() gives the new instance its own list, so later changes to the source list do
            // not show up here.
            it.senderUserIds = senderUserIds?.toList()

            it.inclusive = inclusive
            it.reverse = reverse
            it.messagePayloadFilter = messagePayloadFilter.copy()
            it.replyType = replyType
            it.showSubchannelMessagesOnly = showSubchannelMessagesOnly
            // pair receives both the current and the requested custom types and custom type, and
            // returns the pair to apply. A null component leaves that field of the new instance at
            // its default.
            CollectionUtils2.pair(this.customTypes, customTypes, this.customType, customType).let { (customTypes, customType) ->
                customTypes?.let { types ->
                    it.customTypes = types.toList()
                }
                customType?.let { io ->
                    it.customType = io
                }
            }
        }
        return builder
    }

    /**
     * Counts the messages whose createdAt differs from the given time; for example, times [5, 7,
     * 7] with createdAt 7 give 1.
     */
    internal fun countMessagesNotAt(messages: List<BaseMessage>, createdAt: Long): Int {
        return messages.count { it.createdAt != createdAt }
    }

    companion object MessageListParamsFactory {
        /**
         * Preset with the given sizes, inclusive set, and no type, custom-type or sender filter.
         * It accepts every reply type and uses a fresh default payload filter.
         */
        fun create(prevResultSize: Int, nextResultSize: Int): MessageListParams {
            val builder = MessageListParams()
            builder.also {
                it.previousResultSize = prevResultSize
                it.nextResultSize = nextResultSize
                it.inclusive = true
                it.customTypes = null
                it.senderUserIds = null
                it.messageType = MessageType.ALL
                it.replyType = ReplyType.ALL
                it.messagePayloadFilter = MessagePayloadFilter.create()
            }
            return builder
        }
    }
}
