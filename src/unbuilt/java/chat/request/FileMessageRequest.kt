/*
 * Builds the request for posting a file message. The endpoint is chosen once from isOpenChannel,
 * and getSession turns the constructor fields into a JsonObject and then into a RequestBody.
 * Several optional fields are gated by explicit checks, so a zero id or size and a false flag are
 * left out of the body.
 */
package chat.request

import api.ApiEndpoint
import app.channel.MessageType
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonParser
import com.sendbird.android.user.User
import commands.SessionRequest
import http.RequestBody
import app.message2.AppleCriticalAlertOptions
import app.message2.MentionType
import app.message2.PushOption
import utils.JsonUtils
import utils.UrlUtils

/**
 * Request for sending a file message to an open or group channel;
 * the message fields go into the JSON body built in [getSession].
 */
internal class FileMessageRequest(
    private val isOpenChannel: Boolean,
    val requestId: String,
    val parentMessageId: Long,
    private val channelUrl: String,
    val fileUrl: String,
    val fileName: String?,
    val fileSize: Int,
    val fileType: String?,
    val customType: String?,
    val data: String?,
    val thumbnails: String?,
    val requireAuth: Boolean,
    val mentionType: MentionType?,
    val mentionedUserIds: List<String>?,
    val pushNotificationDeliveryOption: PushOption?,
    val metaArrays: List<MessageMetaArray>?,
    val appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    val replyToChannel: Boolean,
    private val currentUser: User?
) : SessionRequest {
    /**
     * The URL is fixed at construction, with channelUrl URL-encoded before it goes into the
     * endpoint template.
     */
    private val url = if (isOpenChannel) {
        String.format(ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl(), UrlUtils.urlEncode(channelUrl))
    } else {
        String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl(), UrlUtils.urlEncode(channelUrl))
    }
    override fun getUser(): User? {
        return currentUser
    }

    override fun getBaseUrl(): String {
        return url
    }

    override fun getSession(): RequestBody {
        return JsonObject().apply {
            addProperty("message_type", MessageType.FILE.value)
            JsonUtils.addIfNonNull(this, "user_id", currentUser?.g())
            JsonUtils.addIfNotEmpty(this, "req_id", requestId)
            // An id of zero or less means there is no parent, so parentMessageId 0 sends no
            // parent_message_id.
            if (parentMessageId > 0) {
                JsonUtils.addIfNonNull(this, "parent_message_id", parentMessageId)
            }
            addProperty("url", fileUrl)
            JsonUtils.addIfNonNull(this, "file_name", fileName)
            // A fileSize of 0 or less is not sent.
            if (fileSize > 0) {
                JsonUtils.addIfNonNull(this, "file_size", fileSize)
            }
            JsonUtils.addIfNonNull(this, "file_type", fileType)
            JsonUtils.addIfNonNull(this, "custom_type", customType)
            JsonUtils.addIfNonNull(this, "data", data)
            // thumbnails holds JSON text and is parsed so that it nests as a JSON element rather
            // than an escaped string; malformed text makes JsonParser throw while the body is
            // being built.
            JsonUtils.addIfNonNull(this, "thumbnails", thumbnails?.let { JsonParser.parseString(it) })
            if (requireAuth) {
                JsonUtils.addIfNonNull(this, "require_auth", true)
            }
            JsonUtils.addIfNonNull(this, "mention_type", mentionType?.value)
            // Mentioned ids are sent only for user mentions; for any other mention type the list
            // is dropped even when it is non-null.
            if (mentionType == MentionType.USERS) {
                JsonUtils.addCollection(this, "mentioned_user_ids", mentionedUserIds)
            }
            // Only SUPPRESS is written, and any other option leaves push_option out.
            if (pushNotificationDeliveryOption == PushOption.SUPPRESS) {
                JsonUtils.addIfNonNull(this, "push_option", "suppress")
            }
            // Meta arrays are mapped one by one before they are added as sorted_metaarray.
            JsonUtils.addIfNonNull(this, "sorted_metaarray", metaArrays?.map { metaArray -> metaArray.e() })
            JsonUtils.addIfNonNull(this, "apple_critical_alert_options", appleCriticalAlertOptions)
            // reply_to_channel is only ever written as true, never as false.
            if (replyToChannel) {
                JsonUtils.addIfNonNull(this, "reply_to_channel", true)
            }
        }.run {
            // The object is converted to the request body only after every field has been set.
            JsonUtils.toRequestBody(this)
        }
    }
}
