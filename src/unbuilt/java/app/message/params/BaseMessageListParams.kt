/*
 * Holds the filters for a message list request and decides, through accept, whether one message
 * passes them. Message type, sender ids and custom types are checked in that order, and the first
 * mismatch rejects the message with a debug log. Custom types come from refinedCustomTypes, which
 * prefers customTypes over the single customType. senderUserIds is copied when assigned, and
 * customTypes is copied on each read, so changing a list afterwards does not change the filter.
 */
package app.message.params

import app.channel.MessageType
import app.message2.AdminMessage
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.UserMessage
import filter.MessagePayloadFilter
import logging.Logger
import util.CollectionUtils

open class BaseMessageListParams {
    var previousResultSize = 0
    var nextResultSize = 0

    var messageType: MessageType = MessageType.ALL
    private var _customType: String? = null
    var customType: String?
        get() = _customType
        set(value) {
            _customType = value
        }

    /**
     * Each read returns a new list, so changing the returned list leaves the stored value as it
     * was.
     */
    var customTypes: Collection<String>? = null
        get() = field?.toList()
        set(value) {
            field = CollectionUtils.toListOrNull(value)
        }
    var senderUserIds: List<String>? = null
        set(value) {
            field = value?.toList()
        }
    var inclusive = false
    var reverse = false
    var messagePayloadFilter: MessagePayloadFilter =
        MessagePayloadFilter()

    /**
     * A non-null customTypes wins even when empty; otherwise customType becomes a one-element
     * list; otherwise the result is empty. E.g. customTypes [a, b] with customType c gives [a, b]
     * and logs a warning.
     */
    internal val refinedCustomTypes: Collection<String>
        get() = (customTypes?.run {
            if (customType != null) {
                Logger.warning("customType value " + customType + " will be overwritten by customTypes value.")
            }
            this
        } ?: customType?.run {
            listOfNotNull(this)
        } ?: customTypes ?: emptyList())

    /**
     * Routes the single customType through CollectionUtils.asCollection into customTypes, so the
     * customType property itself stays null.
     */
    constructor(
        previousResultSize: Int,
        nextResultSize: Int,
        messageTypeFilter: MessageType?,
        customType: String?,
        senderUserIds: List<String>?,
        isInclusive: Boolean,
        reverse: Boolean,
        messagePayloadFilter: MessagePayloadFilter
    ) : this(
        previousResultSize,
        nextResultSize,
        messageTypeFilter,
        CollectionUtils.asCollection(customType),
        senderUserIds,
        isInclusive,
        reverse,
        messagePayloadFilter
    ) {
    }

    constructor(
        previousResultSize: Int,
        nextResultSize: Int,
        messageTypeFilter: MessageType?,
        customTypes: Collection<String>?,
        senderUserIds: List<String>?,
        isInclusive: Boolean,
        reverse: Boolean,
        messagePayloadFilter: MessagePayloadFilter
    ) {
        this.previousResultSize = previousResultSize
        this.nextResultSize = nextResultSize
        // A null message type means ALL, which puts no type limit on accept.
        messageType = (messageTypeFilter ?: MessageType.ALL)
        this.customTypes = CollectionUtils.toListOrNull(customTypes)
        this.senderUserIds = CollectionUtils.toListOrNull(senderUserIds)
        inclusive = isInclusive
        this.reverse = reverse
        this.messagePayloadFilter = messagePayloadFilter.duplicate()
    }

    constructor() {}

    /**
     * Reading refinedCustomTypes here logs the overwrite warning whenever both customType and
     * customTypes are set.
     */
    override fun toString(): String {
        return "BaseMessageListParams(" +
            "previousResultSize=$previousResultSize, " +
            "nextResultSize=$nextResultSize, " +
            "messageType=$messageType, " +
            "customType=$customType, " +
            "customTypes=$customTypes, " +
            "senderUserIds=$senderUserIds, " +
            "inclusive=$inclusive, " +
            "reverse=$reverse, " +
            "messagePayloadFilter=$messagePayloadFilter, " +
            "refinedCustomTypes=$refinedCustomTypes" +
            ")"
    }

    internal open fun accept(message: BaseMessage): Boolean {
        // Only USER, FILE and ADMIN narrow the type; any other value lets every message class
        // through.
        if (messageType == MessageType.USER && message !is UserMessage
            || messageType == MessageType.FILE && message !is FileMessage
            || messageType == MessageType.ADMIN && message !is AdminMessage
        ) {
            Logger.debug("++ Message's message type value doesn't match")
            return false
        }
        // A null or empty sender list applies no sender filter.
        if (!senderUserIds.isNullOrEmpty()) {
            // A message without a sender is looked up with a null id, so it fails unless the list
            // holds a null.
            if (!senderUserIds!!.contains(message.sender?.userId)) {
                Logger.debug("++ Message's sender id doesn't belongs to this filter")
                return false
            }
        }
        // An empty list applies no filter, and "*" accepts any custom type. E.g. with [a, b],
        // custom type a passes and c is rejected.
        refinedCustomTypes.takeIf { it.isNotEmpty() }?.let { types ->
            if (!types.contains("*") && !types.contains(message.customType)) {
                Logger.debug("++ Message's custom type doesn't belongs to this custom types filter")
                return false
            }
        }
        return true
    }
}
