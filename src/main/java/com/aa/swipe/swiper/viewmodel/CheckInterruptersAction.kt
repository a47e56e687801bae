/*
 * Asks the swiper view model to check for interrupters by sending it a single command.
 */
package com.aa.swipe.swiper.viewmodel

import kotlinx.coroutines.CoroutineScope
import com.aa.swipe.swiper.model.SwiperCommand

class CheckInterruptersAction(
    private val viewModel: SwiperViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.sendCommand(SwiperCommand.CheckForInterrupters)
    }
}
