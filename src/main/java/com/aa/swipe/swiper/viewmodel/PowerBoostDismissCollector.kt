/*
 * Reacts to a Boolean flow by telling the view model a boost session started on each true
 * emission.
 */
package com.aa.swipe.swiper.viewmodel

import com.aa.swipe.swiper.model.SwiperCommand
import kotlinx.coroutines.flow.FlowCollector

/**
 * Dismisses PowerBoost card when state reports active.
 */
class PowerBoostDismissCollector(
    private val viewModel: SwiperViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handlePowerBoostState(value)
    }

    private suspend fun handlePowerBoostState(value: Boolean) {
        // False emissions are ignored, and every true emission repeats the call.
        if (value) {
            viewModel.onBoostSessionStarted()
        }
    }
}
