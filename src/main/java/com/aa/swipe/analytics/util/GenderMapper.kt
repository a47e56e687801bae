/*
 * Picks a default opposite gender to seek and checks whether a seeking value is acceptable, with
 * BOTH accepted only when the app behaviour allows both genders.
 */
package com.aa.swipe.analytics.util

import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.network.domains.profile.model.Gender

object GenderMapper {

    fun mapToSeekingGender(selfGender: Gender?): Gender {
        return when (selfGender) {
            Gender.MALE -> Gender.FEMALE
            Gender.FEMALE -> Gender.MALE
            else -> Gender.MALE
        }
    }

    fun acceptsSeeking(seekingGender: Gender?): Boolean {
        val allowPreferBoth = AppBehaviorProvider.getAppBehavior().allowsBothGenders()
        return seekingGender != null &&
            seekingGender != Gender.UNDEFINED &&
            (seekingGender != Gender.BOTH || (seekingGender == Gender.BOTH && allowPreferBoth))
    }

}
