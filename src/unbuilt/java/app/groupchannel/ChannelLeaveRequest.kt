/*
 * Builds a request for leaving a channel. The URL is formed from the leave endpoint and the
 * encoded channel URL. The body is a JSON object with a single user_id entry.
 */
package app.groupchannel

import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.user.User
import commands.ConnectionRequest
import api.ApiEndpoint
import sh.A_2
import utils.toRequestBody
import utils.urlEncode

internal class ChannelLeaveRequest(
    private val channelUrl: String,
    private val currentUser: User?
) : ConnectionRequest {
    private val url = String.format(
        ApiEndpoint.GROUPCHANNELS_CHANNELURL_LEAVE.publicUrl(),
        urlEncode(channelUrl)
    )

    override fun getUrl(): String = url

    override fun getUser(): User? = currentUser

    override fun getSession(): A_2 {
        return JsonObject().apply {
            // When currentUser is null, the safe call passes null as the user_id value.
            I("user_id", currentUser?.g())
        }.toRequestBody()
    }
}
