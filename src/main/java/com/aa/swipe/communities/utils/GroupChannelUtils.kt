package com.aa.swipe.communities.utils

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.SendbirdChat

object GroupChannelUtils {
    fun canCurrentUserModerate(channel: BaseChannel?): Boolean {
        val isEligibleGroupChannel = isEligibleGroupChannel(channel)
        // An operator may moderate a frozen channel, but others only an unfrozen one. Either way
        // the channel must be eligible, and a null or non-group channel gives false.
        return (channel is GroupChannel) &&
            ((channel as? GroupChannel)?.myRole == Role.OPERATOR || !channel.isFrozen) &&
            isEligibleGroupChannel
    }

    fun isEligibleGroupChannel(channel: BaseChannel?): Boolean =
        if (channel is GroupChannel) {
            // A channel is eligible only when it is public, not hidden, and the chat application
            // uses reactions.
            channel.isPublic && !channel.isHidden && SendbirdChat.appInfo?.useReaction == true
        } else {
            false
        }
}
