/*
 * Builds the reactions URL for one message and a JSON body describing the reaction. The body is
 * rebuilt on every access, so its timestamp reflects when session is read, not when the request
 * was created.
 */
package chat.request

import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.user.User
import commands.MultiParamRequest
import utils.putString
import utils.toRequestBody
import utils.UrlUtils
import api.ApiEndpoint
import network.RequestBody

/**
 * Message reaction request.
 */
internal class MessageReactionRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    val messageId: Long,
    val reaction: String?,
    override val user: User?
) : MultiParamRequest {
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

    override val session: RequestBody
        get() {
            val json = JsonObject().apply {
                // If user is null, Gson stores user_id as JSON null rather than leaving the key
                // out.
                addProperty("user_id", user?.g())
                addProperty("msg_id", messageId)
                putString("reaction", reaction)
                // Wall-clock milliseconds taken at body creation, so two reads of session can
                // differ.
                addProperty("updated_at", System.currentTimeMillis())
            }
            return json.toRequestBody()
        }

    override val baseUrl: String
        get() = url
}
