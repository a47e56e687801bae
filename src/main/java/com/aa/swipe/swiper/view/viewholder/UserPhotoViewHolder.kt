/*
 * Binds one photo item and the swiper view model into the full-screen photo layout through its
 * generated setters.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.feed.items.PhotoItem
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.elvodex.databinding.FullScreenPhotoBinding

class UserPhotoViewHolder(private val itemUserPhotoItemBinding: FullScreenPhotoBinding) :
    RecyclerView.ViewHolder(itemUserPhotoItemBinding.root) {

    fun bind(photoItem: PhotoItem, viewModel: SwiperViewModel) {
        itemUserPhotoItemBinding.setPhotoItem(photoItem)
        itemUserPhotoItemBinding.setViewModel(viewModel)

    }
}
