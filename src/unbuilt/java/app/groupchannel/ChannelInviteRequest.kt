/*
 * Builds a session request that invites users to a channel. The URL comes from the invite endpoint
 * with the encoded channel URL. getSession puts userIds, as a JSON array, under the user_ids key
 * and converts the object to a request body.
 */
package app.groupchannel

import com.sendbird.android.shadow.com.google.gson.JsonObject
import commands.SessionRequest
import api.ApiEndpoint
import sh.A_2
import utils.toJsonArray
import utils.toRequestBody
import utils.urlEncode

internal class ChannelInviteRequest(
    private val channelUrl: String,
    val userIds: List<String>
) : SessionRequest {
    var isCompleted: Boolean = false
    private val url: String = String.format(
        ApiEndpoint.GROUPCHANNELS_CHANNELURL_INVITE.publicUrl(),
        urlEncode(channelUrl)
    )

    override fun getUrl(): String = url

    /**
     * isCompleted starts false and is only ever set from outside the class.
     */
    override fun isLogged(): Boolean = isCompleted

    override fun getSession(): A_2 {
        val dataObj = JsonObject()

        dataObj.E("user_ids", userIds.toJsonArray())

        return dataObj.toRequestBody()
    }
}
