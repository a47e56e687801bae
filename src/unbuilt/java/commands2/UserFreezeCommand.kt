/*
 * Builds a freeze request for a group channel only. The URL is fixed at construction from the
 * encoded channel URL, and the body holds only the freeze flag.
 */
package commands2

import api.ApiEndpoint
import com.sendbird.android.shadow.com.google.gson.JsonObject
import http.RequestBody
import commands.ConnectionRequest
import utils.encode
import utils.toRequestBody

class UserFreezeCommand(
    channelUrl: String,
    val freeze: Boolean
) : ConnectionRequest {
    private var sent = false

    private val url =
        String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL_FREEZE.publicUrl(), encode(channelUrl))

    override fun getSession(): RequestBody {
        val params = JsonObject()
        // The ban and mute commands send seconds as a string, but this flag is sent as a JSON
        // boolean, for example {"freeze":true}.
        params.addProperty("freeze", freeze)
        return params.toRequestBody()
    }

    override fun getBaseUrl() = url
    override fun isLogged() = sent
}
