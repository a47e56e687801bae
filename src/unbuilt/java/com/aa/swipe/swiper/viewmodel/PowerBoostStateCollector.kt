/*
 * Collects advanced-filter updates and, on each one, marks PowerBoost as visible and active in the
 * view model.
 */
package com.aa.swipe.swiper.viewmodel

import app.advancedfilters.AdvancedFiltersModel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class PowerBoostStateCollector(
    private val viewModel: SwiperViewModel
) : FlowCollector<AdvancedFiltersModel> {
    override suspend fun emit(filters: AdvancedFiltersModel) {
        // This check comes first, so a cancelled collector changes neither setting.
        coroutineContext.ensureActive()
        viewModel.setPowerBoostVisible(true)
        viewModel.updateState(powerboostState=true)
    }
}
