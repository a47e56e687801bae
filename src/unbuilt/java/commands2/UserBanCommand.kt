/*
 * Builds a ban request for one channel. The URL carries only the encoded channel URL, and the
 * user, an optional description and a duration go in a JSON body. getSession rebuilds that body
 * from the immutable fields on every call, so repeated calls give the same content.
 */
package commands2

import api.ApiEndpoint
import com.sendbird.android.shadow.com.google.gson.JsonObject
import http.RequestBody
import commands.SessionRequest
import utils.encode
import utils.putIfNotNull
import utils.toRequestBody

class UserBanCommand(
    isOpenChannel: Boolean,
    channelUrl: String,
    val userId: String,
    val description: String?,
    val seconds: Int,
) : SessionRequest {
    private var sent = false

    private val url: String = if (isOpenChannel) {
        String.format(ApiEndpoint.OPENCHANNELS_CHANNELURL_BAN.publicUrl(), encode(channelUrl))
    } else {
        String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL_BAN.publicUrl(), encode(channelUrl))
    }

    override fun getSession(): RequestBody {
        val body = JsonObject()
        body.addProperty("user_id", userId)
        // A null description leaves the key out of the body instead of sending a null value.
        body.putIfNotNull("description", description)
        // The duration is always sent, and as a string, so 60 becomes "60" rather than the number
        // 60.
        body.addProperty("seconds", seconds.toString())

        return body.toRequestBody()
    }

    override fun getBaseUrl() = url
    override fun isLogged() = sent
}
