/*
 * Builds the same reactions URL as MessageReactionRequest, but with a smaller body holding only
 * the user ID and the reaction. It implements SessionRequest rather than MultiParamRequest.
 */
package chat.request

import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.user.User
import commands.SessionRequest
import utils.putString
import utils.toRequestBody
import utils.UrlUtils
import api.ApiEndpoint
import network.RequestBody

/**
 * Request to update message reaction.
 */
internal class ReactionRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    messageId: Long,
    val reaction: String?,
    override val user: User?
) : SessionRequest {
    /**
     * The message ID is used only here, so it stays a plain constructor parameter instead of a
     * property.
     */
    private val url: String = if (isOpenChannel) {
        String.format(
            ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_REACTIONS.publicUrl(),
            UrlUtils.urlEncode(channelUrl),
            messageId
        )
    } else {
        String.format(
            ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_REACTIONS.publicUrl(),
            UrlUtils.urlEncode(channelUrl),
            messageId
        )
    }

    /**
     * Rebuilt on each access. It has no msg_id or updated_at, so the body contains no
     * time-dependent field.
     */
    override val session: RequestBody
        get() {
            val json = JsonObject().apply {
                addProperty("user_id", user?.g())
                putString("reaction", reaction)
            }

            return json.toRequestBody()
        }

    override val baseUrl: String
        get() = url
}
