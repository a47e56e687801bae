/*
 * Builds the URL for one message by its channel and ID, picking the open or group template, and
 * sends an empty JSON body.
 */
package chat.request

import com.sendbird.android.shadow.com.google.gson.JsonObject
import commands.MultiParamRequest
import utils.toRequestBody
import utils.UrlUtils
import api.ApiEndpoint
import network.RequestBody

/**
 * Request for a single message of an open or group channel.
 */
internal class MessageIdRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    messageId: Long
) : MultiParamRequest {
    /**
     * The encoded channel URL and then the message ID fill the template's placeholders, in that
     * order.
     */
    private val url: String = if (isOpenChannel) {
        String.format(ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID.publicUrl(), UrlUtils.urlEncode(channelUrl), messageId)
    } else {
        String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID.publicUrl(), UrlUtils.urlEncode(channelUrl), messageId)
    }
    
    override var finished = false

    override val baseUrl: String
        get() = url

    /**
     * Unlike ChannelRequest, a fresh empty body is built on each access.
     */
    override val session: RequestBody
        get() = JsonObject().toRequestBody()
}
