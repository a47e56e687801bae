/*
 * Holds its own copy of the user list and rebinds every card on each submitList; each card loads
 * two images through BaseImageLoader with the same tracking code and reports taps back to
 * StickerDetailsViewModel as UserSelected.
 */
package com.aa.swipe.sticker.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.model.User
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsAction
import com.aa.swipe.sticker.details.viewmodel.StickerDetailsViewModel
import com.elvodex.databinding.ProfileCardBinding

/**
 * The sticker details screen's grid of members who show the same sticker: each card has the member's photo, name
 * and age and the sticker; a tap opens the member's profile.
 */
class StickerProfileSearchAdapter(
    private val viewModel: StickerDetailsViewModel,
    private val imageLoader: BaseImageLoader,
    private val stickerUrl: String,
) : RecyclerView.Adapter<StickerProfileSearchAdapter.CardHolder>() {
    private var users: List<User> = emptyList()

    class CardHolder(val binding: ProfileCardBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<User>) {
        // Copied with toList so later changes to the caller's list don't alter what getItemCount
        // and onBindViewHolder read; notifyDataSetChanged then redraws every card.
        users = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_sticker_profile, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val user = users[position]
        holder.binding.name.text = user.name
        // A null age shows as empty text rather than the word null.
        holder.binding.age.text = user.age?.toString().orEmpty()
        imageLoader.loadImage(imageView = holder.binding.profileImage, trackingCode = TAG, url = user.thumbnail, centerCrop = true)
        // The sticker image is the same constructor URL on every card.
        imageLoader.loadImage(imageView = holder.binding.stickerImage, trackingCode = TAG, url = stickerUrl)
        // Captures this position's user, so a rebound holder replaces the listener with its new
        // user.
        holder.itemView.setOnClickListener { viewModel.dispatch(StickerDetailsAction.UserSelected(user)) }
    }

    private companion object {
        const val TAG = "StickerProfileSearchAdapter"
    }
}
