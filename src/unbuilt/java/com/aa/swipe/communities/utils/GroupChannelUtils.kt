package com.aa.swipe.communities.utils

import app.channel.BaseChannel
import app.channel.GroupChannel
import app.channel.Role
import app.flags.FeatureFlags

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
            // A channel is eligible only when it is public, not hidden, and the feature flag is
            // on.
            channel.isPublic && !channel.isHidden && FeatureFlags.isEnabled()
        } else {
            false
        }
}
