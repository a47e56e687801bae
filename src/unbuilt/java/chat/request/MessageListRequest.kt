/*
 * Builds the query for loading messages around an anchor in an open or group channel, or in a
 * thread when parentMessageId is positive. The anchor is either a message id or a timestamp.
 * getParams turns the list params into single-value fields, while getMultiParams supplies the
 * custom_types and sender_ids lists. okHttpType also decides isAllowed, and refreshExpiredSession
 * is reported through isRetryable.
 */
package chat.request

import api.ApiEndpoint
import app.channel.MessageType
import commands.ParamsRequest
import app.connection.ClientType
import app.message2.ReplyType
import app.message.params.BaseMessageListParams
import utils.Either
import utils.MapUtils
import utils.UrlUtils

internal class MessageListRequest @JvmOverloads constructor(
    private val isOpenChannel: Boolean,
    channelUrl: String,
    private val parentMessageId: Long,
    private val idOrTimestamp: Either<Long, Long>,
    private val messageListParams: BaseMessageListParams,
    private val replyType: ReplyType,
    private val shouldShowSubchannelMessagesOnly: Boolean,
    private val refreshExpiredSession: Boolean = true,
    override val okHttpType: ClientType = ClientType.DEFAULT
) : ParamsRequest {
    private val url: String
    private var completed = false
    /**
     * isAllowed is false only for the BACK_SYNC client type.
     */
    private val cacheEnabled = okHttpType != ClientType.BACK_SYNC

    init {
        url =  if (isOpenChannel) {
            String.format(ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl(), UrlUtils.urlEncode(channelUrl))
        } else {
            String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl(), UrlUtils.urlEncode(channelUrl))
        }
    }

    override fun getMultiParams(): Map<String, Collection<String>> {
        val multiParams = mutableMapOf<String, Collection<String>>()
        val refinedCustomTypes = messageListParams.refinedCustomTypes
        val senderUserIds = messageListParams.senderUserIds
        // Duplicate sender ids are removed before sending, so [a, b, a] becomes [a, b].
        val uniqSenderUserIds = senderUserIds?.distinct()
        if (!refinedCustomTypes.isNullOrEmpty()) {
            multiParams["custom_types"] = refinedCustomTypes
        }
        if (!uniqSenderUserIds.isNullOrEmpty()) {
            multiParams["sender_ids"] = uniqSenderUserIds
        }
        return multiParams
    }
    override fun isAllowed(): Boolean = cacheEnabled
    override fun getBaseUrl(): String = url
    override fun getParams(): Map<String, String> {
            val paramsMap = mutableMapOf<String, String>()
            paramsMap["is_sdk"] = "true"
            if (parentMessageId > 0) {
                paramsMap["parent_message_id"] = parentMessageId.toString()
            }
            // Both sides of the anchor are Long, so only the Either side decides the key: a Left
            // sends message_id and a Right sends message_ts.
            when (idOrTimestamp) {
                is Either.Left -> {
                    val messageId = idOrTimestamp.value
                    paramsMap["message_id"] = messageId.toString()
                }
                is Either.Right -> {
                    val ts = idOrTimestamp.value
                    paramsMap["message_ts"] = ts.toString()
                }
            }
            paramsMap["prev_limit"] = messageListParams.previousResultSize.toString()
            paramsMap["next_limit"] = messageListParams.nextResultSize.toString()
            paramsMap["reverse"] = messageListParams.reverse.toString()
            // include is true when inclusive is set or when both directions are requested. With
            // prev 10, next 10 and inclusive false it still sends true, while prev 0, next 20
            // sends false.
            paramsMap["include"] = (messageListParams.inclusive ||
                    (messageListParams.previousResultSize > 0
                            && messageListParams.nextResultSize > 0)).toString()
            // ALL maps to null, so no message_type value is given for it.
            MapUtils.putIfNonNull(paramsMap, "message_type", when(messageListParams.messageType) {
                MessageType.ALL -> null
                else -> messageListParams.messageType.value
            })
            // With no custom types the wildcard * is sent; otherwise the types travel only through
            // getMultiParams.
            if (messageListParams.refinedCustomTypes.isNullOrEmpty()) {
                paramsMap["custom_types"] = "*"
            }
            paramsMap["include_reply_type"] = replyType.value
            // The subchannel flag applies only to open channels, and a group channel request
            // ignores it.
            if (shouldShowSubchannelMessagesOnly && isOpenChannel) {
                paramsMap["show_subchannel_messages_only"] = "true"
            }
            return paramsMap.apply { MapUtils.putPayloadFilter(this,
                messageListParams.messagePayloadFilter)
            }
        }
    override fun isRetryable(): Boolean = refreshExpiredSession
    override fun isLogged(): Boolean = completed
}
