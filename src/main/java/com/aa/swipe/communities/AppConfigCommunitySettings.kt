/*
 * Exposes the app configuration's community settings as a ChannelStatusInfo. Each getter reads the
 * current value on every access, so callers see updates without holding a copy.
 */
package com.aa.swipe.communities

import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.communities.repositories.ChannelStatusInfo

class AppConfigCommunitySettings(
    private val appConfiguration: AppConfiguration
) : ChannelStatusInfo {
    override val isVisible: Boolean
        get() = appConfiguration.isCommunitiesEnabled.value

    override val title: String
        get() = appConfiguration.communitiesTitle.value

    override val isPinned: Boolean
        get() = appConfiguration.communitiesPinned.value

    override val count: Int
        get() = appConfiguration.communitiesCount.value
}
