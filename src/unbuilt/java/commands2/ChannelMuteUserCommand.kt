/*
 * Describes a request aimed at one user in a channel. The constructor picks the open-channel or
 * group-channel mute template and fills it with the channel URL and the user id. The URL is fixed
 * from then on, and the body is always an empty JSON object.
 */
package commands2

import api.ApiEndpoint
import com.sendbird.android.shadow.com.google.gson.JsonObject
import http.RequestBody
import commands.MultiParamRequest
import utils.encode
import utils.toRequestBody

class ChannelMuteUserCommand(
    isOpenChannel: Boolean,
    channelUrl: String,
    userId: String
) : MultiParamRequest {
    private var sent = false
    private val url: String

    init {
        val template = if (isOpenChannel) {
            ApiEndpoint.OPENCHANNELS_CHANNELURL_MUTE_USERID.publicUrl()
        } else {
            ApiEndpoint.GROUPCHANNELS_CHANNELURL_MUTE_USERID.publicUrl()
        }

        // The template is filled in order, channel first and then user, and both values pass
        // through encode before formatting.
        url = String.format(template, encode(channelUrl), encode(userId))
    }

    override fun getSession(): RequestBody = JsonObject().toRequestBody()
    override fun getBaseUrl() = url
    override fun isLogged() = sent
}
