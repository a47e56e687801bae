/*
 * Binds a profile header item, its user and the swiper view model into the header layout, and
 * passes the user's name, the item's note message and the view model's search source to the
 * message view.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.feed.items.ProfileHeaderItem
import com.aa.swipe.model.User
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.elvodex.databinding.ProfileHeaderBinding2

class ProfileHeaderViewHolder(
    private val itemProfileHeaderBinding: ProfileHeaderBinding2,
) : RecyclerView.ViewHolder(itemProfileHeaderBinding.root) {

    fun bind(
        profileHeaderItem: ProfileHeaderItem,
        user: User,
        viewModel: SwiperViewModel,
    ) {
        itemProfileHeaderBinding.viewModel = viewModel
        // viewModel must be set first, because bindProfileHeader reads it back from the binding to
        // get the search source.
        bindProfileHeader(profileHeaderItem, user)
    }

    fun bindProfileHeader(
        profileHeaderItem: ProfileHeaderItem,
        user: User,
    ) {
        itemProfileHeaderBinding.profileHeader = profileHeaderItem
        itemProfileHeaderBinding.user = user
        // A null name becomes an empty string; if no view model is set, sourceOrigin is null.
        itemProfileHeaderBinding.message.bind(
            name = user.name.orEmpty(),
            message = profileHeaderItem.noteMessage,
            sourceOrigin = itemProfileHeaderBinding.viewModel?.getSearchSource()
        )
    }
}
