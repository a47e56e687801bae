/*
 * Casts the held channel to OpenChannel, which throws ClassCastException for other channel types,
 * and passes it with the held user to onUserEntered.
 */
package app.chat3

import app.channel.BaseChannel
import app.channel.OpenChannel
import app.chat.callback.OpenChannelEventAdapter
import com.sendbird.android.user.User

internal class BroadcastOpenChannelUserEnter(
    private val channel: BaseChannel,
    private val user: User,
) : (OpenChannelEventAdapter) -> Unit {
    override operator fun invoke(handler: OpenChannelEventAdapter) =
        handler.onUserEntered(channel as OpenChannel, user)
}
