/*
 * Builds the endpoint URL for one channel from the open-channel or group-channel template, and
 * always sends an empty JSON object as the request body.
 */
package chat.request

import com.sendbird.android.shadow.com.google.gson.JsonObject
import commands.MultiParamRequest
import utils.toRequestBody
import utils.UrlUtils
import api.ApiEndpoint
import network.RequestBody

/**
 * Request for an open or group channel by its URL.
 */
internal class ChannelRequest(
    isOpenChannel: Boolean,
    channelUrl: String
) : MultiParamRequest {
    /**
     * Computed once at construction, with the channel URL encoded before it fills the template's
     * placeholder.
     */
    private val url: String = if (isOpenChannel) {
        String.format(ApiEndpoint.OPENCHANNELS_CHANNELURL.publicUrl(), UrlUtils.urlEncode(channelUrl))
    } else {
        String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL.publicUrl(), UrlUtils.urlEncode(channelUrl))
    }

    override var finished = false

    override val baseUrl: String
        get() = url

    /**
     * Built once when the request is created, not on each access.
     */
    override val session: RequestBody = JsonObject().toRequestBody()
}
