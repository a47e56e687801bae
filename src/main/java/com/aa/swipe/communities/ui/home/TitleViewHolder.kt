/*
 * Binds a title row's text into the category layout; any item other than TitleItem fails the cast.
 */
package com.aa.swipe.communities.ui.home

import com.elvodex.databinding.SpaceCategoryBinding

internal class TitleViewHolder(private val binding: SpaceCategoryBinding) : HomeViewHolder(binding.root) {
    override fun bind(model: GroupSpaceHomeItem) {
        binding.title = (model as GroupSpaceHomeItem.TitleItem).title
    }
}
