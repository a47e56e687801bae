/*
 * Parameters for listing thread messages: the constructors pass every filter straight to the base
 * list params, and withFilters builds an independent copy with chosen fields overridden.
 */
package app.message.params

import app.channel.MessageType
import jh.MessagePayloadFilter

/**
 * Represents parameters for a thread message list query.
 */
public class ThreadMessageListParams : BaseMessageListParams {
    public constructor(
        previousResultSize: Int,
        nextResultSize: Int,
        messageTypeFilter: MessageType?,
        customType: String?,
        senderUserIds: List<String>?,
        inclusive: Boolean,
        reverse: Boolean,
        messagePayloadFilter: MessagePayloadFilter,
    ) : super(
        previousResultSize,
        nextResultSize,
        messageTypeFilter,
        customType,
        senderUserIds,
        inclusive,
        reverse,
        messagePayloadFilter
    )

    public constructor() : super()

    /**
     * Each argument defaults to this instance's value, so withFilters(reverse = true) returns a
     * copy differing only in reverse.
     */
    public fun withFilters(
        previousResultSize: Int = this.previousResultSize,
        nextResultSize: Int = this.nextResultSize,
        messageTypeFilter: MessageType = this.messageType,
        customTypes: Collection<String>? = this.refinedCustomTypes,
        senderUserIds: List<String>? = this.senderUserIds,
        inclusive: Boolean = this.inclusive,
        reverse: Boolean = this.reverse,
        messagePayloadFilter: MessagePayloadFilter = this.messagePayloadFilter,
    ): ThreadMessageListParams = ThreadMessageListParams().also { newParams ->
        newParams.previousResultSize = previousResultSize
        newParams.nextResultSize = nextResultSize
        newParams.messageType = messageTypeFilter
        // Lists are copied with toList, so later changes to the source collections do not reach
        // the new params; any Collection of custom types becomes a List here.
        newParams.customTypes = customTypes?.toList()
        newParams.senderUserIds = senderUserIds?.toList()
        newParams.inclusive = inclusive
        newParams.reverse = reverse
        // The payload filter is copied as well, so the two instances hold separate filter objects.
        newParams.messagePayloadFilter = messagePayloadFilter.copy()
    }

    override fun toString(): String {
        return "ThreadMessageListParams() ${super.toString()}"
    }
}
