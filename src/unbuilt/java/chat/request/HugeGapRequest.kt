/*
 * Builds the query for fetching the messages that lie between two cached ranges of a channel.
 * Filters with a single value go into params, while sender IDs and custom types, which can hold
 * several values, go into multiParams. The two maps share the custom_types key: multiParams
 * carries the list when it is non-empty, and params carries a wildcard when it is null or empty,
 * so exactly one of them holds the key.
 */
package chat.request

import com.sendbird.android.user.User
import app.channel.ChannelType
import app.message.params.GapCheckParams
import app.message.params.MessageListParams
import commands.ParamsRequest
import utils.putFilterParams
import utils.putIf
import api.ApiEndpoint
import utils.UrlUtils

/**
 * Request for the messages in a gap between cached messages.
 */
internal class HugeGapRequest(
    private val messageListParams: MessageListParams,
    private val hugeGapParams: GapCheckParams,
    override val user: User?
) : ParamsRequest {
    private val url: String = String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES_GAP.publicUrl(), UrlUtils.urlEncode(hugeGapParams.channelUrl))

    /**
     * Rebuilt on every access, and LinkedHashMap keeps keys in insertion order. A null or empty
     * senderUserIds adds no key.
     */
    override val multiParams: Map<String, Collection<String>>
        get() = LinkedHashMap<String, Collection<String>>().apply {
            messageListParams.senderUserIds?.let { senderUserIds ->
                putIf("sender_user_id", senderUserIds) { senderUserIds.isNotEmpty() }
            }
            messageListParams.customTypes?.let { customTypes ->
                putIf("custom_types", customTypes) { customTypes.isNotEmpty() }
            }
        }

    override val baseUrl: String
        get() = url

    override val params: Map<String, String>
        get() = LinkedHashMap<String, String>().apply {
            putFilterParams(messageListParams.messagePayloadFilter)
            put("message_type", messageListParams.messageType.value)
            put("reverse", messageListParams.reverse.toString())
            // Only open channels get the subchannel flag. Other channel types leave the key out.
            if (hugeGapParams.channelType == ChannelType.OPEN) {
                put("show_subchannel_messages_only", messageListParams.showSubchannelMessagesOnly.toString())
            }
            // Example: customTypes null or [] gives custom_types=* here, while ["a","b"] adds
            // nothing here and puts the list in multiParams.
            putIf("custom_types", "*") { messageListParams.customTypes.isNullOrEmpty() }
            put("include_reply_type", messageListParams.replyType.value)
            // These are the start and end bounds and the cached counts of the ranges before and
            // after the gap, each sent as a decimal string.
            put("prev_start_ts", hugeGapParams.prevStartTs.toString())
            put("prev_end_ts", hugeGapParams.prevEndTs.toString())
            put("prev_cache_count", hugeGapParams.prevCount.toString())
            put("next_start_ts", hugeGapParams.nextStartTs.toString())
            put("next_end_ts", hugeGapParams.nextEndTs.toString())
            put("next_cache_count", hugeGapParams.nextCount.toString())
        }
}
