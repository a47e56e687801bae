/*
 * Fills one spotlight card view for a user and forwards its taps to a SpotlightUserListener. bind
 * sets transition names based on the user id, loads the first photo and sticker, and writes the
 * name and age. It reads the online icon and distance text from a SwiperProfileViewModel built for
 * that user, then attaches the click handlers.
 */
package com.elvodex.spotlight.main.view

import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.elvodex.databinding.SwiperCardBinding2
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.model.User
import com.aa.swipe.swiper.view.SwiperProfileViewModel

class SpotlightViewHolder(
    val binding: SwiperCardBinding2,
    private val listener: SpotlightUserListener,
    private val imageLoader: BaseImageLoader,
    private val swiperUserUtilFactory: SwiperProfileViewModel.Factory
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(user: User) {
        // Each name includes the user id, so the views of each card get distinct transition names.
        binding.gem.transitionName = "gem:${user.id}"
        binding.gemSpinBackground.transitionName = "background:${user.id}"
        binding.card.transitionName = "card:${user.id}"
        // firstOrNull leaves the url null when the user has no photos; the sticker below works the
        // same way.
        val photo = user.photos.firstOrNull()
        imageLoader.loadImage(binding.ivPhoto, trackingCode = "GenericImageBindingAdapterImage", url = photo?.url)
        val sticker = user.userStickers?.firstOrNull()
        imageLoader.loadImage(binding.ivSticker, trackingCode = "GenericImageBindingAdapterImage", url = sticker?.imageUrl)
        binding.name.text = user.name
        binding.age.text = itemView.context.getString(R.string.age_items, user.age.toString())

        val swiperProfileViewModel = swiperUserUtilFactory.create(user, true, emptyList())
        binding.attributeIcon.setImageResource(swiperProfileViewModel.onlineIconResId)
        binding.attributeText.text = swiperProfileViewModel.distanceText

        // Handlers are replaced on every bind, so a recycled holder reports the user it now shows.
        binding.gemTouch.setOnClickListener { listener.onGemClicked(user) }
        binding.root.setOnClickListener { listener.onCardClicked(user) }
    }
}
