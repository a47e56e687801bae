package com.elvodex.advancedfilters.domain

import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository

/** An empty stack explains itself by the filters when the member filters by at least one of them. */
class ShouldShowAdvancedFiltersEmptyStateTextUseCase(
    private val availableUseCase: AvailableUseCase,
    private val repo: AdvancedFiltersRepository,
) {
    suspend fun shouldShow(): Boolean =
        availableUseCase.isAvailable() && repo.getAdvancedFilters()?.activeFiltersIndex?.values?.any { it.isNotEmpty() } == true
}
