/*
 * Identifies one message to fetch by channel URL, channel type and message ID, together with a
 * payload filter.
 */
package app.message.params

import app.channel.ChannelType
import app.message.filter.MessagePayloadFilter

data class MessageRetrievalParams @JvmOverloads constructor(
    val channelUrl: String,
    val channelType: ChannelType,
    val messageId: Long,
    var messagePayloadFilter: MessagePayloadFilter
)
