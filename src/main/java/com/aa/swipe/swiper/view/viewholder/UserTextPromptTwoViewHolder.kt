/*
 * Binds a text prompt item into the prompt card layout, whose data-binding expressions show it.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.feed.items.TextPromptItem
import com.elvodex.databinding.PromptCardBindingBase

class UserTextPromptTwoViewHolder(
    private val itemUserTextPromptTwoBinding: PromptCardBindingBase,
) : RecyclerView.ViewHolder(itemUserTextPromptTwoBinding.root) {

    /**
     * Sets only the prompt variable; nothing else is bound.
     */
    fun bind(
        textPromptItem: TextPromptItem,
    ) {
        itemUserTextPromptTwoBinding.textPrompt = textPromptItem
    }
}
