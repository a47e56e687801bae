package com.elvodex.advancedfilters.domain

import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.MemberManager
import features.FeatureFlags

/**
 * Tells whether Advanced Filters are switched on by feature flag and app configuration,
 * and whether the member is entitled to them.
 */
class AvailableUseCase(
    private val appConfiguration: AppConfiguration,
    private val memberManager: MemberManager
) {

    fun isFeatureEnabled(): Boolean {
        return FeatureFlags.AdvancedFilters.isEnabled() &&
            appConfiguration.advancedFiltersEnabled.value
    }

    suspend fun isAvailable(): Boolean {
        return isFeatureEnabled() && isMemberEntitled()
    }

    fun isMemberEntitled(): Boolean {
        return memberManager.isFeatureEnabled(MemberFeature.AdvancedFilters)
    }
}
