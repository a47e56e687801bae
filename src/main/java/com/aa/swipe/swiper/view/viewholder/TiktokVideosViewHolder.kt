/*
 * Binds a TikTok videos item and the swiper view model into the video layout, which uses them
 * through its data-binding expressions.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.feed.items.TikTokVideosItem
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.elvodex.databinding.TikTokVideosItemBinding

class TiktokVideosViewHolder(
    private val itemTiktokVideosBinding: TikTokVideosItemBinding,
) : RecyclerView.ViewHolder(itemTiktokVideosBinding.root) {

    fun bind(tikTokVideosItem: TikTokVideosItem, swiperViewModel: SwiperViewModel) {
        itemTiktokVideosBinding.tikTokVideosItem = tikTokVideosItem
        itemTiktokVideosBinding.viewModel = swiperViewModel
    }
}
