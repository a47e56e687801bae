/*
 * A bio row holder whose bind only hands the bio item to the layout binding, which renders it.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.feed.items.BioItem
import com.elvodex.databinding.BioItemBinding

class UserBioViewHolder(private val itemUserBioBinding: BioItemBinding) :
    RecyclerView.ViewHolder(itemUserBioBinding.root) {

    fun bind(bioItem: BioItem) {
        itemUserBioBinding.bioItem = bioItem
    }
}
