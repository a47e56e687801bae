/*
 * Splits channel-list changes into added, changed and deleted calls, each with its
 * GroupChannelContext. Deletions arrive as URLs, not as channel objects.
 */
package app.chat.callback

import app.changes.GroupChannelContext
import com.sendbird.android.channel.GroupChannel
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface ChannelListEventHandler {
    fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsChanged(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>)
}
