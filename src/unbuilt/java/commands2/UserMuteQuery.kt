/*
 * Builds a lookup against the same per-user mute template that ChannelMuteUserCommand uses, with
 * the last placeholder filled from currentUser. getUser returns that same currentUser.
 */
package commands2

import api.ApiEndpoint
import com.sendbird.android.user.User
import commands.ParamsRequest
import utils.encode

class UserMuteQuery(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val currentUser: User?
) : ParamsRequest {
    private val url: String

    init {
        val template = if (isOpenChannel) {
            ApiEndpoint.OPENCHANNELS_CHANNELURL_MUTE_USERID.publicUrl()
        } else {
            ApiEndpoint.GROUPCHANNELS_CHANNELURL_MUTE_USERID.publicUrl()
        }

        // When currentUser is null, encode receives null, and whatever it returns for null becomes
        // the URL's last segment.
        url = String.format(template, encode(channelUrl), encode(currentUser?.g()))
    }

    override fun getUser(): User? = currentUser
    override fun getBaseUrl() = url
}
