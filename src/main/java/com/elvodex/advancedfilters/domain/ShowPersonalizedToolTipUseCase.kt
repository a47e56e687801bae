package com.elvodex.advancedfilters.domain

import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository

/**
 * The tooltip pointing at the filters is shown once a session, to a member for whom the feature is on but who
 * filters by nothing yet.
 */
class ShowPersonalizedToolTipUseCase(
    private val availableUseCase: AvailableUseCase,
    private val repo: AdvancedFiltersRepository,
) {
    private var shown = false

    fun shouldShow(): Boolean {
        if (shown || !availableUseCase.isFeatureEnabled()) return false
        if (repo.getAdvancedFilters()?.activeFiltersIndex?.values?.any { it.isNotEmpty() } == true) return false
        shown = true
        return true
    }
}
