/*
 * Builds the query for fetching changes to the messages of an open or group channel, starting from
 * either a token or a timestamp. The URL is fixed at construction, while params is rebuilt on each
 * access from the start point, the reply type and the payload filter.
 */
package chat.request

import app.message2.ReplyType
import commands.ParamsRequest
import utils.Either
import utils.putFilterParams
import utils.putOptional
import utils.UrlUtils
import api.ApiEndpoint
import filter.MessagePayloadFilter

/**
 * Request to receive updated messages.
 */
internal class MessageChangelogRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val tokenOrTimestamp: Either<String, Long>,
    val messagePayloadFilter: MessagePayloadFilter,
    val replyType: ReplyType
) : ParamsRequest {
    private val url: String = if (isOpenChannel) {
        String.format(ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl(), UrlUtils.urlEncode(channelUrl))
    } else {
        String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl(), UrlUtils.urlEncode(channelUrl))
    }

    /**
     * Completion flag required by the request interface. Nothing shown here reads or sets it.
     */
    override var finished = false

    /**
     * This uses a HashMap, so unlike the gap request the key order is not insertion order.
     */
    override val params: Map<String, String>
        get() = HashMap<String, String>().apply {
            // Either a token or a change timestamp selects where the changelog starts.
            when (tokenOrTimestamp) {
                is Either.Left -> putOptional("token", tokenOrTimestamp.value)
                is Either.Right -> put("change_ts", tokenOrTimestamp.value.toString())
            }
            put("include_reply_type", replyType.value)
            putFilterParams(messagePayloadFilter)
        }

    override val baseUrl: String
        get() = url
}
