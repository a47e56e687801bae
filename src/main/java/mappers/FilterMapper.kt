package mappers

import app.advancedfilters.AdvancedFilterModel
import app.advancedfilters.AdvancedFiltersModel
import filter.AdvancedFilters
import kotlinx.collections.immutable.toImmutableList

/** The stored advanced filters as the swiper's tab row shows them: a filter is active when an option of it is picked. */
class FilterMapper {
    fun map(filters: AdvancedFilters): AdvancedFiltersModel =
        AdvancedFiltersModel(
            isVisible = filters.isVisible,
            filters = filters.filters.map { filter ->
                AdvancedFilterModel(filter.id, filter.type, filter.name, filters.activeFiltersIndex[filter.id].isNullOrEmpty().not())
            }.toImmutableList(),
            timestamp = System.currentTimeMillis(),
        )
}
