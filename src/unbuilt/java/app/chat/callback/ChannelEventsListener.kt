/*
 * Channel and message change events: cache clearing, channel changes or deletions with a
 * GroupChannelContext, and message additions, updates or deletions with a MessageContext and the
 * owning channel.
 */
package app.chat.callback

import app.changes.GroupChannelContext
import app.changes.MessageContext
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface ChannelEventsListener {
    fun onCacheCleared()
    fun onChannelChanged(context: GroupChannelContext, channel: GroupChannel)
    fun onChannelDeleted(context: GroupChannelContext, channelUrl: String)
    fun onMessagesAdded(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    /**
     * Deletions arrive as message objects, unlike MessageChangeListener, which reports deleted
     * ids.
     */
    fun onMessagesDeleted(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
}
