package app.message.params

import com.sendbird.android.channel.ChannelType

/**
 * Represents parameters for a banned user list query.
 *
 * @property channelType The type of the channel
 * @property channelUrl The url of the channel
 */
public data class BannedUserListQueryParams @JvmOverloads constructor(
    public var channelType: ChannelType,
    public var channelUrl: String,
    public var limit: Int = 20,
)
