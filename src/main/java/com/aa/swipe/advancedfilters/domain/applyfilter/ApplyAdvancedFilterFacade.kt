package com.aa.swipe.advancedfilters.domain.applyfilter

import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository
import filter.AdvancedFilters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull

/**
 * Applies a tap on one of the swiper's filter tabs: a filter in use is cleared, one not in use takes all its
 * options (up to the filter's option limit), within the limit of filters in use at once.
 */
class ApplyAdvancedFilterFacade(private val repo: AdvancedFiltersRepository) {
    private var started = false

    fun initialize() {
        started = true
    }

    /** The filters as they change after [initialize] (not the state they had then). */
    fun observeFilters(): Flow<AdvancedFilters> = repo.filters.drop(1).filterNotNull()

    fun applyFilter(index: Int) {
        if (!started) return
        val filters = repo.getAdvancedFilters() ?: return
        val filter = filters.filters.getOrNull(index) ?: return
        val active = filters.activeFiltersIndex.toMutableMap()
        if (active[filter.id].isNullOrEmpty()) {
            if (active.count { it.value.isNotEmpty() } >= filters.activeFiltersLimit) return
            val limit = if (filter.optionLimit > 0) filter.optionLimit else filter.options.size
            active[filter.id] = filter.options.take(limit).map { it.id }.toSet()
        } else {
            active.remove(filter.id)
        }
        repo.saveAdvancedFilters(filters.copy(activeFiltersIndex = active))
    }

    fun release() {
        started = false
    }
}
