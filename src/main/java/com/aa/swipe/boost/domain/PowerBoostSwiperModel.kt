package com.aa.swipe.boost.domain

import boost.PowerBoostCardModel
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.main.MemberManager
import features.FeatureFlags

/**
 * Which power-boost card the swiper offers: the member's own boosts to start (ManyBoost) or one to buy
 * (OneBoost); none while power boost is off or a boost is running.
 */
class PowerBoostSwiperModel(private val memberManager: MemberManager) {

    operator fun invoke(): PowerBoostCardModel? = getOption()

    fun getOption(): PowerBoostCardModel? {
        if (!FeatureFlags.PowerBoostV2.isEnabled() || !AppBehaviorProvider.getAppBehavior().isPowerBoostEnabled()) return null
        if (memberManager.isBoostActive()) return null
        return if (memberManager.hasBoost()) PowerBoostCardModel.ManyBoost else PowerBoostCardModel.OneBoost
    }

    fun getBoostOption(): PowerBoostCardModel? = getOption()
}
