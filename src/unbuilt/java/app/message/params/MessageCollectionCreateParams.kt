package app.message.params

import app.channel.GroupChannel
import app.chat.callback.ChannelEventsListener

/**
 *  Class for creating a Collection.
 *
 *  @property[channel] [GroupChannel] instance to create a Collection on
 *  @property[messageListParams] A [MessageListParams] instance that defines the scope of messages in the Collection
 *  @property[startingPoint] Starting point to begin the Collection
 *  @property[messageCollectionHandler] A [ChannelEventsListener] instance that handles the events of the Collection
 *
 */
data class MessageCollectionCreateParams @JvmOverloads constructor(
    val channel: GroupChannel,
    var messageListParams: MessageListParams,
    var startingPoint: Long = Long.MAX_VALUE,
    var messageCollectionHandler: ChannelEventsListener? = null
)
