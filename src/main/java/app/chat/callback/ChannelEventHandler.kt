/*
 * Reports a batch of updated channels and deleted channel URLs, along with a token and a hasMore
 * flag.
 */
package app.chat.callback

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface ChannelEventHandler {
    fun onChannelsUpdated(
        updatedChannels: List<GroupChannel>,
        deletedChannelUrls: List<String>,
        token: String?,
        hasMore: Boolean
    )

    /**
     * The default does nothing, so implementers only have to override onChannelsUpdated.
     */
    fun onError(e: SendbirdException) {
    }
}
