package com.aa.swipe.prioritylikes.domain

import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.MemberManager

/** The swiper opens the priority-likes drawer once a session, when the offer is on and the member's plan lacks priority likes. */
class PriorityLikesDrawerVisible(
    private val appConfiguration: AppConfiguration,
    private val memberManager: MemberManager,
) {
    private var shown = false

    operator fun invoke(): Boolean {
        if (shown || !appConfiguration.priorityLikesEnabled.value || memberManager.isFeatureEnabled(MemberFeature.PriorityLikes)) return false
        shown = true
        return true
    }
}
