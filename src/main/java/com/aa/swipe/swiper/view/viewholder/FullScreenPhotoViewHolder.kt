/*
 * Fills a full-screen photo card. bind first attaches the swiper view model and then calls
 * bindUserInfo. bindUserInfo sets the user and item on the layout binding, fills the message view,
 * logs the photo URL and loads the photo with a placeholder chosen by gender. The view model must
 * be set before bindUserInfo runs, because the message view reads its search source from the
 * binding.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.feed.items.FullScreenPhotoItem
import logging.Logger
import com.aa.swipe.R
import com.elvodex.databinding.SwipeCardOverlayBinding
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

class FullScreenPhotoViewHolder(
    private val itemUserFullScreenPhotoBinding: SwipeCardOverlayBinding,
    private val imageLoader: BaseImageLoader,
) :
    RecyclerView.ViewHolder(itemUserFullScreenPhotoBinding.root) {

    fun bind(
        fullScreenPhotoItem: FullScreenPhotoItem,
        user: User,
        viewModel: SwiperViewModel,
    ) {
        itemUserFullScreenPhotoBinding.viewModel = viewModel
        bindUserInfo(fullScreenPhotoItem, user)
    }

    fun bindUserInfo(fullScreenPhotoItem: FullScreenPhotoItem, user: User) {
        itemUserFullScreenPhotoBinding.user = user
        itemUserFullScreenPhotoBinding.fullScreenPhotoItem = fullScreenPhotoItem
        // A null user name becomes an empty string, and the search source passed is null if no
        // view model has been attached yet.
        itemUserFullScreenPhotoBinding.gemMessageContainer.message.bind(
            user.name ?: "",
            fullScreenPhotoItem.noteMessage,
            itemUserFullScreenPhotoBinding.viewModel?.getSearchSource(),
        )
        Logger.log("FullScreenPhotoLoad", fullScreenPhotoItem.photoUrl ?: "")
        imageLoader.loadImage(
            imageView = itemUserFullScreenPhotoBinding.fullScreenPhoto,
            trackingCode = "GenericImageBindingAdapterImage",
            url = fullScreenPhotoItem.photoUrl,
            placeholder = getPhotoPlaceholderRes(fullScreenPhotoItem.gender),
        )
    }

    /**
     * Only FEMALE maps to the woman drawable; every other gender value gets the man drawable.
     */
    fun getPhotoPlaceholderRes(genderForPhoto: Gender): Int =
        if (genderForPhoto == Gender.FEMALE) R.drawable.ic_default_woman else R.drawable.ic_default_man
}
