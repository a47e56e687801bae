/*
 * Builds the request for fetching a single message by id. The open or group channel endpoint is
 * chosen from the channel type in the retrieval params, with the channel URL and message id filled
 * into it. The query fields come only from the payload filter.
 */
package chat.request

import api.ApiEndpoint
import app.channel.ChannelType
import commands.ParamsRequest
import app.message.params.MessageRetrievalParams
import utils.MapUtils
import utils.UrlUtils

internal class MessageByIdRequest(private val messageRetrievalParams: MessageRetrievalParams) : ParamsRequest {
    private var completed = false

    override fun getBaseUrl(): String {
        // Any channel type other than OPEN uses the group channel endpoint.
        return if (messageRetrievalParams.channelType == ChannelType.OPEN) {
            String.format(ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID.publicUrl(),
                UrlUtils.urlEncode(messageRetrievalParams.channelUrl), messageRetrievalParams.messageId)
        } else {
            String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID.publicUrl(),
                UrlUtils.urlEncode(messageRetrievalParams.channelUrl), messageRetrievalParams.messageId)
        }
    }

    override fun getParams(): Map<String, String> {
        // LinkedHashMap keeps the filter's keys in the order they are inserted.
        return LinkedHashMap<String, String>().apply {
            MapUtils.putPayloadFilter(this, messageRetrievalParams.messagePayloadFilter)
        }
    }

    override fun isLogged(): Boolean = completed
}
