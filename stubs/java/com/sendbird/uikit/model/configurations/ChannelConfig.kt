// Stand-in for the Sendbird UIKit channel settings (com.sendbird.uikit.model.configurations, not served): whether
// messages of a channel screen can be reacted to (on unless the app turns it off).
package com.sendbird.uikit.model.configurations

object ChannelConfig {
    @JvmStatic
    var reactionEnabled: Boolean = true

    @JvmStatic
    fun isReactionEnabled(): Boolean = reactionEnabled
}
