/*
 * Paged channel-list result with updated channels, deleted URLs, a hasMore flag and a token. Only
 * hasMore is non-null.
 */
package app.chat.callback

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface ChannelListCallback {
    fun onResult(
        updatedChannels: List<GroupChannel>?,
        deletedChannelUrls: List<String>?,
        hasMore: Boolean,
        token: String?,
        e: SendbirdException?
    )
}
