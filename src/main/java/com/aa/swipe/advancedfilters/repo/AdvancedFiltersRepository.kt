package com.aa.swipe.advancedfilters.repo

import filter.AdvancedFilters
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The member's advanced filters of the swiper (the filter tabs, the options picked in each, whether the tab
 * row shows), kept for the session; [filters] emits each change.
 */
class AdvancedFiltersRepository {
    private val _filters = MutableStateFlow<AdvancedFilters?>(null)
    val filters: StateFlow<AdvancedFilters?> = _filters.asStateFlow()

    /** Completes when the stored filters are read; they are held in memory, so at once. */
    val loadJob: Job = Job().apply { complete() }

    fun getAdvancedFilters(): AdvancedFilters? = _filters.value

    fun saveAdvancedFilters(filters: AdvancedFilters) {
        _filters.value = filters
    }

    /** Forgets the filters (sign out). */
    fun clear() {
        _filters.value = null
    }
}
