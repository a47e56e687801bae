/*
 * An essay row holder whose bind only passes the essay item to the layout binding, leaving display
 * to the layout's own bindings.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.feed.items.EssayItem
import com.elvodex.databinding.EssayBioBinding

class UseEssayViewHolder(private val itemUseEssayBinding: EssayBioBinding) : RecyclerView.ViewHolder(itemUseEssayBinding.root) {

    fun bind(essayItem: EssayItem) {
        itemUseEssayBinding.essayItem = essayItem
    }
}
