/*
 * Declares the sync operations that ChannelSyncManager provides: start, run and stop a sync, and
 * read completion and synced URLs per order.
 */
package app.chat3

import app.channel.query.ChannelOrder
import app.channel.query.GroupChannelListQuery

internal interface ChannelSyncer {
    fun syncChannels()

    fun getSyncedUrls(order: ChannelOrder): Set<String>

    fun isSyncCompleted(): Boolean

    fun startSync(query: GroupChannelListQuery)

    fun stop()
}
