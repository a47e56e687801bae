/*
 * Holds the second back-to-top row and, on bind, hands the layout binding the swiper view model so
 * the layout's own bindings can use it.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.elvodex.databinding.ItemBackToTopLayoutTwoBinding
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

class BackToTopTwoViewHolder(private val itemBackToTopLayoutTwoBinding: ItemBackToTopLayoutTwoBinding) :
    RecyclerView.ViewHolder(itemBackToTopLayoutTwoBinding.root) {

    fun bind(viewModel: SwiperViewModel) {
        itemBackToTopLayoutTwoBinding.viewModel = viewModel
    }
}
