/*
 * Callback interface notified with a group channel whenever it changes.
 */
package cache.data

import com.sendbird.android.channel.GroupChannel

interface ChannelListener {
    fun onChannelChanged(channel: GroupChannel)
}
