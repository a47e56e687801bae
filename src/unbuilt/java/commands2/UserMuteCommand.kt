/*
 * Builds a mute request for an open or group channel. The URL carries only the encoded channel
 * URL, and the user, an optional description and an optional duration go in a JSON body.
 * getSession rebuilds that body from the immutable fields on every call.
 */
package commands2

import api.ApiEndpoint
import com.sendbird.android.shadow.com.google.gson.JsonObject
import http.RequestBody
import commands.SessionRequest
import utils.encode
import utils.putIfNotNull
import utils.toRequestBody

class UserMuteCommand(
    isOpenChannel: Boolean,
    channelUrl: String,
    val userId: String,
    val description: String?,
    val seconds: Int?
) : SessionRequest {
    private var sent = false

    private val url: String = if (isOpenChannel) {
        String.format(ApiEndpoint.OPENCHANNELS_CHANNELURL_MUTE.publicUrl(), encode(channelUrl))
    } else {
        String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL_MUTE.publicUrl(), encode(channelUrl))
    }

    override fun getSession(): RequestBody {
        val body = JsonObject()
        body.addProperty("user_id", userId)
        // A null description leaves the key out of the body.
        body.putIfNotNull("description", description)
        // A null seconds leaves the key out entirely, while 30 is sent as the string "30".
        body.putIfNotNull("seconds", seconds?.toString())

        return body.toRequestBody()
    }

    override fun getBaseUrl() = url
    override fun isLogged() = sent
}
