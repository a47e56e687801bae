package com.elvodex.advancedfilters.domain

import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository
import com.aa.swipe.api.dto.SearchFilterDTO
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * Builds the search filters for queries from the repository's advanced filters,
 * or null when the feature is not available or no filter is set.
 */
class SearchFiltersUseCase(
    private val availableUseCase: AvailableUseCase,
    private val repo: AdvancedFiltersRepository,
    private val scope: DispatcherProvider
) {

    suspend fun getSearchFilters(): List<SearchFilterDTO>? {
        return withContext(scope.computeContext()) {
            if (!availableUseCase.isAvailable()) return@withContext null
            val advancedFilters = repo.getAdvancedFilters() ?: return@withContext null
            val searchFilterMap = advancedFilters.activeFiltersIndex.map { filter ->
                SearchFilterDTO(
                    filter.key,
                    filter.value.takeIf { it.isNotEmpty() }?.mapNotNull { it.toIntOrNull() }
                )
            }
            searchFilterMap.takeIf { it.isNotEmpty() }
        }
    }
}
