package com.elvodex.advancedfilters.domain

import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository
import app.dispatchers.DispatcherProvider
import app.advancedfilters.AdvancedFiltersModel
import kotlinx.coroutines.withContext
import mappers.FilterMapper

/**
 * Maps the repository's advanced filters once its load job has finished,
 * or returns null when the feature is not available or nothing is loaded.
 */
class FilterStateUseCase(
    private val scope: DispatcherProvider,
    private val repo: AdvancedFiltersRepository,
    private val mapper: FilterMapper,
    private val availableUseCase: AvailableUseCase
) {

    suspend fun getFilterState(): AdvancedFiltersModel? {
        return withContext(scope.computeContext()) {
            if (!availableUseCase.isAvailable()) return@withContext null
            repo.loadJob.join()
            val model = repo.getAdvancedFilters() ?: return@withContext null
            mapper.map(model)
        }
    }
}
