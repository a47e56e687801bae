package com.aa.swipe.swiper

import com.elvodex.advancedfilters.domain.AvailableUseCase
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.retrofit.ApiResponse
import filter.AdvancedFilters

/**
 * Resets the stored advanced filters when advanced filters are not available and search results exist.
 */
class AdvancedFiltersUpdater(
    private val advancedFiltersAvailableUseCase: AvailableUseCase,
    private val advancedFiltersRepository: AdvancedFiltersRepository,
) {
    /**
     * Checks if advanced filters should be reset based on the provided search results.
     *
     * When advanced filters are not available and any search result has items, the stored
     * filter values are cleared and the filters are hidden.
     *
     * @param searchResults A map where the key is an integer representing a specific search category,
     * and the value is an ApiResponse of type SearchResult.
     * @return true if the filters had to be reset; false otherwise.
     */
    suspend fun checkAvailability(
        searchResults: Map<Int, ApiResponse<SearchResult?>>
    ): Boolean {
        val isAvailable = advancedFiltersAvailableUseCase.isAvailable()
        // An empty map or responses whose data or items are null never trigger a reset.
        val shouldReset = !isAvailable &&
            searchResults.values.any { it.data?.matchSearchResult?.isNotEmpty() == true }
        if (shouldReset) {
            // Only the filter values and visibility change; other stored fields are kept through
            // copy. With no stored filters, nothing is saved.
            advancedFiltersRepository.getAdvancedFilters()?.let { filters: AdvancedFilters ->
                advancedFiltersRepository.saveAdvancedFilters(
                    filters.copy(
                        activeFiltersIndex = emptyMap(),
                        isVisible = false
                    )
                )
            }
        }
        // True whenever a reset was due, even if there were no stored filters to clear.
        return shouldReset
    }
}
