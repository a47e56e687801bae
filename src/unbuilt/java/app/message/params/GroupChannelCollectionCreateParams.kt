/*
 * Pairs a group channel list query, which is built from default ChannelListParams when none is
 * given, with an optional event handler.
 */
package app.message.params

import app.channel.GroupChannel
import app.channel.query.GroupChannelListQuery
import app.chat.callback.ChannelListEventHandler

data class GroupChannelCollectionCreateParams @JvmOverloads constructor(
    val query: GroupChannelListQuery = GroupChannel.createGroupChannelListQuery(ChannelListParams()),
    var groupChannelCollectionHandler: ChannelListEventHandler? = null,
)
