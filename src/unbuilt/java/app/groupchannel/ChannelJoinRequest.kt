/*
 * Builds a request for joining a channel. The URL is formed from the join endpoint and the encoded
 * channel URL. The body is a JSON object holding a user_id entry and an optional access_code,
 * converted to a request body.
 */
package app.groupchannel

import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.user.User
import commands.ConnectionRequest
import api.ApiEndpoint
import sh.A_2
import utils.addIfNotNull
import utils.toRequestBody
import utils.urlEncode

internal class ChannelJoinRequest(
    private val channelUrl: String,
    val accessCode: String?,
    private val currentUser: User?
) : ConnectionRequest {
    private val url = String.format(
        ApiEndpoint.GROUPCHANNELS_CHANNELURL_JOIN.publicUrl(),
        urlEncode(channelUrl)
    )

    override fun getUrl(): String = url

    override fun getUser(): User? = currentUser

    override fun getSession(): A_2 {
        return JsonObject().apply {
            // With no current user, the safe call yields null, and that null is what gets passed
            // for user_id.
            I("user_id", currentUser?.g())
            // accessCode is nullable and goes through addIfNotNull instead of a direct add.
            addIfNotNull("access_code", accessCode)
        }.toRequestBody()
    }
}
