package com.elvodex.advancedfilters.domain

import app.advancedfilters.AdvancedFiltersModel
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository

/** Shows or hides the swiper's filter tab row; null when the filters are not available or none are stored. */
class SetAdvancedFiltersVisibilityUseCase(
    private val availableUseCase: AvailableUseCase,
    private val repo: AdvancedFiltersRepository,
    private val filterStateUseCase: FilterStateUseCase,
) {
    suspend fun setVisibility(isVisible: Boolean): AdvancedFiltersModel? {
        if (!availableUseCase.isAvailable()) return null
        val filters = repo.getAdvancedFilters() ?: return null
        repo.saveAdvancedFilters(filters.copy(isVisible = isVisible))
        return filterStateUseCase.getFilterState()
    }
}
