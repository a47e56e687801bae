/*
 * Bundles a payload filter with a reply type for change-log requests; the factories build it
 * either from a list query's settings or from defaults.
 */
package app.message.params

import app.message.filter.MessagePayloadFilter
import app.message2.ReplyType

data class MessageChangeLogsParams @JvmOverloads constructor(
    var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter(),
    var replyType: ReplyType = ReplyType.NONE
) {
    init {
        messagePayloadFilter = messagePayloadFilter.clone()
    }

    companion object MessageChangeLogsParamsFactory {
        @JvmStatic
        fun fromParams(params: MessageListParams): MessageChangeLogsParams {
            return MessageChangeLogsParams(params.messagePayloadFilter, params.replyType)
        }

        /**
         * Unlike the constructor defaults, which use ReplyType.NONE, this default asks for
         * ReplyType.ALL and a filter from MessagePayloadFilter.create().
         */
        fun createDefault(): MessageChangeLogsParams {
            return MessageChangeLogsParams(MessagePayloadFilter.create(), ReplyType.ALL)
        }
    }
}
