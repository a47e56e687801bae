/*
 * Binds a rate-card carousel page so that a debounced tap on its call-to-action button is
 * forwarded to the adapter listener's onRateCardClicked.
 */
package com.aa.swipe.swlyalc.carousel.view

import com.elvodex.databinding.RateCardBinding
import com.aa.swipe.analytics.util.setDebouncedClickListener

internal class RateCardViewHolder(private val binding: RateCardBinding, private val listener: CarouselAdapter.Listener) :
    CarouselViewHolder(binding.root) {
    override fun bind(item: CarouselUsers.Item) {
        binding.ctaRateCard.setDebouncedClickListener {
            listener.onRateCardClicked()
        }
    }
}
