package com.aa.swipe.prioritylikes.domain

import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager

/** The swiper opens the priority-likes drawer once a session, when the offer is on and likes wait for the member. */
class PriorityLikesDrawerVisible(
    private val appConfiguration: AppConfiguration,
    private val memberManager: MemberManager,
) {
    private var shown = false

    operator fun invoke(): Boolean {
        if (shown || !appConfiguration.priorityLikesEnabled.value || memberManager.memberInfo.pendingLikes <= 0) return false
        shown = true
        return true
    }
}
