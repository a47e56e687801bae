/*
 * Binds a text prompt item into the prompt card layout, whose data-binding expressions show it.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.feed.items.TextPromptItem
import com.elvodex.databinding.PromptCardBindingBase

class UserTextPromptViewHolder(
    private val itemUserTextPromptBinding: PromptCardBindingBase,
) : RecyclerView.ViewHolder(itemUserTextPromptBinding.root) {

    /**
     * Sets only the prompt variable; nothing else is bound.
     */
    fun bind(
        textPromptItem: TextPromptItem,
    ) {
        itemUserTextPromptBinding.textPrompt = textPromptItem
    }
}
