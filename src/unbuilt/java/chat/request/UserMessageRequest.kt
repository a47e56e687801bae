/*
 * Builds the request for posting a user message, reading almost every field from
 * UserMessageCreateParams, with the open or group channel endpoint fixed at construction.
 * getSession assembles a JsonObject and then converts it to a RequestBody.
 */
package chat.request

import api.ApiEndpoint
import app.channel.MessageType
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.user.User
import commands.SessionRequest
import http.RequestBody
import app.message2.MentionType
import app.message2.PushOption
import app.message.params.UserMessageCreateParams
import utils.JsonUtils
import utils.UrlUtils

/**
 * Request for sending a user message to an open or group channel;
 * the message fields go into the JSON body built in [getSession].
 */
internal class UserMessageRequest(
    private val isOpenChannel: Boolean,
    private val channelUrl: String,
    val requestId: String,
    val params: UserMessageCreateParams,
    private val currentUser: User?
) : SessionRequest {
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
            addProperty("message_type", MessageType.USER.value)
            JsonUtils.addIfNonNull(this, "user_id", currentUser?.g())
            JsonUtils.addIfNotEmpty(this, "req_id", requestId)
            // A parentMessageId of 0 or less is treated as no parent, so the key is left out.
            if (params.parentMessageId > 0) {
                JsonUtils.addIfNonNull(this, "parent_message_id", params.parentMessageId)
            }
            // message is written directly with addProperty, unlike the optional fields around it.
            addProperty("message", params.message)
            JsonUtils.addIfNonNull(this, "data", params.data)
            JsonUtils.addIfNonNull(this, "custom_type", params.customType)
            // mentionType is read without ?., so it is non-null on these params, unlike the
            // nullable mention type in FileMessageRequest.
            JsonUtils.addIfNonNull(this, "mention_type", params.mentionType.value)
            JsonUtils.addIfNonNull(this, "mentioned_message_template", params.mentionedMessageTemplate)
            // Only USERS mentions carry an id list; every other mention type sends none.
            when(params.mentionType) {
                MentionType.USERS -> {
                    JsonUtils.addCollection(this, "mentioned_user_ids", params.mentionedUserIds)
                }
                else -> {}
            }
            // Only SUPPRESS is written, and any other option leaves push_option out.
            if (params.pushNotificationDeliveryOption == PushOption.SUPPRESS) {
                JsonUtils.addIfNonNull(this, "push_option", "suppress")
            }
            JsonUtils.addIfNonNull(this, "sorted_metaarray", params.metaArrays?.map { metaArray -> metaArray.e() })
            JsonUtils.addIfNonNull(this, "target_langs", params.translationTargetLanguages)
            JsonUtils.addIfNonNull(this, "apple_critical_alert_options", params.appleCriticalAlertOptions)
            // reply_to_channel is written only when it is true; false is never sent.
            if (params.replyToChannel) {
                JsonUtils.addIfNonNull(this, "reply_to_channel", true)
            }
            JsonUtils.addIfNonNull(this, "poll_id", params.pollId)
        }.run {
            JsonUtils.toRequestBody(this)
        }
    }
}
