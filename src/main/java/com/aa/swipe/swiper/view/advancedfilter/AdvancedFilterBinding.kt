/*
 * Pushes a filter list and tap handlers into an AdvancedFilterTabsView's state holders, so that
 * taps on preferences or on a filter become actions dispatched to the swiper view model.
 */
package com.aa.swipe.swiper.view.advancedfilter

import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import app.advancedfilters.AdvancedFilterModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

fun AdvancedFilterTabsView.bindAdvancedFilters(
    viewModel: SwiperViewModel?,
    filters: ImmutableList<AdvancedFilterModel>?
) {
    // A null list becomes empty, so the row shows only the preferences link.
    advancedFilters.value = filters ?: persistentListOf()
    if (viewModel != null) {
        // With a null view model the callbacks stay as they were: the no-op defaults, or whatever
        // an earlier binding set.
        onPreferencesClick.value = { onPreferencesTapped(viewModel) }
        onFilterClick.value = { onFilterTapped(viewModel, it) }
    }
}

internal fun onPreferencesTapped(viewModel: SwiperViewModel) {
    viewModel.dispatch(SwiperAction.PreferencesTappedFromAdvancedFilter)
}

/**
 * The Int it receives is the value FilterItemContent reports, which is the tapped filter's id.
 */
internal fun onFilterTapped(viewModel: SwiperViewModel, index: Int) {
    viewModel.dispatch(SwiperAction.AdvancedFilterSelected(index))
}
