package com.elvodex.advancedfilters.domain

import app.advancedfilters.AdvancedFiltersModel
import com.aa.swipe.network.domains.profile.model.SearchResult

/** After a search, the filter state to show with its results (null: the filters are not available). */
class UpdateAdvancedFiltersBySearchResult(private val filterStateUseCase: FilterStateUseCase) {
    suspend fun update(searchResult: SearchResult): AdvancedFiltersModel? = filterStateUseCase.getFilterState()
}
