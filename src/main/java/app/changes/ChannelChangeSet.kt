/*
 * Bundles the group channels added, updated and deleted by one change source; hasChanges is true
 * when any of the three lists is non-empty.
 */
package app.changes

import com.sendbird.android.channel.GroupChannel

internal class ChannelChangeSet(
    source: CollectionEventSource,
    val addedChannels: List<GroupChannel>,
    val updatedChannels: List<GroupChannel>,
    deletedChannels: List<GroupChannel>,
) {
    val sourceInfo = GroupChannelContext(source)

    var deletedChannels: List<GroupChannel> = deletedChannels
        private set

    fun addDeletedChannels(deletedChannels: List<GroupChannel>) {
        // Concatenates, then distinct() keeps first occurrences by equals, so repeating an already
        // deleted channel adds nothing.
        this.deletedChannels = (this.deletedChannels + deletedChannels).distinct()
    }

    fun hasChanges(): Boolean {
        return addedChannels.isNotEmpty() ||
            updatedChannels.isNotEmpty() ||
            deletedChannels.isNotEmpty()
    }
}
