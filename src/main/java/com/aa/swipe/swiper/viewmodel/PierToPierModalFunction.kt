/*
 * Asks the view model to show its cross-sell modal if needed.
 */
package com.aa.swipe.swiper.viewmodel

class PierToPierModalFunction(
    private val viewModel: SwiperViewModel
) {
    suspend operator fun invoke() {
        viewModel.showCrossSellModalIfNeeded()
    }
}
