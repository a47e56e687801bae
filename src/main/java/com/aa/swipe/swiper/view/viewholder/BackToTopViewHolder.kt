/*
 * A back-to-top row that hands the layout binding the swiper view model and shows or hides its
 * divider on each bind.
 */
package com.aa.swipe.swiper.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvodex.databinding.BackToTopDividerBinding
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

class BackToTopViewHolder(private val itemBackToTopBinding: BackToTopDividerBinding) :
    RecyclerView.ViewHolder(itemBackToTopBinding.root) {

    fun bind(viewModel: SwiperViewModel, shouldShowDivider: Boolean) {
        itemBackToTopBinding.viewModel = viewModel
        // Both branches set visibility because a recycled holder may still carry the divider state
        // from its previous position.
        if (shouldShowDivider) {
            itemBackToTopBinding.backToTopDivider.visibility = View.VISIBLE
        } else {
            itemBackToTopBinding.backToTopDivider.visibility = View.GONE
        }
    }
}
